/*
 * Stand-in for TimePicker of the timepickerwithseconds library (com.ikovac). A horizontal
 * LinearLayout of three NumberPickers: hours 0-23, minutes 0-59 and seconds 0-59.
 */
package com.ikovac.timepickerwithseconds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class TimePicker extends LinearLayout {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker secondPicker;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourPicker = addPicker(context, 23);
        addSeparator(context);
        minutePicker = addPicker(context, 59);
        addSeparator(context);
        secondPicker = addPicker(context, 59);
    }

    private NumberPicker addPicker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        addView(picker);
        return picker;
    }

    private void addSeparator(Context context) {
        TextView colon = new TextView(context);
        colon.setText(":");
        addView(colon);
    }

    public int getCurrentHour() {
        return hourPicker.getValue();
    }

    public void setCurrentHour(int hour) {
        hourPicker.setValue(hour);
    }

    public int getCurrentMinute() {
        return minutePicker.getValue();
    }

    public void setCurrentMinute(int minute) {
        minutePicker.setValue(minute);
    }

    public int getCurrentSeconds() {
        return secondPicker.getValue();
    }

    public void setCurrentSecond(int second) {
        secondPicker.setValue(second);
    }
}
