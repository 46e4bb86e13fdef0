/*
 * Handles the seconds colour picker for DigitalClockFragment: OK only records the colour as
 * COLOR_SEC in the "mypref" preferences and sets colorSelected, changing no visible text, while
 * cancel shows a toast and stores nothing.
 */
package app.clock.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import yuku.ambilwarna.AmbilWarnaDialog;

public final class SecondsColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final DigitalClockFragment fragment;

    public SecondsColorListener(DigitalClockFragment digitalClockFragment) {
        fragment = digitalClockFragment;
    }

    @Override
    public final void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
        if (colorPickerDialog == null) {
            Intrinsics.checkNotNullParameter(colorPickerDialog, "dialog");
            throw null;
        }
        // Because of this, choosing only a seconds colour is enough for the fragment to allow
        // setting the wallpaper.
        fragment.colorSelected = true;
        SharedPreferences.Editor edit = fragment.getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
        edit.putInt("COLOR_SEC", color);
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
