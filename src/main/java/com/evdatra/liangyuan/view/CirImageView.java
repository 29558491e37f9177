/*
 * Shows its image clipped to an oval, set once in the constructor, so square bounds give a circle.
 */
package com.evdatra.liangyuan.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A round picture.
 */
public class CirImageView extends RoundedImageView {

    public CirImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
