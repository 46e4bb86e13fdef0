/*
 * Runs a countdown screen driven by one CountDownTimer at a time. onCreateView inflates the
 * layout, loads a digital typeface from assets, binds the views, and gives the pick-time button
 * its own listener and the start, stop and reset controls one shared listener. That listener
 * builds, cancels and replaces timers. The state carried between presses lives in isRunning,
 * remainingMillis and lastTickMillis. Each tick writes hours, minutes and seconds into several
 * text views and moves a progress bar. onDestroyView cancels any timer, and the getters throw
 * while their field is unset.
 */
package app.clock.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class StopWatchFragment extends Fragment {

    public RelativeLayout startLayout, stopLayout, resetLayout,hourLayout;
    public TextView startText, hourText, minutesText, countDownText,timerText, secondsText;
    public LinearLayout contentLayout;
    /**
     * remainingMillis is the length each new CountDownTimer starts from. lastTickMillis holds
     * millisUntilFinished from the latest tick and is copied into remainingMillis on Stop.
     */
    public long remainingMillis, lastTickMillis;
    /**
     * Set true by Start and cleared by onFinish or Reset. Stop leaves it true, which decides which
     * branch later presses take.
     */
    public boolean isRunning;
    public boolean timeSet;
    /**
     * The timer most recently started. Start replaces it, while Stop, Reset and onDestroyView
     * cancel it.
     */
    public CountDownTimer countDownTimer;
    public ProgressBar progressBar;
    /**
     * Loaded in onCreateView and read through getDigitalTypeface, which throws while this is null.
     */
    public Typeface digitalTypeface;

    public ImageView pickTimeButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // Inflated unattached; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.activity_stop_watch_, container, false);


        Intrinsics.checkNotNullExpressionValue(view, "view");
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // createFromAsset throws a RuntimeException if the font asset is missing. The result is
        // loaded once per view creation and reused by every tick.
        Typeface createFromAsset = Typeface.createFromAsset(activity.getAssets(), "fonts/new_digital.ttf");
        Intrinsics.checkNotNullExpressionValue(createFromAsset, "Typeface.createFromAsset\u2026 \"fonts/new_digital.ttf\")");
        this.digitalTypeface = createFromAsset;
        FragmentActivity requireActivity = requireActivity();
        requireActivity.getSharedPreferences(getResources().getString(R.string.smart_clock_shared_prefrences), Context.MODE_PRIVATE);
        // These lookups are not checked here. A missing pickTime, start, stop or reset view
        // surfaces as a NullPointerException when the listeners are attached below. A missing
        // txtStart or progress bar fails only when the timer code first uses it.
        pickTimeButton = view.findViewById(R.id.pickTime);
        progressBar = view.findViewById(R.id.progressBarCircle);
        startLayout = view.findViewById(R.id.start);
        stopLayout = view.findViewById(R.id.stop);
        resetLayout = view.findViewById(R.id.reset);
        // Each checked lookup throws at once if the layout lacks that id, so the layout must
        // contain every checked id. A view of a different type fails its cast.
        View findViewById = view.findViewById(R.id.hour);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.hour)");
        hourText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.mints);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.mints)");
        minutesText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.Count_down);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.Count_down)");
        countDownText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.timer);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.timer)");
        timerText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.second);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.second)");
        secondsText = (TextView) findViewById5;
        startText = view.findViewById(R.id.txtStart);
        View findViewById6 = view.findViewById(R.id.hourlayout);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.hourlayout)");
        hourLayout = (RelativeLayout) findViewById6;
        View findViewById7 = view.findViewById(R.id.layout);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.layout)");
        contentLayout = (LinearLayout) findViewById7;
        TextView textView = view.findViewById(R.id.text);
        View findViewById8 = view.findViewById(R.id.tvStop);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.tvStop)");
        TextView textView2 = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.tvReset);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.tvReset)");
        TextView textView3 = (TextView) findViewById9;
        View findViewById10 = view.findViewById(R.id.one);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.one)");
        TextView textView4 = (TextView) findViewById10;
        View findViewById11 = view.findViewById(R.id.two);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.two)");
        TextView textView5 = (TextView) findViewById11;
        View findViewById12 = view.findViewById(R.id.three);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.three)");
        TextView textView6 = (TextView) findViewById12;
        View findViewById13 = view.findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) findViewById13;

        // Listeners are attached in a fixed order, each behind a null check that throws. The view
        // is returned only if the picker and all three controls exist.
        ImageView imageView = this.pickTimeButton;
        if (imageView != null) {
            imageView.setOnClickListener(new TimerPickerClickListener(this));
            RelativeLayout relativeLayout = this.startLayout;
            if (relativeLayout != null) {
                // One listener instance serves start, stop and reset and tells them apart by view
                // id.
                relativeLayout.setOnClickListener(this.buttonClickListener);
                RelativeLayout relativeLayout2 = this.stopLayout;
                if (relativeLayout2 != null) {
                    relativeLayout2.setOnClickListener(this.buttonClickListener);
                    RelativeLayout relativeLayout3 = this.resetLayout;
                    if (relativeLayout3 != null) {
                        relativeLayout3.setOnClickListener(this.buttonClickListener);
                        return view;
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
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * A field initializer, so it already exists, built in the constructor, before onCreateView
     * hands it to the layouts. Its timers write through the getters, which throw if the views were
     * never bound.
     */
    @SuppressLint({"SetTextI18n"})
    public final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        public final void onClick(View view) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            // Dispatch: Reset acts only while isRunning. Start builds a fresh timer when not
            // running and restarts from remainingMillis when running. Stop acts only while
            // running, and any other id does nothing.
            int id = view.getId();
            if (id != R.id.reset) {
                if (id != R.id.start) {
                    // Stop keeps isRunning true, so the next Start takes the resume branch and
                    // Reset stays active.
                    if (id == R.id.stop && StopWatchFragment.this.isRunning) {
                        CountDownTimer countDownTimer = StopWatchFragment.this.countDownTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            // Resumes from the last tick's value, not from the moment of the
                            // press. Stopped 600 ms after the 42,000 ms tick, the next timer
                            // starts again from 42,000 ms.
                            remainingMillis = lastTickMillis;
                            TextView txtStart = startText;
                            if (txtStart != null) {
                                txtStart.setText("RESUME");
                                Log.d("currentValue", "" + String.valueOf(lastTickMillis));
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else if (!StopWatchFragment.this.isRunning) {
                    // Taken on the first Start, or after onFinish or Reset has cleared isRunning.
                    Log.d("currentValue", "" + String.valueOf(remainingMillis));
                    // Set before start(): if remainingMillis is 0 or less, CountDownTimer.start()
                    // calls onFinish before returning, which clears it again. Ticks every 1000 ms.
                    StopWatchFragment.this.isRunning = true;
                    // The timer's callbacks come back on the thread that built it, here the
                    // click's main thread, so they can update views directly.
                    StopWatchFragment.this.countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                        // remainingMillis is not touched here, so a later Start counts again from
                        // the value it held when this timer began. Clearing isRunning makes that
                        // Start build a fresh timer rather than resume.
                        public void onFinish() {
                            StopWatchFragment.this.getCountDownText().setText("");
                            StopWatchFragment.this.getCountDownText().setTypeface(StopWatchFragment.this.getDigitalTypeface());
                            StopWatchFragment.this.getCountDownText().setText("00:00:00");
                            isRunning = false;
                        }

                        public void onTick(long millisUntilFinished) {
                            // The "00" pattern pads to two digits, so 5 prints as "05" and 12 as
                            // "12".
                            DecimalFormat decimalFormat = new DecimalFormat("00");
                            // For 3,725,000 ms left: 1 h, 62 % 60 = 2 min, 3725 % 60 = 5 s, shown
                            // as "01:02:05". Hours wrap at 24, so 25 h shows as "01".
                            long hours = (millisUntilFinished / 3600000) % 24;
                            long minutes = (millisUntilFinished / 60000) % 60;
                            long seconds = (millisUntilFinished / 1000) % 60;
                            ProgressBar progressBar = StopWatchFragment.this.progressBar;
                            if (progressBar != null) {
                                // Progress trails the remaining time by one second: 5000 ms left sets
                                // 4000. The long is narrowed to int.
                                progressBar.setProgress((int) (millisUntilFinished - 1000));
                                // The joined hh:mm:ss string and the three separate fields are
                                // written together each second, and the same typeface is reapplied
                                // to all four.
                                StopWatchFragment.this.getCountDownText().setText(decimalFormat.format(hours) + ":" + decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds));
                                StopWatchFragment.this.getHourText().setText(decimalFormat.format(hours));
                                StopWatchFragment.this.getMinutesText().setText(decimalFormat.format(minutes));
                                StopWatchFragment.this.getSecondsText().setText(decimalFormat.format(seconds));
                                StopWatchFragment.this.getHourText().setTypeface(StopWatchFragment.this.getDigitalTypeface());
                                StopWatchFragment.this.getMinutesText().setTypeface(StopWatchFragment.this.getDigitalTypeface());
                                StopWatchFragment.this.getSecondsText().setTypeface(StopWatchFragment.this.getDigitalTypeface());
                                StopWatchFragment.this.getCountDownText().setTypeface(StopWatchFragment.this.getDigitalTypeface());
                                // Stored last, after the display update, so Stop resumes from the
                                // most recent tick.
                                lastTickMillis = millisUntilFinished;
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }.start();
                } else {
                    // Resume from the remaining time saved when the timer was stopped
                    TextView txtStart2 = startText;
                    if (txtStart2 != null) {
                        // The label goes back to "START" while the timer restarts from the value
                        // saved by Stop.
                        txtStart2.setText("START");
                        ProgressBar progressBar2 = StopWatchFragment.this.progressBar;
                        if (progressBar2 != null) {
                            // Before the new timer's first tick, the bar is set to the saved
                            // remainingMillis, narrowed to int.
                            progressBar2.setProgress((int) remainingMillis);
                            // Start pressed while still running replaces the running timer.
                            StopWatchFragment.this.countDownTimer.cancel();
                            // Ticks of this timer update the same texts and lastTickMillis as the
                            // first branch but set no typefaces. Its onFinish still sets the
                            // countdown text's typeface.
                            StopWatchFragment.this.countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                                public void onFinish() {
                                    StopWatchFragment.this.getCountDownText().setText("");
                                    StopWatchFragment.this.getCountDownText().setTypeface(StopWatchFragment.this.getDigitalTypeface());
                                    StopWatchFragment.this.getCountDownText().setText("00:00:00");
                                    isRunning = false;
                                }

                                public void onTick(long millisUntilFinished) {
                                    DecimalFormat decimalFormat = new DecimalFormat("00");
                                    long hours = (millisUntilFinished / 3600000) % 24;
                                    long minutes = (millisUntilFinished / 60000) % 60;
                                    long seconds = (millisUntilFinished / 1000) % 60;
                                    ProgressBar progressBar = StopWatchFragment.this.progressBar;
                                    if (progressBar != null) {
                                        progressBar.setProgress((int) (millisUntilFinished - 1000));
                                        StopWatchFragment.this.getCountDownText().setText(decimalFormat.format(hours) + ":" + decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds));
                                        StopWatchFragment.this.getHourText().setText(decimalFormat.format(hours));
                                        StopWatchFragment.this.getMinutesText().setText(decimalFormat.format(minutes));
                                        StopWatchFragment.this.getSecondsText().setText(decimalFormat.format(seconds));
                                        lastTickMillis = millisUntilFinished;
                                        return;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }.start();
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else if (StopWatchFragment.this.isRunning) {
                // Reached after Stop as well, since Stop keeps isRunning true. Once onFinish has
                // run, isRunning is false and Reset does nothing.
                StopWatchFragment.this.isRunning = false;
                TextView txtStart3 = startText;
                if (txtStart3 != null) {
                    txtStart3.setText("Start");
                    CountDownTimer countDownTimer2 = StopWatchFragment.this.countDownTimer;
                    if (countDownTimer2 != null) {
                        // Cancelled before the texts are zeroed, so no later tick writes over the
                        // zeros.
                        countDownTimer2.cancel();
                        StopWatchFragment.this.getCountDownText().setText("");
                        StopWatchFragment.this.getCountDownText().setTypeface(StopWatchFragment.this.getDigitalTypeface());
                        StopWatchFragment.this.getCountDownText().setText("00:00:00");
                        StopWatchFragment.this.getHourText().setText("00");
                        StopWatchFragment.this.getMinutesText().setText("00");
                        StopWatchFragment.this.getSecondsText().setText("00");
                        // Throws under the name timer if that view was never bound.
                        if (timerText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("timer");
                            throw null;
                        }
                        timerText.setText("00:00:00");
                        // A later Start now builds a zero-length timer unless something else
                        // assigns remainingMillis first.
                        remainingMillis = 0;
                        ProgressBar progressBar3 = StopWatchFragment.this.progressBar;
                        if (progressBar3 != null) {
                            progressBar3.setProgress(0);
                            ProgressBar progressBar4 = StopWatchFragment.this.progressBar;
                            if (progressBar4 != null) {
                                // With max 0, ProgressBar clamps any later setProgress to 0 until
                                // a new max is set.
                                progressBar4.setMax(0);
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views the timer writes to are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The four view getters each return their field or throw UninitializedPropertyAccessException
     * under the given name if onCreateView has not set it. The timer callbacks reach the views
     * only through them.
     */
    public final TextView getCountDownText() {
        TextView textView = this.countDownText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Count_down");
        throw null;
    }

    public final TextView getHourText() {
        TextView textView = this.hourText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("txt_hour");
        throw null;
    }

    public final TextView getMinutesText() {
        TextView textView = this.minutesText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("txt_mints");
        throw null;
    }

    public final TextView getSecondsText() {
        TextView textView = this.secondsText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("txt_second");
        throw null;
    }

    /**
     * Called several times per tick of the first timer. It returns the one typeface instance
     * loaded in onCreateView rather than reloading it.
     */
    public final Typeface getDigitalTypeface() {
        Typeface typeface = this.digitalTypeface;
        if (typeface != null) {
            return typeface;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        throw null;
    }
}
