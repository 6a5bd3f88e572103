/*
 * Holds the result text and counter views of one VerseSearchAdapter row.
 */
package com.valneren.english.adapters;

import android.widget.TextView;

class VerseSearchHolder {
    TextView textView,numberView;
}
