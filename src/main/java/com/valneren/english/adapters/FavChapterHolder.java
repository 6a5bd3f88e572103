package com.valneren.english.adapters;

import android.widget.TextView;

/**
 * Cached text view of a chapter row, stored as its tag.
 */
class FavChapterHolder {
    TextView textView;
}
