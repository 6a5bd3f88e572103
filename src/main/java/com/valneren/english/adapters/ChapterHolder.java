/*
 * Holds the chapter label and the read and favourite buttons of one ChaptersAdapter row.
 */
package com.valneren.english.adapters;

import android.widget.TextView;

import com.gc.materialdesign.views.ButtonRectangle;

class ChapterHolder {
    TextView chapterText;
    ButtonRectangle readButton;
    ButtonRectangle favouriteButton;
}
