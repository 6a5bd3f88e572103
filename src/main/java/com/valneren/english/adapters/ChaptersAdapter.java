/*
 * Binds one swipeable row per chapter from parallel arrays of label colour, typeface, read state
 * and favourite state, which the caller supplies and the click listeners later change in place.
 * generateView inflates a row and tags it with a ChapterHolder. fillValues then reads that tag
 * back, fills the row from the arrays at that position and attaches fresh read and favourite
 * listeners. Because the arrays are shared, not copied, a listener's change is still there when
 * the row is recycled and bound again.
 */
package com.valneren.english.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valneren.english.R;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.gc.materialdesign.views.ButtonRectangle;

public class ChaptersAdapter extends BaseSwipeAdapter {

    Context context;
    int[] colors;
    String[] readStates,favouriteStates;
    Typeface[] typefaces;
    String bookName;
    ChapterHolder holder;

    public ChaptersAdapter(Context context, int[] colors, String[] readStates,Typeface[] typefaces, String[] favouriteStates, String bookName) {
        this.context = context;
        this.colors = colors;
        this.readStates = readStates;
        this.typefaces = typefaces;
        this.favouriteStates = favouriteStates;
        this.bookName = bookName;

    }

    /**
     * Every row reports the same swipe layout id.
     */
    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.chaptersadapter, null);
        holder = new ChapterHolder();
        holder.chapterText = (TextView) v.findViewById(R.id.chapter);
        holder.readButton = (ButtonRectangle) v.findViewById(R.id.read);
        holder.favouriteButton = (ButtonRectangle) v.findViewById(R.id.favourite);
        v.setTag(holder);

        return v;
    }

    @Override
    public void fillValues(final int position, final View view) {

        holder = (ChapterHolder) view.getTag();
        holder.chapterText.setTextColor(colors[position]);
        holder.chapterText.setTypeface(typefaces[position]);
        // Position 0 shows as Chapter 1, with a tab before the word and another before the number.
        holder.chapterText.setText("\tChapter" + " \t" + (position + 1));
        holder.readButton.setText(readStates[position]);
        holder.favouriteButton.setText(favouriteStates[position]);

        holder.favouriteButton.setOnClickListener(new FavouriteClickListener(ChaptersAdapter.this,view,position,position));
        holder.readButton.setOnClickListener(new ReadClickListener(ChaptersAdapter.this,view,position,position));

    }

    /**
     * The row count comes from readStates, so colors, typefaces and favouriteStates must each hold
     * at least that many entries.
     */
    @Override
    public int getCount() {
        return readStates.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
