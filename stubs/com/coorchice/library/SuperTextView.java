/*
 * Stand-in for SuperTextView (com.coorchice.library), which no registry serves: the app uses it as a
 * plain text view, so that is what it is here.
 */
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
