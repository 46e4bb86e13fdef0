/*
 * A stateless MessageDialogListener shared through its one static instance; its click handler
 * dismisses the dialog it receives and nothing else.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import messagedialog.MessageDialog;
import messagedialog.MessageDialogListener;

public final class DismissDialogListener implements MessageDialogListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(MessageDialog dialog) {
        dialog.dialog.dismiss();
    }
}
