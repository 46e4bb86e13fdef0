/*
 * Draws a full-screen digital clock: a background fill, the date, hours and minutes in large type,
 * and seconds in small type, all in a font loaded from the app's assets. The constructor starts a
 * redraw loop that runs once a second. Each onDraw reads the three colours from the mypref
 * preferences file, takes the current time from getDateTime and places the text at fractions of
 * the canvas size, so colour changes show on the next tick. The Intrinsics calls throw
 * NullPointerException when a required value is null.
 */
package app.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Locale;

public final class ClockView extends View {
    public int dateColor;
    public int height;
    public int secColor;
    public int width;
    public float x;
    public float y;
    public Paint paint;
    public final TextPaint datePaint;
    public final TextPaint hourMinPaint;
    public final TextPaint secPaint;
    public final Typeface digitalFont;
    public boolean showDate;
    public boolean showTime;
    public Context context;
    public int timeColor;
    @Override
    public void onDraw(Canvas canvas) {
        // A null canvas makes checkNotNullParameter throw NullPointerException, so the throw null
        // after it is not reached.
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            throw null;
        }
        super.onDraw(canvas);
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // Sizes in sp follow the user's font scale; at scaledDensity 2, 30 sp is 60 px
        // and 80 sp is 160 px, truncated to int.
        int smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, resources.getDisplayMetrics());
        Resources resources2 = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "resources");
        int largeTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 80f, resources2.getDisplayMetrics());
        // Preferences are read on every frame, which runs each second. A missing key gives 0,
        // which as an ARGB colour is fully transparent.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026s(\"mypref\", MODE_PRIVATE)");
        this.timeColor = sharedPreferences.getInt("COLOR_TIME", 0);
        this.secColor = sharedPreferences.getInt("COLOR_SEC", 0);
        this.dateColor = sharedPreferences.getInt("COLOR_DATE", 0);
        // paint is public and can be replaced. If it is null here, the draw stops with
        // NullPointerException, as do the nested checks below.
        Paint paint2 = this.paint;
        if (paint2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // setFlags replaces any flags set earlier.
        paint2.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.width = canvas.getWidth();
        this.height = canvas.getHeight();
        Paint paint3 = this.paint;
        if (paint3 != null) {
            paint3.setStyle(Paint.Style.FILL);
            // The whole canvas is filled with the COLOR_SEC colour before any text, so all text is
            // drawn on top of it.
            int backgroundColor = this.secColor;
            Paint paint4 = this.paint;
            if (paint4 != null) {
                paint4.setColor(backgroundColor);
                Paint paint5 = this.paint;
                if (paint5 != null) {
                    canvas.drawPaint(paint5);
                    // Indexes: 0 year, 1 month counted from 0, 2 day, 3 day of week, 4 hour, 5
                    // minute, 6 second.
                    int[] dateTime = getDateTime();
                    int dateTextColor = this.dateColor;
                    this.datePaint.setColor(dateTextColor);
                    this.datePaint.setStyle(Paint.Style.FILL);
                    Rect rect = new Rect();
                    // The date text is the day, then the month plus one, then the year, joined by
                    // spaced colons.
                    String dateText = String.valueOf(dateTime[2]) +
                            " : " +
                            (dateTime[1] + 1) +
                            " : " +
                            dateTime[0];
                    this.datePaint.getTextBounds(dateText, 0, dateText.length(), rect);
                    // The date starts at a quarter of the width, with its baseline at the height
                    // divided by 1.7, just below the centre.
                    float dateX = (float) this.width / 4.0f;
                    Log.d("result", "onDraw: " + this.showTime);
                    Log.d("result", "onDraw: " + this.showDate);
                    canvas.drawText(dateText, dateX, ((float) this.height) / 1.7f, this.datePaint);
                    // This typeface and size are set after the draw above, so they apply to the
                    // date text on later frames; the first frame uses the paint's initial
                    // settings.
                    this.datePaint.setTypeface(this.digitalFont);
                    this.datePaint.setTextSize((float) smallTextSize);
                    // Zero-padded hour, minute and second
                    String[] timeParts = new String[3];
                    // Hours run from 0 to 23. Values from 0 to 9 gain a leading zero, so 7 becomes
                    // 07 while 12 stays 12.
                    int hour = dateTime[4];
                    timeParts[0] = (hour <= 9 ? "0" + hour : String.valueOf(hour));
                    int minute = dateTime[5];
                    timeParts[1] = (minute <= 9 ? "0" + minute : String.valueOf(minute));
                    int second = dateTime[6];
                    timeParts[2] = (second <= 9 ? "0" + second : String.valueOf(second));
                    this.hourMinPaint.setTypeface(this.digitalFont);
                    int timeTextColor = this.timeColor;
                    this.hourMinPaint.setColor(timeTextColor);
                    this.hourMinPaint.setStyle(Paint.Style.FILL);
                    this.secPaint.getTextSize();
                    this.secPaint.setTypeface(this.digitalFont);
                    int secTextColor = this.timeColor;
                    this.secPaint.setColor(secTextColor);
                    this.secPaint.setStyle(Paint.Style.FILL);
                    String hourMinText = timeParts[0] + ":" + timeParts[1];
                    String secText = timeParts[2];
                    Rect rect2 = new Rect();
                    // This measures with whatever text size hourMinPaint has at this point, which
                    // on later frames is the large size set below.
                    this.hourMinPaint.getTextBounds("00:00:00", 0, 8, rect2);
                    int timeOffset = (this.width - rect2.width()) / 4;
                    double canvasWidth = (double) this.width;
                    // Seconds start at the width divided by 1.4; on a canvas 1400 px wide, x is
                    // 1000.
                    float secX = (float) (canvasWidth / 1.4d);
                    this.hourMinPaint.setTypeface(this.digitalFont);
                    this.hourMinPaint.setTextSize((float) largeTextSize);
                    // Hours and minutes share the date's left edge at a quarter of the width, with
                    // the baseline at mid height. The seconds sit slightly lower, at the height
                    // divided by 1.8, in the smaller size.
                    canvas.drawText(hourMinText, (float) this.width / 4.0f, (float) this.height / 2.0f, this.hourMinPaint);
                    this.secPaint.setTypeface(this.digitalFont);
                    this.secPaint.setTextSize((float) smallTextSize);
                    canvas.drawText(secText, secX, ((float) this.height) / 1.8f, this.secPaint);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public ClockView(Context context) {
        super(context);
        this.context = context;
        this.datePaint = new TextPaint();
        this.hourMinPaint = new TextPaint();
        this.secPaint = new TextPaint();
        this.paint = new Paint();
        // Looper.myLooper is null on a thread without a looper, so the view must be built on a
        // looper thread such as the main thread, or construction fails with NullPointerException.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Handler handler = new Handler(looper);
        // Redraw once a second while the view is in a window
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ClockView.this.invalidate();
                // Reposted through the view, so the cycle runs only while the view is in a window
                // and carries on when it is attached again.
                ClockView.this.postDelayed(this, 1000);
            }
        },  1000);
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        // The font is loaded once per view through the application context. It is used for the
        // date, the hour-minute and the seconds paints.
        Typeface createFromAsset = Typeface.createFromAsset(applicationContext.getAssets(), "fonts/new_digital.ttf");
        Intrinsics.checkExpressionValueIsNotNull(createFromAsset, "Typeface.createFromAsset\u2026 \"fonts/new_digital.ttf\")");
        this.digitalFont = createFromAsset;
        this.y /= 2f;
    }

    public final void setContext$app_release(Context context) {
        // Rejects null with NullPointerException. The new context is used for reading preferences
        // from the next draw on.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            throw null;
        }
        this.context = context;
    }

    /**
     * Month counts from 0 and the hour from 0 to 23, in the default locale's time zone.
     */
    private final int[] getDateTime() {
        // A fresh calendar is built on each call, so the fields reflect the moment of this draw.
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);
        int second = instance.get(Calendar.SECOND);
        int minute = instance.get(Calendar.MINUTE);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        return new int[]{year, month, day, dayOfWeek, hour, minute, second};
    }

    public final Context getContext$app_release() {
        return this.context;
    }

    public final float getX$app_release() {
        return this.x;
    }

    public final float getY$app_release() {
        return this.y;
    }

    public final void setX$app_release(float x) {
        this.x = x;
    }

    public final void setY$app_release(float y) {
        this.y = y;
    }
}
