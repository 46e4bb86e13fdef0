/*
 * Lays out and draws a TextView's text turned a quarter turn. onMeasure keeps the superclass's
 * unrotated size in two fields and reports it swapped; onDraw uses those fields to rotate the
 * canvas and place the text.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Ultities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public final class VerticalTextView extends TextView {
    /**
     * Reused on every draw and filled by getTextBounds, so no Rect is allocated per frame.
     */
    public final Rect textBounds;
    /**
     * These hold the superclass's unrotated measurements, not the swapped size this view reports.
     */
    public int measuredHeight;
    public int measuredWidth;

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // draw the text rotated by 90 degrees counter-clockwise
        canvas.translate((float)this.measuredHeight, (float)this.measuredWidth);
        canvas.rotate(-90.0F);
        TextPaint paint = this.getPaint();
        // Takes the default color from the color list on every draw.
        paint.setColor(this.getTextColors().getDefaultColor());
        String text = this.getText().toString();
        paint.getTextBounds(text, 0, text.length(), this.textBounds);
        // With the canvas rotated, x runs along the view's height starting from its bottom edge,
        // offset by the left compound padding; the baseline offset (boundsHeight - measuredHeight)
        // / 2 uses integer division, so bounds of 20 and a height of 60 give -20.
        canvas.drawText(text, (float)this.getCompoundPaddingLeft(), (float)((this.textBounds.height() - this.measuredHeight) / 2), paint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // swap width and height for the rotated text
        this.measuredWidth = this.getMeasuredWidth();
        this.measuredHeight = this.getMeasuredHeight();
        // For example, an unrotated measurement of 200 wide by 60 tall is reported as 60 wide by
        // 200 tall.
        this.setMeasuredDimension(this.measuredHeight, this.measuredWidth);
    }

    public VerticalTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.textBounds = new Rect();
    }
}
