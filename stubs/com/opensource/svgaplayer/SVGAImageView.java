/*
 * Stand-in for SVGAPlayer's view (com.opensource.svgaplayer), which no registry serves, and a
 * renderer: it is an image view; SvgPlayUtils shows it while an animation would play, and no SVGA file
 * is decoded.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
