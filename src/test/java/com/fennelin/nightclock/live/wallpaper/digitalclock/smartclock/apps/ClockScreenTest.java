/*
 * Tests the clock-picking screen, the full-screen analog face and the digital clock tab under
 * Robolectric. The helpers share state through the app's preferences: fullScreen stores a position
 * under CLOCKPOTION before building FullScreenShow_Activity with the AnalogClocks action, the same
 * key a grid pick must write. centrePixel reduces a bitmap to its middle pixel so images can be
 * compared cheaply, and the preview test uses it to match the full-screen image against the dial
 * read by reflection from the preview's CustomAnalogClock. The digital tab test fills the three
 * colour pickers in order, then registers a live-wallpaper chooser before the final click.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.customanalogclockview.CustomAnalogClock;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.FullScreenShow_Activity;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.Preview_Activity;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowClock_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.ClockWallpaperService;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.DigitalClockSERVICE;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.ScreenSaverService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The analog grid, the full-screen face with its three actions, the digital clock tab. */
@RunWith(RobolectricTestRunner.class)
public class ClockScreenTest {

    /**
     * Integer division picks the middle; for a 200 by 300 bitmap that is (100, 150). One pixel
     * tells faces apart only while their centres differ, which the preview test checks for two of
     * them.
     */
    static int centrePixel(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int centrePixel(int drawable) {
        return centrePixel(BitmapFactory.decodeResource(Ui.app().getResources(), drawable));
    }

    static FullScreenShow_Activity fullScreen(int position) {
        // The position is written before the activity is built, since the screen is expected to
        // read it during setup.
        Ui.setPref("CLOCKPOTION", position);
        Intent intent = new Intent(Ui.app(), FullScreenShow_Activity.class).putExtra("ACTIONNAME", "AnalogClocks");
        return Robolectric.buildActivity(FullScreenShow_Activity.class, intent).setup().get();
    }

    @Test
    public void analogGridPickSavesThePositionAndOpensTheFace() {
        ShowClock_Catagory activity = Robolectric.buildActivity(ShowClock_Catagory.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Eight faces, the same positions 0 to 7 that the preview test loops over.
        assertEquals(8, grid.getAdapter().getItemCount());
        // Picking item 3 must both save 3 and start the face screen with the AnalogClocks action.
        Ui.clickItem(grid, 3);
        assertEquals(3, Ui.pref("CLOCKPOTION"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenShow_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("AnalogClocks", next.getStringExtra("ACTIONNAME"));
    }

    @Test
    public void pickStillOpensTheFaceWhenTheAdFailsToShow() {
        ShowClock_Catagory activity = Robolectric.buildActivity(ShowClock_Catagory.class).setup().get();
        // Picks item 6 while the interstitial fails to show; the pick must still be saved and the
        // face screen still opened.
        Ui.pickWhileAnAdFailsToShow(activity.findViewById(R.id.recyclerView), 6);
        assertEquals(6, Ui.pref("CLOCKPOTION"));
        assertEquals(FullScreenShow_Activity.class.getName(), Ui.started(activity));
    }

    @Test
    public void previewShowsTheDialTheFullScreenShowsForEveryPosition() {
        for (int position = 0; position < 8; position++) {
            // For each position the full-screen drawable is reduced to its centre pixel, then a
            // new Preview_Activity is built under the same stored position.
            ImageView face = fullScreen(position).findViewById(R.id.ivClock);
            int shown = centrePixel(((BitmapDrawable) face.getDrawable()).getBitmap());
            Preview_Activity preview = Robolectric.buildActivity(Preview_Activity.class).setup().get();
            CustomAnalogClock clock = preview.findViewById(R.id.analog_clock1);
            // The dial is the CustomAnalogClock field named face, read by reflection; its centre
            // must equal the full-screen image's centre.
            BitmapDrawable dial = ReflectionHelpers.getField(clock, "face");
            assertEquals("position " + position, shown, centrePixel(dial.getBitmap()));
        }
        // the faces differ from one another
        assertFalse(centrePixel(R.drawable.c_eight) == centrePixel(R.drawable.c_six));
    }

    @Test
    public void fullScreenActionsOpenWallpaperChooserPreviewAndScreenSaver() {
        FullScreenShow_Activity activity = fullScreen(5);
        // The live wallpaper button must start the system chooser with ClockWallpaperService as
        // the preselected component.
        activity.findViewById(R.id.livewallapper).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, ClockWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        activity.findViewById(R.id.rlPriview).performClick();
        assertEquals(Preview_Activity.class.getName(), Ui.started(activity));
        // The screen saver button stores clockScreen under ACTIONNAME in myPref and 5 under
        // PREVIEWPOSTION, then starts ScreenSaverService, which is read from the application's
        // shadow rather than the activity's.
        activity.findViewById(R.id.rlScreenSaver).performClick();
        assertEquals("clockScreen", Ui.myPref("ACTIONNAME"));
        assertEquals(5, Ui.pref("PREVIEWPOSTION"));
        assertEquals(ScreenSaverService.class.getName(),
                shadowOf(Ui.app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void digitalTabColoursAreStoredAndUnlockTheWallpaper() {
        ShowClock_Catagory activity = Robolectric.buildActivity(ShowClock_Catagory.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.BottomNavMenu)).setSelectedItemId(R.id.DigitalClocks);
        // Idling lets the fragment change from the tab selection run, so the digital tab's views
        // exist before they are looked up.
        Ui.idle();
        // With no colour picked, the button only shows a toast and starts nothing.
        activity.findViewById(R.id.digital_setwallpape).performClick();
        assertEquals("please select color  fisrt", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Pickers and keys line up by index: time, date and seconds colours.
        int[] pickers = {R.id.ivTiomecolor, R.id.fontsthree, R.id.font_four};
        String[] keys = {"COLOR_TIME", "COLOR_DATE", "COLOR_SEC"};
        for (int i = 0; i < pickers.length; i++) {
            activity.findViewById(pickers[i]).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The positive button stores the picked colour under the matching key; idling runs any
            // UI update posted after it.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ui.idle();
            assertTrue(keys[i], activity.getSharedPreferences("mypref", 0).contains(keys[i]));
        }
        int time = activity.getSharedPreferences("mypref", 0).getInt("COLOR_TIME", 0);
        // The stored colours must already be applied to the time and date text views.
        assertEquals(time, ((TextView) activity.findViewById(R.id.Current_time)).getCurrentTextColor());
        int date = activity.getSharedPreferences("mypref", 0).getInt("COLOR_DATE", 0);
        assertEquals(date, ((TextView) activity.findViewById(R.id.date)).getCurrentTextColor());

        // a device with a live-wallpaper chooser
        ResolveInfo chooserInfo = new ResolveInfo();
        // Robolectric's package manager resolves no intents by default; registering a ResolveInfo
        // for ACTION_CHANGE_LIVE_WALLPAPER lets the same button, now with colours set, start the
        // chooser with DigitalClockSERVICE preselected.
        chooserInfo.activityInfo = new ActivityInfo();
        chooserInfo.activityInfo.packageName = "android";
        chooserInfo.activityInfo.name = "WallpaperChooser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), chooserInfo);
        activity.findViewById(R.id.digital_setwallpape).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, DigitalClockSERVICE.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
