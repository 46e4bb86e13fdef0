/*
 * Stand-in for a small message-dialog helper (used for the overlay-permission prompt). Builds in
 * code a Dialog with a title, a message and two buttons side by side with a divider between them;
 * the caller sets the button texts, listeners and visibility through the public fields, then
 * shows dialog.
 */
package messagedialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageDialog {
    /** The dialog itself. */
    public Dialog dialog;
    /** The OK (positive) button; a tap calls okListener. */
    public TextView okButton;
    /** The dismiss button; a tap calls dismissListener. */
    public TextView dismissButton;
    /** The divider between the two buttons. */
    public View divider;
    /** Listener of okButton. */
    public MessageDialogListener okListener;
    /** Listener of dismissButton. */
    public MessageDialogListener dismissListener;
    /**
     * Whether the dismiss button is meant to show. Only stored here: the caller hides the dismiss
     * button and the divider itself when it is false.
     */
    public boolean showDismiss;

    /** icon is not used (the app passes null). */
    public MessageDialog(Activity activity, String title, String message, boolean cancelable,
            Object icon, boolean showDismiss) {
        this.showDismiss = showDismiss;
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(pad, pad, pad, pad / 2);

        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setPadding(pad, 0, pad, pad);

        okButton = new Button(activity);
        dismissButton = new Button(activity);
        divider = new View(activity);
        divider.setBackgroundColor(Color.LTGRAY);
        okButton.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onClick(this);
            }
        });
        dismissButton.setOnClickListener(v -> {
            if (dismissListener != null) {
                dismissListener.onClick(this);
            }
        });

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(okButton, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(divider, new LinearLayout.LayoutParams(
                Math.max(1, pad / 16), LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(dismissButton, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
    }
}
