/*
 * Toggles one chapter's favourite status when its favourite button is clicked. Each click updates
 * the shared arrays in ChaptersAdapter and the row's button label and text colour, shows a toast
 * and saves the change through FavouriteVerseSaver. The row view is captured at construction, so
 * the listener works on the row it was bound to.
 */
package com.valneren.english.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valneren.english.R;
import com.valneren.english.tasks.FavouriteVerseSaver;
import com.gc.materialdesign.views.ButtonRectangle;

class FavouriteClickListener implements View.OnClickListener {
    final ChaptersAdapter adapter;
final View view;
    final int position;
final int index;

    FavouriteClickListener(ChaptersAdapter adapter, View view, int position, int index) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.index = index;
    }
    @Override
    public void onClick(View v) {

        // Both views are looked up in the captured row, not in v, which is the clicked button
        // itself.
        TextView textView = (TextView) view.findViewById(R.id.chapter);
        ButtonRectangle button = (ButtonRectangle) view.findViewById(R.id.favourite);

        // The button label shows the action to take, so "Favourite" means the chapter is not a favourite yet
        if (adapter.favouriteStates[position].equals("Favourite") && position==index) {

            adapter.favouriteStates[position] = "Unfavourite";
            button.setText("Unfavourite");
            Toast.makeText(adapter.context, adapter.bookName + " : " + (position + 1) + " " + "Added to Favourite Chapters", Toast.LENGTH_SHORT).show();
            // The saver receives the 1-based chapter number, with flag 0 here when adding and 1 in
            // the removal branch.
            new FavouriteVerseSaver(adapter.context, "CHAPT_VIEW", adapter.bookName, position + 1, 0, "UPDATEFAVCHAPTERS").execute();
            int color = adapter.context.getResources().getColor(R.color.green);
            // Storing the colour lets fillValues show the green again when this row is bound
            // later.
            adapter.colors[position] = color;
            textView.setTextColor(color);

        } else if (adapter.favouriteStates[position].equals("Unfavourite") && position==index) {

            adapter.favouriteStates[position] = "Favourite";
            int color;
            button.setText("Favourite");
            Toast.makeText(adapter.context, adapter.bookName + " : " + (position + 1) + " " + "Removed from Favourite Chapters", Toast.LENGTH_SHORT).show();
            new FavouriteVerseSaver(adapter.context, "CHAPT_VIEW", adapter.bookName, position + 1, 1, "UPDATEFAVCHAPTERS").execute();

            // On removal the colour falls back to the read-state colour: grey when the chapter is
            // unread, black when it is read, as in ReadClickListener.
            if (adapter.readStates[position].equals("Unread")) {
                color = Color.parseColor("#757575");
            } else {

                color = Color.parseColor("#000000");

            }
            adapter.colors[position] = color;
            textView.setTextColor(color);

        }

    }
}
