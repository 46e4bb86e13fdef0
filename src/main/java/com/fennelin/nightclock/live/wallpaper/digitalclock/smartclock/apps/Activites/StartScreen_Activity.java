/*
 * Runs the first-start screen. From API 23, tapping the accept button requests location and
 * storage permissions, and the result decides whether to ask for overlay permission or go on to
 * MainActivity. It also sets the check_value flag in sharedPrefName that SplashActivity reads.
 * Permission requests use code 100 and are answered in onRequestPermissionsResult, while the
 * overlay dialog sends the user to system settings with code 2321.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.MainActivity;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import kotlin.jvm.internal.Intrinsics;

import messagedialog.MessageDialog;
import messagedialog.MessageDialogListener;

import java.util.Objects;

public final class StartScreen_Activity extends AppCompatActivity {
    /**
     * Set in onCreate from acceptUsagePolicyBtn; onCreate throws if the layout lacks that view.
     */
    public Button acceptButton;

    /**
     * Static and takes the activity to request from; below API 23 it does nothing, since
     * requestPermissions exists from API 23.
     */
    public static final void requestRuntimePermissions(StartScreen_Activity startScreen_activity) {
        Objects.requireNonNull(startScreen_activity);
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        if (Build.VERSION.SDK_INT >= 23) {
            // The user's answer comes back in onRequestPermissionsResult with request code 100.
            startScreen_activity.requestPermissions(permissions, 100);
        }
    }

    /**
     * OK opens this package's overlay settings with request code 2321. The dismiss listener is
     * DismissDialogListener, which only dismisses.
     */
    public final void showOverlayPermissionDialog() {
        // The button labels come from string resources, while the dialog title and message are
        // fixed English strings.
        String string = getString(R.string.ok);
        MessageDialogListener okListener = new MessageDialogListener() {
            @Override
            public final void onClick(MessageDialog dialogInterface) {
                // Dismissing first means the dialog is gone when the user comes back from
                // settings.
                dialogInterface.dialog.dismiss();
                if (Build.VERSION.SDK_INT >= 23) {
                    StartScreen_Activity startScreen_activity = StartScreen_Activity.this;
                    // The package: URI makes the settings screen open on this app's entry; the
                    // launch is tagged with request code 2321.
                    startScreen_activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + startScreen_activity.getPackageName())), 2321);
                }
            }
        };
        String dismiss = getString(R.string.dismiss);
        MessageDialog dialog = new MessageDialog(this, "OverLay Permission Required", "This permission is required to show clock on lockscreen (on the top of all activities)", true, null, false);
        // The dismiss and OK listeners and the button labels are set on fields of the
        // MessageDialog, and show is called only at the end.
        dialog.dismissListener = DismissDialogListener.instance;
        dialog.dialog.dismiss();
        dialog.showDismiss = true;
        dialog.dismissButton.setText(dismiss);
        dialog.okListener = okListener;
        dialog.dialog.dismiss();
        dialog.okButton.setText(string);
        if (!dialog.showDismiss) {
            dialog.dismissButton.setVisibility(View.GONE);
            dialog.divider.setVisibility(View.GONE);
        }
        dialog.dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // These null checks make a null array throw before any branch runs.
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        } else if (grantResults == null) {
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            throw null;
        } else if (requestCode == 100) {
            Intent intent;
            // Both branches continue the same way, but the
            // other branch also stores check_value and shows a toast.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Below API 23, overlay drawing needs no grant and Settings.canDrawOverlays does
                // not exist, so MainActivity opens directly.
                if (Build.VERSION.SDK_INT < 23) {
                    intent = new Intent(this, MainActivity.class);
                } else if (!Settings.canDrawOverlays(this)) {
                    // Without overlay permission, the method returns before startActivity and
                    // finish, leaving this screen open under the dialog.
                    showOverlayPermissionDialog();
                    return;
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            } else {
                // "sharedPrefName" and "check_value" must match the names SplashActivity reads.
                SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("check_value", true);
                // apply writes to disk in the background, but the in-memory value is already
                // visible to later reads such as SplashActivity's on a later launch.
                edit.apply();
                Toast.makeText(this, "You Should Allow All The Permissions...", Toast.LENGTH_SHORT).show();
                if (Build.VERSION.SDK_INT < 23) {
                    intent = new Intent(this, MainActivity.class);
                } else if (!Settings.canDrawOverlays(this)) {
                    showOverlayPermissionDialog();
                    return;
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            }
            // finish removes this screen so that Back from MainActivity does not return to it.
            startActivity(intent);
            finish();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen_);

        acceptButton = findViewById(R.id.acceptUsagePolicyBtn);
        Button button = acceptButton;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // From API 23 a click always requests permissions. Below it, where they are
                    // granted at install, the request happens only when one is missing.
                    if (Build.VERSION.SDK_INT >= 23 || ContextCompat.checkSelfPermission(StartScreen_Activity.this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        requestRuntimePermissions(StartScreen_Activity.this);
                        return;
                    }
                    // Reached only below API 23 when location is already granted: the flag is
                    // stored and MainActivity opens without any request.
                    SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("check_value", true);
                    edit.apply();
                    startActivity(new Intent(StartScreen_Activity.this, MainActivity.class));
                    finish();
                }
            });
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
