package com.valneren.english;

import android.view.View;
import android.widget.AdapterView;

import com.a.a.g;
import com.valneren.english.database.BibleResult;

class VerseItemClickListener implements AdapterView.OnItemClickListener {

    final VerseShareController controller;
    final String book;
    final int chapter;
    final BibleResult verses;

    VerseItemClickListener(VerseShareController controller, String book, int chapter, BibleResult verses) {
        this.controller = controller;
        this.book = book;
        this.chapter = chapter;
        this.verses = verses;
    }



    /**
     * Verse number is position + 1, so row 0 is verse 1; VerseShareCallback indexes texts by the
     * same position. Rows must start at verse 1 with no gaps.
     */
    @Override
    public void onItemClick(AdapterView<?> parentView, View view, final int position, long id) {

        new g(controller.context)
                .a(book + " " + chapter + " : " + (position + 1))
                .a(R.array.sharefavourite)
                .c("cancel").b(controller.context.getResources().getColor(R.color.green))
                .a(new VerseShareCallback(this,position))
                .b();
    }
}
