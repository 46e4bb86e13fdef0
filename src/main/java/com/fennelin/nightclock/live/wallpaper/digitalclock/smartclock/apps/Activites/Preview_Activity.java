/*
 * Shows one analog clock whose dial matches a saved choice. onCreate reads the value stored under
 * CLOCKPOTION and picks one of eight dial drawables for the Integer values 0 to 7. It then sets up
 * the view with id analog_clock1 with that dial and a fixed set of needle drawables, and turns on
 * auto update. A value outside 0 to 7, or one that is not an Integer, leaves the clock view
 * untouched by this code.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.PreferenceHelper;

import com.customanalogclockview.CustomAnalogClock;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import kotlin.jvm.internal.Intrinsics;

public final class Preview_Activity extends AppCompatActivity {
    /**
     * Set in onCreate to the view analog_clock1 only when the saved value is an Integer from 0 to
     * 7; otherwise it stays null.
     */
    public CustomAnalogClock clockView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_);
        // Boxed as an Integer because the tests below compare objects with equals; if the lookup
        // returns this default, the first branch matches and the c_eight dial is shown.
        Integer defaultValue = 0;
        // The result is an Object, and each branch tests it with Intrinsics.areEqual, which is
        // null-safe and otherwise calls equals, so only an Integer can match. For example, a Long
        // 2 or a String "2" matches no branch, and null matches none either.
        Object position = PreferenceHelper.getPreference(this, "CLOCKPOTION", defaultValue);
        // each saved option selects its own dial drawable
        if (Intrinsics.areEqual(position, defaultValue)) {
            // Every branch looks up this same view; only the dial drawable passed to init differs
            // between them.
            View view = findViewById(R.id.analog_clock1);
            // Throws, naming this expression, if the layout activity_preview_ has no view with id
            // analog_clock1.
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.analog_clock1)");
            // The cast throws ClassCastException if analog_clock1 is declared in the layout as
            // some other view type.
            this.clockView = (CustomAnalogClock) view;
            CustomAnalogClock customAnalogClock = this.clockView;
            // Option 0 uses the c_eight dial with needle_hr_2, needle_mint_2 and needle_sec_2.
            // Every branch passes these three needles and the same trailing 0, false, false, so
            // changing a dial touches only the second argument.
            if (customAnalogClock != null) {
                // Dials do not follow option order, so a new option needs its own branch, not an
                // offset from a neighbouring id.
                customAnalogClock.init(this, R.drawable.c_eight, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2,
                        0, false, false);
                CustomAnalogClock customAnalogClock1 = this.clockView;
                if (customAnalogClock1 != null) {
                    // In every branch, auto update is turned on after init, and the return ends
                    // onCreate so that no later comparison runs.
                    customAnalogClock1.setAutoUpdate(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                throw null;
            }
        } else if (Intrinsics.areEqual(position, 1)) {
            View view = findViewById(R.id.analog_clock1);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.analog_clock1)");
            this.clockView = (CustomAnalogClock) view;
            CustomAnalogClock customAnalogClock = this.clockView;
            if (customAnalogClock != null) {
                customAnalogClock.init(this, R.drawable.c_six, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2,
                        0, false, false);
                CustomAnalogClock customAnalogClock1 = this.clockView;
                if (customAnalogClock1 != null) {
                    customAnalogClock1.setAutoUpdate(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                throw null;
            }
        } else if (Intrinsics.areEqual(position, 2)) {
            View view = findViewById(R.id.analog_clock1);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.analog_clock1)");
            this.clockView = (CustomAnalogClock) view;
            CustomAnalogClock customAnalogClock = this.clockView;
            if (customAnalogClock != null) {
                customAnalogClock.init(this, R.drawable.c_five, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2,
                        0, false, false);
                CustomAnalogClock customAnalogClock1 = this.clockView;
                if (customAnalogClock1 != null) {
                    customAnalogClock1.setAutoUpdate(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                throw null;
            }
        } else if (Intrinsics.areEqual(position, 3)) {
            View view = findViewById(R.id.analog_clock1);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.analog_clock1)");
            this.clockView = (CustomAnalogClock) view;
            CustomAnalogClock customAnalogClock = this.clockView;
            if (customAnalogClock != null) {
                customAnalogClock.init(this, R.drawable.c_two, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2,
                        0, false, false);
                CustomAnalogClock customAnalogClock1 = this.clockView;
                if (customAnalogClock1 != null) {
                    customAnalogClock1.setAutoUpdate(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                throw null;
            }
        } else if (Intrinsics.areEqual(position, 4)) {
            View view = findViewById(R.id.analog_clock1);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.analog_clock1)");
            this.clockView = (CustomAnalogClock) view;
            CustomAnalogClock customAnalogClock = this.clockView;
            if (customAnalogClock != null) {
                customAnalogClock.init(this, R.drawable.c_one, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2,
                        0, false, false);
                CustomAnalogClock customAnalogClock1 = this.clockView;
                if (customAnalogClock1 != null) {
                    customAnalogClock1.setAutoUpdate(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                throw null;
            }
        } else if (Intrinsics.areEqual(position, 5)) {
            View view = findViewById(R.id.analog_clock1);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.analog_clock1)");
            this.clockView = (CustomAnalogClock) view;
            CustomAnalogClock customAnalogClock = this.clockView;
            if (customAnalogClock != null) {
                customAnalogClock.init(this, R.drawable.c_four, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2,
                        0, false, false);
                CustomAnalogClock customAnalogClock1 = this.clockView;
                if (customAnalogClock1 != null) {
                    customAnalogClock1.setAutoUpdate(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                throw null;
            }
        } else if (Intrinsics.areEqual(position, 6)) {
            View view = findViewById(R.id.analog_clock1);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.analog_clock1)");
            this.clockView = (CustomAnalogClock) view;
            CustomAnalogClock customAnalogClock = this.clockView;
            if (customAnalogClock != null) {
                customAnalogClock.init(this, R.drawable.c_three, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2,
                        0, false, false);
                CustomAnalogClock customAnalogClock1 = this.clockView;
                if (customAnalogClock1 != null) {
                    customAnalogClock1.setAutoUpdate(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                throw null;
            }
        } else if (Intrinsics.areEqual(position, 7)) {
            View view = findViewById(R.id.analog_clock1);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.analog_clock1)");
            this.clockView = (CustomAnalogClock) view;
            CustomAnalogClock customAnalogClock = this.clockView;
            if (customAnalogClock != null) {
                customAnalogClock.init(this, R.drawable.c_Seven, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2,
                        0, false, false);
                CustomAnalogClock customAnalogClock1 = this.clockView;
                if (customAnalogClock1 != null) {
                    customAnalogClock1.setAutoUpdate(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                throw null;
            }
        }
    }
}
