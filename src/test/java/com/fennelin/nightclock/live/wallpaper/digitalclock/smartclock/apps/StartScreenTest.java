/*
 * Tests the first-run activity: clicking accept must request three permissions with code 100. Each
 * test then calls onRequestPermissionsResult with chosen grant values. Whether overlays are
 * allowed, set through ShadowSettings, decides whether the overlay dialog appears or the main
 * screen opens.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.StartScreen_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The first-run screen asks for permissions, then the overlay permission or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets a freshly set-up
     * activity.
     */
    private final StartScreen_Activity activity = Robolectric.buildActivity(StartScreen_Activity.class).setup().get();

    /**
     * Also pops the activity started by the request, so later getNextStartedActivity calls see
     * only what the result handling started.
     */
    private ShadowActivity.PermissionsRequest accept() {
        activity.findViewById(R.id.acceptUsagePolicyBtn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        // the system's permission screen
        shadowOf(activity).getNextStartedActivity();
        return request;
    }

    @Test
    public void resultMarksFirstRunDoneAndOverlayDialogOpensSettings() {
        ShadowSettings.setCanDrawOverlays(false);
        ShadowActivity.PermissionsRequest request = accept();
        // 0 is PERMISSION_GRANTED; the result must set "check_value" in "sharedPrefName" even
        // though overlays are still denied.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {0, 0, 0});
        assertTrue(activity.getSharedPreferences("sharedPrefName", 0).getBoolean("check_value", false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Ui.findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.ok)).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // OK must open the overlay permission settings for this package only, as a "package:" data
        // URI.
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void dismissOnlyClosesTheOverlayDialog() {
        ShadowSettings.setCanDrawOverlays(false);
        ShadowActivity.PermissionsRequest request = accept();
        // -1 is PERMISSION_DENIED for the first permission; the dialog still appears.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {-1, 0, 0});
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.findByText(dialog.getWindow().getDecorView(), activity.getString(R.string.dismiss)).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withOverlaysAllowedTheMainScreenOpens() {
        ShadowSettings.setCanDrawOverlays(true);
        ShadowActivity.PermissionsRequest request = accept();
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {0, 0, 0});
        // With overlays allowed, the main screen opens and the start screen finishes.
        assertEquals(MainActivity.class.getName(), Ui.started(activity));
        assertTrue(activity.isFinishing());
    }
}
