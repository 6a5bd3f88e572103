/*
 * Caches one row's two TextViews in the row's tag so that recycled rows skip the lookups.
 */
package com.valneren.english.ui;

import android.widget.TextView;

class VerseViewHolder {

    TextView verseText;
    TextView chapterNumber;
}
