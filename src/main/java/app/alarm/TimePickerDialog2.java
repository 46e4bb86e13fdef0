package app.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmNotificationService;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import app.alarm.ui.AlarmFragmentCallback;
import app.helper.time.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

/**
 * Dialog for picking an alarm time of day. hour (0–23), minute (0–59) and repeat hold the whole
 * state; every control writes them and then refreshes the views from them.
 */
public class TimePickerDialog2 extends DialogFragment {

    /**
     * Runs the long-press repeaters. A touch-up on any step button clears every pending callback
     * here, which stops all repeats at once.
     */
    public final Handler handler = new Handler();
    public TimePickerHost host = null;
    public int repeat;
    public int hour;
    public int minute;

    /**
     * Receiver of the chosen time; when set, the positive button schedules the alarm through it.
     */
    public interface TimePickerHost {}

    /** Updates the dialog's display of the time string, the countdown string and the AM/PM label. */
    public static void updateViews(TimePickerDialog2 timePicker, EditText text, TextView counter,
                            Button amPm) {
        text.setText(timePicker.formatTime());
        // Keeps the cursor at the end so typing continues after the formatted text.
        text.setSelection(text.getText().length());
        counter.setText(timePicker.formatCountdown());
        amPm.setText(timePicker.getAmPmResId());
    }

    /** @return the currently-selected time of day, formatted per user preference. */
    public final String formatTime() {
        final Context context = getContext();
        // Seconds of the day, e.g. 7:30 gives 7*3600 + 30*60 = 27000.
        Calendar time = TimeUtils.nextAlarmTime(hour * 3600 + minute * 60, repeat);
        // The 12-hour pattern has no AM/PM marker; that half is shown on the separate amPm button.
        return (DateFormat.is24HourFormat(context) ? new SimpleDateFormat("HH:mm")
                                              : new SimpleDateFormat("h:mm"))
                .format(time.getTime());
    }

    /** @return the countdown text for the currently selected trigger time */
    public final String formatCountdown() {
        Context context = getContext();
        Calendar time = TimeUtils.nextAlarmTime(hour * 3600 + minute * 60, repeat);
        return TimeUtils.countdownText(context, time);
    }

    /**
     * @return the appropriate AM/PM label for the currently selected hour of the day.
     */
    public final int getAmPmResId() {
        // Hours 0–11 are AM and 12–23 are PM, so hour 12 shows PM and hour 0 shows AM.
        return this.hour < 12 ? R.string.am : R.string.pm;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Default the alarm to 'now'.
        final Calendar calendar = Calendar.getInstance();
        // Precedence is current time, then arguments, then saved state, each overriding the one
        // before.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        repeat = 0;
        // Override the default alarm time if supplied via arguments.
        if (getArguments() != null) {
            // -1 marks a missing "time" argument and leaves the current-time default in place.
            final int time = getArguments().getInt("time", -1);

            // The supplied time is in seconds of the day.
            if (time >= 0) {
                this.hour = time / 3600;
                // E.g. 27000 s gives hour 7 and minute 450 - 420 = 30; leftover seconds are
                // dropped.
                this.minute = time / 60 - this.hour * 60;
            }

            // Override the alarm repeating instructions as supplied.
            repeat = getArguments().getInt("repeat", 0);
        }
        // Override any values from the previous instance state.
        if (savedInstanceState != null) {
            // Saved state wins, so recreating the dialog keeps what the user had chosen rather
            // than the arguments.
            hour = savedInstanceState.getInt("hour");
            minute = savedInstanceState.getInt("minute");
            repeat = savedInstanceState.getInt("repeat");
        }

        View view = View.inflate(getContext(), R.layout.time_picker, null);
        // The positive button schedules the chosen time through the host, if one is set. When the
        // user touches the negative button or cancels the dialog the default handlers are
        // sufficient.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (host != null) {
                            // Seconds of the day, in the same encoding as the "time" argument.
                            int time = hour * 3600 + minute * 60;
                            // The host must be an AlarmFragmentCallback; any other host type
                            // throws ClassCastException here.
                            Activity activity = ((AlarmFragmentCallback) host).alarmFragment.getActivity();
                            // Throws NullPointerException when the fragment has no activity,
                            // instead of scheduling with a null context.
                            Objects.requireNonNull(activity);
                            AlarmNotificationService.addAlarm(activity.getApplicationContext(), time);
                        }
                    }
                })
                .create();
        // Show the soft keyboard as soon as the dialog opens.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        final TextView countdown = view.findViewById(R.id.picker_countdown);
        countdown.setText(formatCountdown());

        final Button amPm = view.findViewById(R.id.picker_am_pm);
        // In 24-hour mode the hour alone tells morning from afternoon, so the toggle is hidden.
        if (DateFormat.is24HourFormat(getContext()))
            amPm.setVisibility(View.GONE);
        else {
            amPm.setVisibility(View.VISIBLE);
            amPm.setText(getAmPmResId());
            // Flip the chosen AM/PM value when tapping the AM/PM button.
            amPm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Adjust the current hour when flipping the AM/PM, retaining the current
                    // minute.
                    hour = hour < 12 ? hour + 12 : hour - 12;
                    // The flip maps 9 to 21, 21 to 9, 0 to 12 and 12 to 0, so hour always stays
                    // within 0–23.
                    amPm.setText(getAmPmResId());
                    // Update the countdown text to reflect the change in AM/PM value.
                    countdown.setText(formatCountdown());
                }
            });
        }

        final EditText text = view.findViewById(R.id.picker_time_entry);
        text.setText(formatTime());
        // Allow directly 'typing' times into the dialog, enabling the 'OK' button only when a valid
        // time is entered.
        text.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                Button ok = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // Disabled first, so every early return below leaves OK off until the text parses
                // as a valid time.
                ok.setEnabled(false);
                // Colons are ignored, so "7:30", "730" and "07:30" parse alike: the last two
                // digits are the minute and the rest is the hour.
                String str = s.toString().replaceAll(":", "");
                // Fewer than three digits cannot hold both an hour and a two-digit minute.
                if (str.length() < 3) {
                    return;
                }
                int hour, minute;
                // A part that is not a number, such as one containing a letter, makes the text
                // invalid.
                try {
                    hour = Integer.parseInt(str.substring(0, str.length() - 2));
                    minute = Integer.parseInt(str.substring(str.length() - 2, str.length()));
                } catch (NumberFormatException ignored) {
                    return;
                }
                if (DateFormat.is24HourFormat(getContext())) {
                    // Validate the 24 hour time is between 00:00 and 23:59
                    if (hour < 0 || hour > 23) {
                        return;
                    }
                } else {
                    // Validate the 12 hour time is between 01:00 and 12:59.
                    if (hour < 1 || hour > 12) {
                        return;
                    }
                    // 12 AM is hour 0 and 12 PM is hour 12. Mapping 12 to 0 first lets the PM
                    // offset below produce 12.
                    if (hour == 12) {
                        hour = 0;
                    }
                    // A typed 12-hour time keeps the AM/PM half already selected. With the current
                    // hour 15, typing "7:30" gives 19:30.
                    if (TimePickerDialog2.this.hour > 11) {
                        hour += 12;
                    }
                }
                // Validate that minutes are between 00 and 59.
                if (minute < 0 || minute > 59) {
                    return;
                }
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                // Apply the text to the hour/minute fields if it differs from the current time (to
                // avoid infinite recursion).
                boolean changed = TimePickerDialog2.this.hour != hour ||
                                  TimePickerDialog2.this.minute != minute;
                TimePickerDialog2.this.hour = hour;
                TimePickerDialog2.this.minute = minute;
                if (changed) {
                    // Detached while the text is reformatted, so the setText in updateViews does
                    // not re-enter this method.
                    text.removeTextChangedListener(this);
                    updateViews(TimePickerDialog2.this, text, countdown, amPm);
                    text.addTextChangedListener(this);
                }
            }
        });
        // Press the 'OK' button if the user has directly 'typed' a valid time into the picker when
        // the 'done' button is pressed.
        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                Button ok = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // Only the Done action with a valid time confirms. Returning false leaves every
                // other action to default handling.
                if ((actionId == EditorInfo.IME_ACTION_DONE) && ok.isEnabled()) {
                    // Trigger the 'OK' button.
                    ok.performClick();
                    return true;
                }
                return false;
            }
        });

        // Explicitly remove the long-press callbacks once the press is released.
        View.OnTouchListener stopLongClick = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Clears pending repeaters whichever button started them. Returning false lets
                // click and long-click detection go on.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    TimePickerDialog2.this.handler.removeCallbacksAndMessages(null);
                }
                return false;
            }
        };

        // Increment the hours when the hour-increment button is tapped.
        final View hourInc = view.findViewById(R.id.hour_inc);
        hourInc.setOnTouchListener(stopLongClick);
        hourInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps 23 to 0; the minute is left unchanged.
                if (++hour > 23) {
                    hour = 0;
                }
                updateViews(TimePickerDialog2.this, text, countdown, amPm);
            }
        });

        // Increment the hours continuously when the hour-increment button is long-pressed.
        hourInc.setOnLongClickListener(new HourIncrementLongClick(this, text, countdown, amPm));

        // Decrement the hours when the hour-decrement button is tapped.
        final View hourDec = view.findViewById(R.id.hour_dec);
        hourDec.setOnTouchListener(stopLongClick);
        hourDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps 0 to 23; the minute is left unchanged.
                if (--hour < 0) {
                    hour = 23;
                }
                updateViews(TimePickerDialog2.this, text, countdown, amPm);
            }
        });

        // Decrement the hours continuously when the hour-decrement button is long-pressed.
        hourDec.setOnLongClickListener(new HourDecrementLongClick(this, text, countdown, amPm));

        // Increment the minutes when the minute-increment button is tapped.
        final View minuteInc = view.findViewById(R.id.minute_inc);
        minuteInc.setOnTouchListener(stopLongClick);
        minuteInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap steps by one minute, while a long press steps to multiples of five.
                if (++minute > 59) {
                    minute = 0;
                }
                updateViews(TimePickerDialog2.this, text, countdown, amPm);
            }
        });

        // Increment the minutes continuously when the minute-increment button is long-pressed.
        minuteInc.setOnLongClickListener(new MinuteIncrementLongClick(this, text, countdown, amPm));

        // Decrement the minutes when the minute-decrement button is tapped.
        final View minuteDec = view.findViewById(R.id.minute_dec);
        minuteDec.setOnTouchListener(stopLongClick);
        minuteDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (--minute < 0) {
                    minute = 59;
                }
                updateViews(TimePickerDialog2.this, text, countdown, amPm);
            }
        });

        // Decrement the minutes continuously when the minute-decrement button is long-pressed.
        minuteDec.setOnLongClickListener(new MinuteDecrementLongClick(this, text, countdown, amPm));
        return alertDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateDialog.
        outState.putInt("hour", hour);
        outState.putInt("minute", minute);
        outState.putInt("repeat", repeat);
    }
}
