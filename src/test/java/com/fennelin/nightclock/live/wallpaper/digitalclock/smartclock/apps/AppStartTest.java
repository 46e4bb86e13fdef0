/*
 * Drives the app's start path under Robolectric: a splash activity is built and set up, the main
 * looper is advanced past its six-second delay, and the intent the splash started is turned back
 * into an activity and launched. launch follows that sequence, classOf maps the intent's component
 * name to a class, and printTexts walks the opened screen's view tree. The tests check which
 * screen opens on a first and on a later run, that nothing opens before the delay, that an ad
 * failing to show still leads on, and that a destroyed splash opens nothing.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.SplashActivity;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.StartScreen_Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its host does: SplashActivity, its 6-second timer, then the screen it opens.
 * Prints that screen and the texts it shows (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Runs the splash to its end and opens the screen it starts; prints what that screen shows. */
    static Activity launch() {
        // setup() runs create, start and resume, so the splash has posted its delayed step before
        // the looper is advanced.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.heading)).getText());
        // Idling for six seconds runs every task posted with a delay up to that point, including
        // the splash timer; with less, the next intent is null and classOf throws a
        // NullPointerException on getComponent().
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started intent is passed to the new activity so it sees the same extras the splash
        // put in it.
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        System.out.println("Opened: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        return screen;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Loads the class from the component's fully qualified name; a missing class becomes
            // an AssertionError so the test fails rather than declaring a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden texts are
        // skipped, as are empty ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth-first recursion; a TextView is never a ViewGroup, so each view is printed at most
        // once.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void firstRunOpensStartScreenThenMainScreen() {
        Activity first = launch();
        assertTrue(first instanceof StartScreen_Activity);

        Context context = RuntimeEnvironment.getApplication();
        // Setting check_value in sharedPrefName marks the app as started before, so the next
        // splash must route to MainActivity; commit() writes synchronously before the new splash
        // reads it.
        context.getSharedPreferences("sharedPrefName", 0).edit().putBoolean("check_value", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(((TextView) splash.findViewById(R.id.heading)).getText().toString().startsWith("Welcome"));
        // nothing opens before the 6 s are up
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adFailingToShowStillLeadsOnAndAClosedSplashOpensNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Ui.UnshownAd ad = new Ui.UnshownAd();
        // The splash now waits on an ad that neither shows nor closes on its own, so nothing
        // starts after the timer until fail() drives the failure path.
        splash.interstitialAd = ad;
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ad.fail();
        assertEquals(StartScreen_Activity.class.getName(), Ui.started(splash));

        // Pausing, stopping and destroying before the delay ends checks that the expiring timer
        // starts nothing from a finished splash.
        SplashActivity closed = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(closed).getNextStartedActivity());
    }
}
