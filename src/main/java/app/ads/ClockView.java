/*
 * Draws an analogue clock: onDraw paints a background bitmap, a centre hub and hour and minute
 * hands, plus a seconds hand and a smaller hub when showSeconds is set. The constructor sets none
 * of paint, radius, centerX or centerY, so callers must assign them before drawing. Colours come
 * each frame from a stored theme number, and the time comes from a Calendar captured once at
 * construction.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.prefs.PreferenceHelper;

import java.util.Calendar;

import static java.lang.Math.cos;
import static java.lang.Math.sin;

/**
 * An analogue clock with hour, minute and optional seconds hands.
 */
public class ClockView extends View {

    /**
     * Captured at construction; onDraw reads its fields but never refreshes it, so the hands show
     * whatever time it holds.
     */
    public Calendar calendar;
    /**
     * Shared by every shape drawn; while it is null, onDraw draws nothing at all.
     */
    public Paint paint;
    public Bitmap faceBitmap;
    public Bitmap backgroundBitmap;
    public boolean showSeconds;
    /**
     * Hand lengths are fractions of this radius, and the background bitmap's top-left corner sits
     * radius pixels left of and above the centre.
     */
    public int radius;
    public float centerX;
    public float centerY;
    public int colorTheme;
    public int colorIndex = -1;

    public ClockView(Context context) {
        super(context);
        calendar = Calendar.getInstance();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paint == null) {
            return;
        }

        // First, draw the background image

        canvas.drawBitmap(backgroundBitmap, centerX - radius, centerY - radius, null);
        // Then clock pins
        colorTheme = (int) PreferenceHelper.getPreference(getContext(), "CLOCKPOTION", 0);

        // Calendar fields are whole numbers, so each hand jumps between positions and the hour
        // hand ignores the minutes.
        float seconds = calendar.get(Calendar.SECOND);       //0..59
        float minutes = calendar.get(Calendar.MINUTE);       //0..59
        float hours = calendar.get(Calendar.HOUR_OF_DAY);      //0..23

        // Hub colour: themes 4, 6 and 7 get their own colour, and every other value, including
        // unknown ones, falls back to white.
        if (colorTheme == 4) {
            paint.setColor(Color.parseColor("#D300FF"));
        } else if (colorTheme == 7) {
            paint.setColor(Color.parseColor("#50FF50"));
        } else {
            if (colorTheme == 6) {
                paint.setColor(Color.parseColor("#0068ff"));
            } else {
                paint.setColor(Color.WHITE);
            }

        }
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Drawn before the hands so they paint over it; a smaller seconds hub may later cover its
        // middle.
        canvas.drawCircle(centerX, centerY, 15, paint);
        //Hours hand
        canvas.save();

        // Themes with no case here (5 and any unknown value) keep the hub colour set above, so
        // theme 5 gives a white hub and white hands.
        switch (colorTheme) {
            case 0:
                paint.setColor(Color.WHITE);
                break;
            case 2:
                paint.setColor(Color.parseColor("#0049FF"));
                break;
            case 3:
                paint.setColor(Color.parseColor("#FFEC00"));
                break;
            case 4:
                paint.setColor(Color.parseColor("#D300FF"));
                break;
            case 6:
                paint.setColor(Color.parseColor("#0068FF"));
                break;
            case 7:
                paint.setColor(Color.parseColor("#50FF50"));
                break;
            case 1:
                paint.setColor(Color.parseColor("#FFEC00"));
                break;
        }
        paint.setStrokeWidth(10);
        paint.setStrokeCap(Paint.Cap.ROUND);

        float hoursStartX = centerX;
        float hoursStartY = centerY;
        // Angle is hours/12 turns times 360 degrees, minus 90 so zero points to twelve o'clock; y
        // grows downward, so the hand turns clockwise. Example: hours 15 gives 450-90 = 360
        // degrees, cos 1 and sin 0, so the hand points right to three o'clock at half the radius.
        float hoursEndX = (float) ((centerX + 0.5f * radius * cos(Math.toRadians((hours / 12) * 360 - 90))));
        float hoursEndY = (float) (centerY + 0.5f * radius * sin(Math.toRadians((hours / 12) * 360 - 90)));
        canvas.drawLine(hoursStartX, hoursStartY, hoursEndX, hoursEndY, paint);

        canvas.save();

        //Minutes hand
        switch (colorTheme) {
            case 1:
                paint.setColor(Color.parseColor("#FFEC00"));
                break;
            case 2:
                paint.setColor(Color.parseColor("#0049FF"));
                break;
            case 3:
                paint.setColor(Color.parseColor("#FFEC00"));
                break;
            case 4:
                paint.setColor(Color.parseColor("#D300FF"));
                break;
            case 0:
                paint.setColor(Color.WHITE);
                break;
            case 6:
                paint.setColor(Color.parseColor("#0068FF"));
                break;
            case 7:
                paint.setColor(Color.parseColor("#50FF50"));
                break;
        }
        paint.setStrokeWidth(10);
        paint.setStrokeCap(Paint.Cap.ROUND);

        float minutesStartX = centerX;
        float minutesStartY = centerY;
        // Same mapping over 60 minutes at 0.6 of the radius; minutes 30 gives 180-90 = 90 degrees,
        // pointing straight down to six.
        float minutesEndX = (float) ((centerX + 0.6f * radius * cos(Math.toRadians((minutes / 60) * 360 - 90))));
        float minutesEndY = (float) (centerY + 0.6f * radius * sin(Math.toRadians((minutes / 60) * 360 - 90)));

        canvas.drawLine(minutesStartX, minutesStartY, minutesEndX, minutesEndY, paint);

        canvas.save();

        //Seconds hand
        if (showSeconds) {
            // Themes 0 to 7 each have a seconds colour; an unknown theme keeps the minute hand's
            // colour.
            switch (colorTheme) {
                case 0:
                    paint.setColor(Color.parseColor("#00FFE0"));
                    break;
                case 1:
                    paint.setColor(Color.RED);
                    break;
                case 2:
                    paint.setColor(Color.RED);
                    break;
                case 3:
                    paint.setColor(Color.RED);
                    break;
                case 4:
                    paint.setColor(Color.parseColor("#00FF12"));
                    break;
                case 5:
                    paint.setColor(Color.RED);
                    break;
                case 6:
                    paint.setColor(Color.WHITE);
                    break;
                case 7:
                    paint.setColor(Color.parseColor("#FF00A4"));
                    break;

            }
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(centerX, centerY, 7, paint);
            // Repeats the same table so the hand matches its hub; width 5 makes it thinner than
            // the 10-pixel hands, and the round cap still applies.
            switch (colorTheme) {
                case 0:
                    paint.setColor(Color.parseColor("#00FFE0"));
                    break;
                case 1:
                    paint.setColor(Color.RED);
                    break;
                case 2:
                    paint.setColor(Color.RED);
                    break;
                case 3:
                    paint.setColor(Color.RED);
                    break;

                case 4:
                    paint.setColor(Color.parseColor("#00FF12"));
                    break;
                case 5:
                    paint.setColor(Color.RED);
                    break;
                case 6:
                    paint.setColor(Color.WHITE);
                    break;
                case 7:
                    paint.setColor(Color.parseColor("#FF00A4"));
                    break;

            }
            paint.setStrokeWidth(5);

            float secondsStartX = centerX;
            float secondsStartY = centerY;
            // At 0.7 of the radius this is the longest hand; seconds 45 gives 270-90 = 180
            // degrees, pointing left to nine.
            float secondsEndX = (float) ((centerX + 0.7f * radius * cos(Math.toRadians((seconds / 60) * 360 - 90))));
            float secondsEndY = (float) (centerY + 0.7f * radius * sin(Math.toRadians((seconds / 60) * 360 - 90)));
            canvas.drawLine(secondsStartX, secondsStartY, secondsEndX, secondsEndY, paint);
        }
    }

}
