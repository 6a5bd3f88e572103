/*
 * Toggles one chapter's read status when its read button is clicked, keeping ChaptersAdapter's
 * shared arrays, the row's label style, the button text and the saved record in step. Unlike the
 * favourite button, readStates holds the chapter's current state: "Unread" rows are shown grey and
 * italic, and "Read" rows black and regular.
 */
package com.valneren.english.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.valneren.english.R;
import com.valneren.english.tasks.FavouriteVerseSaver;
import com.gc.materialdesign.views.ButtonRectangle;

class ReadClickListener implements View.OnClickListener {
    final ChaptersAdapter adapter;
    final View view;
    final int position;
    final int index;

    ReadClickListener(ChaptersAdapter adapter, View view, int position, int index) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.index = index;
    }

    @Override
    public void onClick(View v) {

        TextView textView = (TextView) view.findViewById(R.id.chapter);
        ButtonRectangle button = (ButtonRectangle) view.findViewById(R.id.read);

        // Both branches also require position to equal index; ChaptersAdapter passes the same
        // value for both, so the check holds for the listeners it creates.
        if (adapter.readStates[position].equals("Read") && position==index) {
            int color;
            adapter.readStates[position] = "Unread";
            button.setText("Unread");
            // The saver gets the 1-based chapter number, with flag 1 when marking unread and 0
            // when marking read.
            new FavouriteVerseSaver(adapter.context, "CHAPT_VIEW", adapter.bookName, position + 1, 1, "UPDATEREADCHAPTERS").execute();

            color = Color.parseColor("#757575");
            adapter.colors[position] = color;

            // The label text is set again after the typeface change, in the same "Chapter n" form
            // that fillValues uses.
            textView.setTypeface(Typeface.createFromAsset(adapter.context.getAssets(), "Roboto-Italic.ttf"));
            textView.setText("\tChapter" + " \t" + (position + 1));

            // Favourite chapters keep their highlight colour
            if (!(adapter.favouriteStates[position].equals("Unfavourite")))
                textView.setTextColor(color);


        } else if (adapter.readStates[position].equals("Unread") && position==index) {

            adapter.readStates[position] = "Read";
            int color;
            button.setText("Read");
            new FavouriteVerseSaver(adapter.context, "CHAPT_VIEW", adapter.bookName, position + 1, 0, "UPDATEREADCHAPTERS").execute();

            // Marking a chapter read stores black in colors and applies it unless the chapter is a
            // favourite, mirroring the unread branch.
            color = Color.parseColor("#000000");
            adapter.colors[position] = color;
            if (!(adapter.favouriteStates[position].equals("Unfavourite")))
                textView.setTextColor(color);

            textView.setTypeface(Typeface.createFromAsset(adapter.context.getAssets(), "Roboto-Regular.ttf"));
            textView.setText("\tChapter" + " \t" + (position + 1));

        }

   }
}
