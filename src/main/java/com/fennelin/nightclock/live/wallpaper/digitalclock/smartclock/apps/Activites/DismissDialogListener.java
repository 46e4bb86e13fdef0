package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import b.f.a.c_2;
import b.f.a.d_2;

/**
 * Holds no state, so one shared instance serves every dialog. It only dismisses.
 */
public final class DismissDialogListener implements d_2 {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void a(c_2 dialog) {
        dialog.a.dismiss();
    }
}
