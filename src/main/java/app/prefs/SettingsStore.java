/*
 * Writes two clock settings, the chosen digital clock position and the screen saver switch, into a
 * private preferences file named PRIVATE. This file is separate from the mypref file that
 * ClockView reads and the default file that PreferenceHelper uses.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore {
    public final Context context;
    public final SharedPreferences prefs;

    public SettingsStore(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.context = context;
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("PRIVATE", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026TE, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final void setDigitalClockSelect(int position) {
        // apply updates the in-memory values at once and saves to disk in the background, so a
        // later read of the same file sees the new value.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt("DIGITAL_CLOCK_SELECT", position);
        edit.apply();
    }

    public final void setScreenSaver(boolean enabled) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("SWITCH_SCREEN_SAVER", enabled);
        edit.apply();
    }
}
