/*
 * Stand-in for MagicIndicator (see net.lucode.hackware.magicindicator.MagicIndicator): a rounded line
 * at the bottom, centred under the selected title; in MODE_EXACTLY it is lineWidth wide, otherwise as
 * wide as the title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Collections;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<View> titles = Collections.emptyList();
    private int selected;

    public LinePagerIndicator(Context context, boolean antiAlias) {
        super(context);
        paint.setAntiAlias(antiAlias);
        // The colour is fixed here, where MagicIndicator's indicator takes it from setColors and
        // can blend between tabs.
        paint.setColor(Color.parseColor("#F55FB0"));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onPageSelected(List<View> titles, int index) {
        this.titles = titles;
        this.selected = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected < 0 || selected >= titles.size()) {
            return;
        }
        View title = titles.get(selected);
        // Match-edge and wrap-content both take the title's full width here; in MagicIndicator
        // wrap-content spans only the title's content.
        float width = mode == MODE_EXACTLY ? lineWidth : title.getWidth();
        float center = title.getLeft() + title.getWidth() / 2f;
        canvas.drawRoundRect(new RectF(center - width / 2, getHeight() - lineHeight, center + width / 2, getHeight()),
                roundRadius, roundRadius, paint);
    }
}
