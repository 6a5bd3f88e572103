/*
 * Renders a chapter's text array as list rows, with row 0 as the heading and each later row n
 * shown as verse n with its number. Rows are recycled through VerseViewHolder. The count stored by
 * getCount lets getView detect when the last row is bound and start an UPDATEREADCHAPTERS save for
 * the chapter in CHAPT_VIEW with flag 0.
 */
package com.valneren.english.ui;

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
    String[] verses;
    /**
     * This adapter's own inflater, from the context that it was built with.
     */
    private LayoutInflater inflater = null;
    /**
     * Set by getCount, it stays 0 until the list first asks for the count, so no row matches the
     * last-row test before then.
     */
    int count = 0;

    String saint;
    int chapter;
    String book;

    public VersesAdapter(Context context, int resource, String[] verses, String book, int chapter, String saint) {
        // No items are handed to ArrayAdapter; getCount and getView work from the verses array
        // instead, and rows use the versesadapter layout rather than resource.
        super(context, resource);
        this.context=context;
        this.verses=verses;

        this.book = book;
        this.saint = saint;
        this.chapter = chapter;

        inflater=(LayoutInflater)this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View currentView, ViewGroup parent){
        final View rowView;
        VerseViewHolder vh;
        // Reaching the last row marks the chapter as read
        if(count == position+1){
            new FavouriteVerseSaver(
                    context,
                    "CHAPT_VIEW",
                    saint,
                    chapter,
                    0,
                    "UPDATEREADCHAPTERS"
                  ).execute();
        }
        if(currentView ==null){
            rowView=inflater.inflate(R.layout.versesadapter,parent, false);
            vh = new VerseViewHolder();
            vh.verseText = (TextView) rowView.findViewById(R.id.textchapters);
            vh.chapterNumber = (TextView) rowView.findViewById(R.id.chapter);

            // Runs only when a row is inflated; recycled rows keep the typeface they already have.
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
            vh.verseText.setTypeface(myTypeface);
            vh.chapterNumber.setTypeface(myTypeface);
            rowView.setTag(vh);
        }else {
            rowView = currentView;
            vh = (VerseViewHolder) rowView.getTag();
        }

        vh.verseText.setText(verses[position]);

        // The first row is the chapter heading and carries no verse number
        if(position==0){
            vh.chapterNumber.setText("");
        }else {
            vh.chapterNumber.setText("" + position);
        }

        return rowView;
    }


    @Override
    public int getCount(){

        count = verses.length;
        return count;
    }



    @Override
    public long getItemId(int position){
        return position;
    }
}
