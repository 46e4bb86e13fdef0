/*
 * Tests MainActivity under Robolectric, each test on a freshly built activity. It covers the
 * seven-page clock pager with its wrap-around change buttons, the cards that each start a screen
 * and bump clickCount, a card waiting on an interstitial that fails to show, the options menu
 * intents, and the back dialog, whose negative and neutral buttons keep the activity while the
 * positive one finishes it.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ExtraFeature_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowClock_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowScreenSaver_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowWallpaper_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmsUI.AlaramActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The clock pager, the cards, the options menu and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void changeButtonsMoveThroughTheSevenClockPages() {
        ViewPager pager = activity.findViewById(R.id.clockViewPager);
        // Seven pages, so valid items run from 0 to 6.
        assertEquals(7, pager.getAdapter().getCount());
        activity.findViewById(R.id.changeClock).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.changeClock).performClick();
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.changeClockLeft).performClick();
        activity.findViewById(R.id.changeClockLeft).performClick();
        // Two left clicks from page 2 land on 0; one more must wrap to 6.
        assertEquals(0, pager.getCurrentItem());
        // below the first page the left button wraps to the last one
        activity.findViewById(R.id.changeClockLeft).performClick();
        assertEquals(6, pager.getCurrentItem());
    }

    @Test
    public void cardsOpenTheirScreensOnEveryClickWithoutAnAd() {
        // Cards and screens pair by index; setclcok appears twice so a repeated click must still
        // open its screen without an ad in between.
        int[] cards = {R.id.setclcok, R.id.btn_Wallpaper, R.id.cvScreenSaver, R.id.cvMoreFeature, R.id.cvAlram,
                R.id.setclcok};
        Class<?>[] screens = {ShowClock_Catagory.class, ShowWallpaper_Catagory.class, ShowScreenSaver_Catagory.class,
                ExtraFeature_Catagory.class, AlaramActivity.class, ShowClock_Catagory.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), Ui.started(activity));
        }
        // Every one of the six card clicks is counted.
        assertEquals(cards.length, activity.clickCount);
        activity.findViewById(R.id.rateus).performClick();
        // The rate card opens the store page through the market scheme with this package's id.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void cardWaitingOnAnAdThatFailsToShowStillOpensItsScreen() {
        Ui.UnshownAd ad = new Ui.UnshownAd();
        // With an ad that never shows on its own, the click must wait and start nothing until
        // fail() is called.
        activity.interstitialAd = ad;
        activity.findViewById(R.id.btn_Wallpaper).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ad.fail();
        assertEquals(ShowWallpaper_Catagory.class.getName(), Ui.started(activity));
    }

    @Test
    public void menuOpensPrivacyPolicyStorePageAndShare() {
        shadowOf(activity).clickMenuItem(R.id.Privacypolicy);
        // Only the web scheme of the privacy page is checked.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://"));
        shadowOf(activity).clickMenuItem(R.id.rateus);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps ACTION_SEND in a chooser, so the real intent is read back from EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Try this awesome app"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back is pressed once per button; negative and neutral must both close the dialog and
        // keep the activity running.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            activity.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(button).performClick();
            Ui.idle();
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());
        }
        // Only the positive button finishes the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertTrue(activity.isFinishing());
    }
}
