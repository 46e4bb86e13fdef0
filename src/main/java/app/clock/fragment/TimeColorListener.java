/*
 * Handles the time colour picker for DigitalClockFragment: OK recolours the on-screen time at
 * once, saves the colour as COLOR_TIME in the "mypref" preferences and sets colorSelected so the
 * set-wallpaper button works; cancel shows a toast.
 */
package app.clock.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import yuku.ambilwarna.AmbilWarnaDialog;

public final class TimeColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final DigitalClockFragment fragment;

    public TimeColorListener(DigitalClockFragment digitalClockFragment) {
        fragment = digitalClockFragment;
    }

    @Override
    public final void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
        // A null dialog fails through the Kotlin parameter check; the throw null after it is never
        // reached.
        if (colorPickerDialog == null) {
            Intrinsics.checkNotNullParameter(colorPickerDialog, "dialog");
            throw null;
        }
        fragment.colorSelected = true;
        TextView textView = fragment.currentTimeView;
        // If the fragment's view was never created, currentTimeView is null and this throws before
        // the colour is saved.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Current_time");
            throw null;
        }
        textView.setTextColor(color);
        // apply() writes in the background, so the value is not yet on
        // disk when onOk returns.
        SharedPreferences.Editor edit = fragment.getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
        edit.putInt("COLOR_TIME", color);
        edit.apply();
    }

    @Override
    public final void onCancel(AmbilWarnaDialog colorPickerDialog) {
        if (colorPickerDialog == null) {
            Intrinsics.checkNotNullParameter(colorPickerDialog, "dialog");
            throw null;
        }
        // Cancelling leaves colorSelected and the stored colours
        // unchanged.
        Toast.makeText(fragment.getContext(), "cancel", Toast.LENGTH_SHORT).show();
    }

}
