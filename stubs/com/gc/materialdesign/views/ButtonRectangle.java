/*
 * Stand-in for the material design widget library's ButtonRectangle, which no registry serves:
 * a plain button that shows its text, usable in layouts.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonRectangle extends Button {

    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
