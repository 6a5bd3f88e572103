/*
 * Shows a caller-owned list of note strings, one text row each, and reuses recycled row views
 * through a NotesHolder tag.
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

import java.util.ArrayList;

public class NotesAdapter extends ArrayAdapter {

    Context context;
    ArrayList items;

    /**
     * items is kept by reference and drives both getCount and getView, so edits to that list
     * appear on the next calls to them.
     */
    public NotesAdapter(Context context, ArrayList items) {
        super(context, 0);

        this.context = context;
        this.items = items;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotesHolder holder;
        if (convertView == null) {
            holder = new NotesHolder();

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.notesadapter, parent, false);

            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            // The font is loaded only for a newly inflated row; a recycled row keeps its typeface
            // and has only its text replaced.
            Typeface type = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
            holder.textView.setTypeface(type);
            convertView.setTag(holder);

        } else {
            holder = (NotesHolder) convertView.getTag();
        }
        holder.textView.setText((CharSequence)items.get(position));

        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
