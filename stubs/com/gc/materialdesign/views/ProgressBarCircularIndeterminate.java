/*
 * Stand-in for the material design widget library's ProgressBarCircularIndeterminate, which no
 * registry serves: a plain indeterminate progress circle, usable in layouts.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarCircularIndeterminate extends ProgressBar {

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
