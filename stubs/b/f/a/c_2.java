/*
 * Stand-in, under the scrambled name b.f.a.c_2 the app's code uses, for a small message-dialog
 * helper (used for the overlay-permission prompt). Builds in code a Dialog with a title, a message
 * and two buttons side by side with a divider between them; the caller sets the button texts,
 * listeners and visibility through the public fields, then shows a.
 */
package b.f.a;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class c_2 {
    /** The dialog itself. */
    public Dialog a;
    /** The OK (positive) button; a tap calls g. */
    public TextView b;
    /** The dismiss button; a tap calls h. */
    public TextView c;
    /** The divider between b and c. */
    public View f;
    /** Listener of b. */
    public d_2 g;
    /** Listener of c. */
    public d_2 h;
    /**
     * Whether the dismiss button is meant to show. Only stored here: the caller hides c and f
     * itself when it is false.
     */
    public boolean i;

    /** icon is not used (the app passes null). */
    public c_2(Activity activity, String title, String message, boolean cancelable, Object icon,
            boolean showDismiss) {
        i = showDismiss;
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(pad, pad, pad, pad / 2);

        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setPadding(pad, 0, pad, pad);

        b = new Button(activity);
        c = new Button(activity);
        f = new View(activity);
        f.setBackgroundColor(Color.LTGRAY);
        b.setOnClickListener(v -> {
            if (g != null) {
                g.a(this);
            }
        });
        c.setOnClickListener(v -> {
            if (h != null) {
                h.a(this);
            }
        });

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(b, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(f, new LinearLayout.LayoutParams(
                Math.max(1, pad / 16), LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(c, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);

        a = new Dialog(activity);
        a.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a.setContentView(root);
        a.setCancelable(cancelable);
    }
}
