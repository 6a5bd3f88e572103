/*
 * Holds the single text view of one NotesAdapter note row.
 */
package com.valneren.english.adapters;

import android.widget.TextView;

class NotesHolder {

    TextView textView;

}
