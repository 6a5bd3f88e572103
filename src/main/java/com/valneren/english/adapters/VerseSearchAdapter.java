/*
 * Lists verse search results from four parallel arrays, where the same index gives a result's book
 * name, chapter number, verse number and text. Each row shows a 1-based result counter beside a
 * combined reference line. Recycled views are reused through a VerseSearchHolder tag.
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

public class VerseSearchAdapter extends ArrayAdapter {

    Context context;
    String[] verseTexts;
    String[] bookNames;
    int[] chapterNumbers;
    int[] verseNumbers;
    int count = 0;
    private LayoutInflater inflater = null;

    /**
     * getView inflates versesadapter itself, whatever resource is passed here.
     */
    public VerseSearchAdapter(Context context, int resource, String[] texts, String[] bookNames, int[] chapterNumbers, int[] verseNumbers) {
        super(context, resource);
        this.context = context;
        this.verseTexts = texts;
        this.bookNames = bookNames;
        this.chapterNumbers = chapterNumbers;
        this.verseNumbers = verseNumbers;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VerseSearchHolder holder;

        if (convertView == null) {
            holder = new VerseSearchHolder();

            convertView = inflater.inflate(R.layout.versesadapter, parent, false);

            holder.textView = (TextView) convertView.findViewById(R.id.textchapters);
            holder.numberView = (TextView) convertView.findViewById(R.id.chapter);
            Typeface type = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
            holder.numberView.setTypeface(type);
            holder.textView.setTypeface(type);
            convertView.setTag(holder);

        } else {
            holder = (VerseSearchHolder) convertView.getTag();
        }
        // The number view shows the result's place in the list, so the third result reads "3 ",
        // not its verse number.
        holder.numberView.setText((position + 1) + " ");
        // For example, book "Genesis", chapter 1 and verse 3 give "Genesis 1 : 3 - " followed by
        // the verse text.
        holder.textView.setText(bookNames[position] + " " + chapterNumbers[position] + " : " + verseNumbers[position] + " - " + verseTexts[position]);

        return convertView;
    }

    @Override
    public int getCount() {
        // The count comes from verseTexts alone, so the other three arrays must be at least as
        // long.
        count = verseTexts.length;
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
