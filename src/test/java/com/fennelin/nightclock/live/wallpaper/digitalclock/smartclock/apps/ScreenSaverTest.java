/*
 * Robolectric tests drive the screen-saver category activity, ScreenSaverService and the
 * lock-screen activity. Tab clicks are checked through the values they write to the "mypref" file
 * and the default preferences, and through the service start they queue. The service gets
 * synthetic proximity readings and a screen-off broadcast while the main looper is advanced by set
 * amounts, which shows when and how often the lock screen is started. The lock screen is built
 * only after its preferences are seeded. Every assertion pops an entry from Robolectric's queue of
 * started services or activities, so each check sees only what followed the previous one.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowLockScreen_Activity;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowScreenSaver_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.ScreenSaverService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** The screen-saver tiles, the service that opens the lock screen, and its styles. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSaverTest {

    /**
     * Pops the oldest queued service start, so each call checks the start made by the click just
     * before it; two clicks would need two calls.
     */
    private static void assertServiceStarted() {
        Intent started = shadowOf(Ui.app()).getNextStartedService();
        assertEquals(ScreenSaverService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachTabStoresItsStyleAndStartsTheService() {
        ShowScreenSaver_Catagory activity = Robolectric.buildActivity(ShowScreenSaver_Catagory.class).setup().get();
        // The green tile of the default tab stores the text style: action "Screensaver" in
        // "mypref" and position 3 under "SCREENPOSTION".
        activity.findViewById(R.id.screen_green).performClick();
        assertEquals("Screensaver", Ui.myPref("ACTIONNAME"));
        assertEquals(3, Ui.pref("SCREENPOSTION"));
        assertServiceStarted();

        BottomNavigationView nav = activity.findViewById(R.id.BottomNavMenu);
        // Switching tabs and then idling the looper lets the new tab's views be attached before
        // they are looked up.
        nav.setSelectedItemId(R.id.EmojiScreen);
        Ui.idle();
        RecyclerView emojis = activity.findViewById(R.id.recyclerView);
        // The emoji list has 8 tiles; clicking position 5 must store 5 under "SCREENSAVER".
        assertEquals(8, emojis.getAdapter().getItemCount());
        Ui.clickItem(emojis, 5);
        assertEquals("EmojiScreen", Ui.myPref("ACTIONNAME"));
        assertEquals(5, Ui.pref("SCREENSAVER"));
        assertServiceStarted();

        nav.setSelectedItemId(R.id.edgeScreen);
        Ui.idle();
        // The blue edge tile stores position 4 under the key spelled "EDGHEPOSTION".
        activity.findViewById(R.id.blue_edge).performClick();
        assertEquals("EdgeScreen", Ui.myPref("ACTIONNAME"));
        assertEquals(4, Ui.pref("EDGHEPOSTION"));
        assertServiceStarted();
    }

    @Test
    public void emojiPickIsAppliedWhenTheAdFailsToShow() {
        ShowScreenSaver_Catagory activity = Robolectric.buildActivity(ShowScreenSaver_Catagory.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.BottomNavMenu)).setSelectedItemId(R.id.EmojiScreen);
        Ui.idle();
        // The tile is picked while an injected ad fails to show, and the pick must still be stored
        // and the service started.
        Ui.pickWhileAnAdFailsToShow(activity.findViewById(R.id.recyclerView), 2);
        assertEquals("EmojiScreen", Ui.myPref("ACTIONNAME"));
        assertEquals(2, Ui.pref("SCREENSAVER"));
        assertServiceStarted();
    }

    /**
     * Builds a one-value proximity event and hands it straight to the service, bypassing the
     * sensor manager; 0 stands for covered and 5 for uncovered in these tests.
     */
    private static void read(ScreenSaverService service, Sensor proximity, float value) {
        service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(proximity)
                .setValues(new float[] {value}).build());
    }

    @Test
    public void coveredProximitySensorOrScreenOffOpensTheLockScreen() {
        SensorManager sensors = (SensorManager) Ui.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensors).addSensor(proximity);
        ServiceController<ScreenSaverService> controller = Robolectric.buildService(ScreenSaverService.class).create();
        ScreenSaverService service = controller.get();

        // An uncovered reading starts nothing, even after a full second.
        read(service, proximity, 5f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(Ui.app()).getNextStartedActivity());

        // A covered reading opens the lock screen within 500 ms of looper time.
        read(service, proximity, 0f);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(ShowLockScreen_Activity.class.getName(),
                shadowOf(Ui.app()).getNextStartedActivity().getComponent().getClassName());

        // Screen-off opens the lock screen through the broadcast alone, with no sensor reading and
        // no delay beyond idling.
        Ui.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Ui.idle();
        assertEquals(ShowLockScreen_Activity.class.getName(),
                shadowOf(Ui.app()).getNextStartedActivity().getComponent().getClassName());

        // uncovered within 500 ms: nothing opens; covered readings in a row open it once
        read(service, proximity, 0f);
        // 200 ms is less than the 500 ms wait above, so the uncovered reading lands while the
        // covered one is still pending.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        read(service, proximity, 5f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(Ui.app()).getNextStartedActivity());
        // Two covered readings in a row must give exactly one start; the second assertNull proves
        // no duplicate is queued.
        read(service, proximity, 0f);
        read(service, proximity, 0f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ShowLockScreen_Activity.class.getName(),
                shadowOf(Ui.app()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(Ui.app()).getNextStartedActivity());
        // a reading pending when the service stops opens nothing
        read(service, proximity, 0f);
        // Destroying the service while a covered reading waits must drop it, so nothing starts
        // after a further second.
        controller.destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(Ui.app()).getNextStartedActivity());
    }

    /**
     * The action goes to "mypref" and the position to the default preferences, and both are
     * committed before the activity is built so its setup sees them.
     */
    private static ShowLockScreen_Activity lockScreen(String action, String key, int position) {
        Ui.setMyPref("ACTIONNAME", action);
        Ui.setPref(key, position);
        return Robolectric.buildActivity(ShowLockScreen_Activity.class).setup().get();
    }

    @Test
    public void lockScreenShowsTheStoredStyle() {
        // Edge position 2 shows the edge text in the colour #F44336.
        ShowLockScreen_Activity edge = lockScreen("EdgeScreen", "EDGHEPOSTION", 2);
        TextView edgeText = edge.findViewById(R.id.tvEdge);
        assertEquals(View.VISIBLE, edgeText.getVisibility());
        assertEquals(Color.parseColor("#F44336"), edgeText.getCurrentTextColor());

        // Emoji position 3 shows the ic_laughing image.
        ShowLockScreen_Activity emoji = lockScreen("EmojiScreen", "SCREENSAVER", 3);
        ImageView image = emoji.findViewById(R.id.IVScreenImages);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(R.drawable.ic_laughing, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Clock preview 1 shows the analog clock and leaves the text clock group invisible.
        ShowLockScreen_Activity clock = lockScreen("clockScreen", "PREVIEWPOSTION", 1);
        assertEquals(View.VISIBLE, clock.findViewById(R.id.customAnalogClock).getVisibility());
        assertEquals(View.INVISIBLE, clock.findViewById(R.id.clcokscreen).getVisibility());

        // Text position 5 shows the text clock group with both the time and the date in #FA1100.
        ShowLockScreen_Activity text = lockScreen("Screensaver", "SCREENPOSTION", 5);
        assertEquals(View.VISIBLE, text.findViewById(R.id.clcokscreen).getVisibility());
        assertEquals(Color.parseColor("#FA1100"), ((TextView) text.findViewById(R.id.textClock)).getCurrentTextColor());
        assertEquals(Color.parseColor("#FA1100"),
                ((TextView) text.findViewById(R.id.completedate_screen)).getCurrentTextColor());
    }
}
