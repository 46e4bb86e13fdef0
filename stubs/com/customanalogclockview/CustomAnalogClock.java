/*
 * Stand-in for CustomAnalogClock of the custom-analog-clock-view library. A View that draws a face drawable and hour, minute and second
 * hand drawables, each scaled into a square centred in the view, the hands turned about the
 * centre to the current time. setAutoUpdate(true) redraws it every second.
 */
package com.customanalogclockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

public class CustomAnalogClock extends View {
    private Drawable face;
    private Drawable hourHand;
    private Drawable minuteHand;
    private Drawable secondHand;
    private boolean is24;
    private boolean hourOnTop;
    private boolean autoUpdate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            handler.postDelayed(this, 1000);
        }
    };

    public CustomAnalogClock(Context context) {
        super(context);
    }

    public CustomAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAnalogClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the drawables. alpha is the opacity of the hour hand, 1 to 254; 0 leaves it fully
     * opaque. is24 makes the hour hand go round once a day instead of twice. hourOnTop draws the
     * hour hand over the minute hand instead of under it.
     */
    public void init(Context context, int faceRes, int hourRes, int minuteRes, int secondRes,
            int alpha, boolean is24, boolean hourOnTop) {
        face = context.getDrawable(faceRes);
        hourHand = context.getDrawable(hourRes).mutate();
        minuteHand = context.getDrawable(minuteRes);
        secondHand = context.getDrawable(secondRes);
        hourHand.setAlpha(alpha > 0 ? alpha : 255);
        this.is24 = is24;
        this.hourOnTop = hourOnTop;
        invalidate();
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        handler.removeCallbacks(tick);
        if (autoUpdate) {
            handler.post(tick);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(tick);
        if (autoUpdate) {
            handler.post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The loop stops with the view; attaching again restarts it while auto-update is on.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (face == null) {
            return;
        }
        int size = Math.min(getWidth(), getHeight());
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        float cx = left + size / 2f;
        float cy = top + size / 2f;

        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        float hourAngle = is24
                ? hour * 15f + minute * 0.25f
                : (hour % 12) * 30f + minute * 0.5f;
        float minuteAngle = minute * 6f;
        float secondAngle = second * 6f;

        drawTurned(canvas, face, 0f, left, top, size, cx, cy);
        if (hourOnTop) {
            drawTurned(canvas, minuteHand, minuteAngle, left, top, size, cx, cy);
            drawTurned(canvas, hourHand, hourAngle, left, top, size, cx, cy);
        } else {
            drawTurned(canvas, hourHand, hourAngle, left, top, size, cx, cy);
            drawTurned(canvas, minuteHand, minuteAngle, left, top, size, cx, cy);
        }
        drawTurned(canvas, secondHand, secondAngle, left, top, size, cx, cy);
    }

    private static void drawTurned(Canvas canvas, Drawable drawable, float degrees, int left,
            int top, int size, float cx, float cy) {
        canvas.save();
        canvas.rotate(degrees, cx, cy);
        drawable.setBounds(left, top, left + size, top + size);
        drawable.draw(canvas);
        canvas.restore();
    }
}
