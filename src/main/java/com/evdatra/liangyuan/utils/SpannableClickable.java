package com.evdatra.liangyuan.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable span in its own colour, without underline.
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int color;

    public SpannableClickable(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(false);
    }
}
