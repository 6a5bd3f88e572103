/*
 * Holds the verse text and number views of one VersesAdapter row.
 */
package com.valneren.english.adapters;

import android.widget.TextView;

class VerseRowHolder {
    TextView verseText,verseNumber;
}
