/*
 * Shows the verses of one chapter of one book from parallel text and number arrays, and records
 * the chapter as read once its last row is drawn. getCount stores the row total in count, and
 * getView compares that total with the position being drawn. Until getCount has run, count is 0,
 * so no position matches and nothing is saved.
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
import com.valneren.english.tasks.FavouriteVerseSaver;

public class VersesAdapter extends ArrayAdapter {

    Context context;
    String[] verseTexts;
    String bookName;
    int[] verseNumbers;
    int chapter;
    int count = 0;
    private LayoutInflater inflater = null;

    public VersesAdapter(Context context, int resource, String[] texts, String bookName, int chapter, int[] verseNos) {
        super(context, resource);
        this.context = context;
        this.verseTexts = texts;
        this.bookName = bookName;
        this.verseNumbers = verseNos;
        this.chapter = chapter;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VerseRowHolder holder;
        // Reaching the last verse marks the chapter as read
        if(count==position+1){
           // Flag 0 with UPDATEREADCHAPTERS is the same call ReadClickListener makes when marking
           // a chapter read; chapter here is the number passed in, not an index.
           new FavouriteVerseSaver(context,"CHAPT_VIEW",bookName,chapter,0,"UPDATEREADCHAPTERS").execute();
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.versesadapter, parent, false);
            holder = new VerseRowHolder();
            holder.verseText = (TextView) convertView.findViewById(R.id.textchapters);
            holder.verseNumber = (TextView) convertView.findViewById(R.id.chapter);
            Typeface type = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
            holder.verseNumber.setTypeface(type);
            holder.verseText.setTypeface(type);
            convertView.setTag(holder);

        } else {
            holder = (VerseRowHolder) convertView.getTag();
        }

        holder.verseNumber.setText("" + verseNumbers[position]);
        holder.verseText.setText(verseTexts[position]);

        return convertView;
    }

    @Override
    public int getCount() {
        count = verseTexts.length;
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
