/*
 * Lists text rows from a caller-owned list, with swipe-to-dismiss undo support from the
 * listviewanimations library. When an item is dismissed, a "Chapter Removed" row with an undo
 * button takes its place. Rows are drawn from items directly rather than from the ArrayAdapter's
 * own storage, so the row count follows whatever that list holds when it is asked.
 */
package com.valneren.english.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valneren.english.R;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.undo.UndoAdapter;

import java.util.ArrayList;

public class ChapterRemovedAdapter extends ArrayAdapter implements UndoAdapter {

    Context context;
    ArrayList items;
    int count = 0;
    /**
     * Each adapter's own inflater, from the context that it was built with.
     */
    private LayoutInflater inflater = null;

    /**
     * Keeps a reference to items, not a copy, so changes the caller makes to that list show up on
     * the next getCount and getView calls.
     */
    public ChapterRemovedAdapter(Context context, ArrayList items) {
        super(context, 0);
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getUndoView(int i, View view, ViewGroup viewGroup) {
        // The label is set only when a new undo row is inflated; a recycled undo view already
        // carries it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.undo_row, viewGroup, false);
            ((TextView)view.findViewById(R.id.undo_row_texttv)).setText("Chapter Removed");
        }
        return view;

    }

    @Override
    public View getUndoClickView(View view) {
        return view.findViewById(R.id.undo_row_undobutton);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        FavChapterHolder holder;
        if (convertView == null) {
            holder = new FavChapterHolder();

            convertView = inflater.inflate(R.layout.favchapter, parent, false);

            holder.textView = (TextView) convertView.findViewById(R.id.text1);
            // The font is loaded once, for a newly inflated row; recycled rows keep it, so only
            // the text is bound on every call.
            Typeface type = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
            holder.textView.setTypeface(type);
            convertView.setTag(holder);

        } else {
            holder = (FavChapterHolder) convertView.getTag();
        }
        // Each element of items must be a CharSequence, such as a String, or this cast throws.
        holder.textView.setText((CharSequence)items.get(position));

        return convertView;
    }

    @Override
    public int getCount() {
        count = items.size();
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
