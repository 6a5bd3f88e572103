/*
 * Holds the verse text and number views of one VersesUndoAdapter row.
 */
package com.valneren.english.adapters;

import android.widget.TextView;

class VersesHolder {
    TextView verseText;
    TextView verseNumber;
}
