/*
 * Provides shared listeners whose click on any button just dismisses the dialog; the two instances
 * behave the same and differ only in name.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import android.content.DialogInterface;

/**
 * Dialog button handler that only closes the dialog. MainActivity's exit dialog shares
 * NO_BUTTON for "No" and CANCEL_BUTTON for "Cancel".
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public static final DialogClickListener NO_BUTTON = new DialogClickListener();
    public static final DialogClickListener CANCEL_BUTTON = new DialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is ignored, so every button closes the dialog.
        dialogInterface.dismiss();
    }

}
