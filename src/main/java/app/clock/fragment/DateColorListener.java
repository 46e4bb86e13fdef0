/*
 * Handles the date colour picker for DigitalClockFragment: OK recolours the date text, saves the
 * colour as COLOR_DATE in the "mypref" preferences and sets the fragment's colorSelected flag,
 * which unlocks the set-wallpaper button; cancel only shows a toast.
 */
package app.clock.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import yuku.ambilwarna.AmbilWarnaDialog;

public final class DateColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final DigitalClockFragment fragment;

    public DateColorListener(DigitalClockFragment digitalClockFragment) {
        fragment = digitalClockFragment;
    }

    @Override
    public final void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
        if (colorPickerDialog == null) {
            Intrinsics.checkNotNullParameter(colorPickerDialog, "dialog");
            throw null;
        }
        fragment.colorSelected = true;
        // Logged at error level as the signed ARGB int, so opaque colours print as negative
        // numbers.
        Log.e("color", "" + String.valueOf(color));
        TextView textView = fragment.dateView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        textView.setTextColor(color);
        // apply() queues the write in the background; the same preference file holds the time and
        // seconds colours under their own keys.
        SharedPreferences.Editor edit = fragment.getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
        edit.putInt("COLOR_DATE", color);
        edit.apply();
    }

    @Override
    public final void onCancel(AmbilWarnaDialog colorPickerDialog) {
        if (colorPickerDialog == null) {
            Intrinsics.checkNotNullParameter(colorPickerDialog, "dialog");
            throw null;
        }
        Toast.makeText(fragment.getContext(), "cancel", Toast.LENGTH_SHORT).show();
    }

}
