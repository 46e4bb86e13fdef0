/*
 * Static helpers shared by the tests. They read and write the default preferences and the "mypref"
 * file, pop started activities, and search view trees by text or type. They also lay out a
 * RecyclerView so items can be clicked, and inject an interstitial ad that never shows so a test
 * can trigger its failure callback. Writes use commit, so a value is stored before the next line
 * of a test reads it.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Small helpers the tests share: preferences, started screens, finding and clicking views. */
final class Ui {
    private Ui() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs only tasks already due on the main looper; delayed posts need
     * ShadowLooper.idleMainLooper with a duration.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the stored object as is, or null if the key is absent; assertEquals(3, pref(k))
     * passes only when an Integer was stored, not a Long.
     */
    static Object pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(app()).getAll().get(key);
    }

    static void setPref(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt(key, value).commit();
    }

    static String myPref(String key) {
        // String.valueOf turns a missing key into the string "null", so a missing value fails
        // equality checks instead of throwing.
        return String.valueOf(app().getSharedPreferences("mypref", 0).getAll().get(key));
    }

    static void setMyPref(String key, String value) {
        app().getSharedPreferences("mypref", 0).edit().putString(key, value).commit();
    }

    /** The class name of the next activity the given one started. */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so a test can assert that no activity opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text has the same
     * characters as text; buttons match because they are TextViews.
     */
    static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first walk, matching the first view that is an instance of type, including the
     * root itself.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out tall enough for every item; the view of the item at position. */
    static View item(RecyclerView list, int position) {
        // A 20000 px tall exact size makes the list bind a holder for every item; otherwise
        // findViewHolderForAdapterPosition could return null and the line below would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickItem(RecyclerView list, int position) {
        item(list, position).performClick();
    }

    /** A loaded interstitial that cannot show: it keeps its callback so a test can report the failure. */
    static final class UnshownAd extends InterstitialAd {
        /**
         * Null until the adapter sets a callback, so fail() throws if no callback was set.
         */
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        void fail() {
            // Error code 0 with domain "test"; the callback's failure path is the only thing this
            // is meant to run.
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "Ad failed to show", "test"));
        }
    }

    /** The first pick in a list, an even click, while a loaded ad waits; then the ad fails to show. */
    static void pickWhileAnAdFailsToShow(RecyclerView list, int position) {
        // The list is laid out before the ad is injected, so the injected ad is in place when the
        // click runs.
        View item = item(list, position);
        UnshownAd ad = new UnshownAd();
        // Replaces the adapter's field named "interstitialAd"; if the adapter has no field by that
        // name, this throws.
        ReflectionHelpers.setField(list.getAdapter(), "interstitialAd", ad);
        item.performClick();
        ad.fail();
    }
}
