/*
 * Runs the home screen of a night-clock app: a swipeable pager of seven clock fragments with left
 * and right buttons that wrap around, plus cards that open the clock, wallpaper, screen saver,
 * alarm and extra-feature screens, and a rate card. onCreate wires both pager buttons and all six
 * cards to the single onClick handler, then starts loading one interstitial and one native ad. The
 * interstitialAd field is state shared between the ad callbacks and onClick. loadInterstitialAd
 * fills or clears it, and onClick shows it on every other counted navigation click. When an ad is
 * shown, the destination opens after the ad closes, and a replacement ad is then requested. The
 * back key and the options menu add an exit dialog, a privacy page, a store page and a share
 * sheet.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdLoadFailureListener;
import app.ads.FinishClickListener;
import app.ads.NativeAdBinder;
import app.clock.fragment.ClockFiveFragment;
import app.clock.fragment.ClockFourFragment;
import app.clock.fragment.ClockOneFragment;
import app.clock.fragment.ClockSevenFragment;
import app.clock.fragment.ClockSixFragment;
import app.clock.fragment.ClockThreeFragment;
import app.clock.fragment.ClockTwoFragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ExtraFeature_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowClock_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowScreenSaver_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowWallpaper_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmsUI.AlaramActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * Acts as the click listener for both pager buttons and all six cards, so onClick tells them apart
 * by view id.
 */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Counts clicks on the wallpaper, alarm, more-feature, screen-saver and set-clock cards. It
     * starts at 0, so the first such click is offered the ad: counts 0, 2 and 4 offer it, while 1
     * and 3 go straight through. The pager buttons and the rate card leave it unchanged.
     */
    public int clickCount;
    public CardView cardSetClock;
    public CardView cardWallpaper;
    public CardView cardScreenSaver;
    public CardView cardRateUs;
    public CardView cardMoreFeature;
    public AppCompatButton changeButton;
    public AppCompatButton changeLeftButton;
    public CardView cardAlarm;
    public ViewPager clockViewPager;
    /**
     * Null until a load succeeds, after a failed load, and once an ad has shown or failed to show.
     * onClick offers an ad only while this is non-null.
     */
    public InterstitialAd interstitialAd;
    /**
     * The page the pager shows; it opens on page 0, so the first right press requests page 1.
     */
    public int clockPosition = 0;

    /**
     * Requests one interstitial for the ad unit named in resources. The result arrives later
     * through the callback, so the field keeps its old value until then. Called from onCreate and
     * from each dismiss callback, so a fresh ad can be ready for the next offered click.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_intersitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // With nothing to show, gated clicks open their screen directly until a later load
                // succeeds.
                MainActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                MainActivity.this.interstitialAd = loadedAd;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        View viewFindViewById = findViewById(R.id.clockViewPager);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(R.id.clockViewPager)");
        this.clockViewPager = (ViewPager) viewFindViewById;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Pages are added in this order, giving indices 0 to 6. The wrap bounds of 0 and 6 in
        // onClick depend on there being exactly seven pages.
        ClockPagerAdapter clockPagerAdapter = new ClockPagerAdapter(supportFragmentManager);
        clockPagerAdapter.addFragment(new ClockOneFragment(), "");
        clockPagerAdapter.addFragment(new ClockTwoFragment(), "");
        clockPagerAdapter.addFragment(new ClockThreeFragment(), "");
        clockPagerAdapter.addFragment(new ClockFourFragment(), "");
        clockPagerAdapter.addFragment(new ClockFiveFragment(), "");
        clockPagerAdapter.addFragment(new ClockSixFragment(), "");
        clockPagerAdapter.addFragment(new ClockSevenFragment(), "");
        this.clockViewPager.setAdapter(clockPagerAdapter);
        // With a limit of 7 and only seven pages, each page stays attached once created instead of
        // being torn down as the user moves away.
        this.clockViewPager.setOffscreenPageLimit(7);
        this.changeButton = findViewById(R.id.changeClock);
        this.changeLeftButton = findViewById(R.id.changeClockLeft);
        // Each of these null checks throws a NullPointerException, so the layout must provide
        // every button and card id looked up above.
        Button button = this.changeButton;
        if (button == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        button.setOnClickListener(this);
        Button button2 = this.changeLeftButton;
        if (button2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        button2.setOnClickListener(this);
        this.cardSetClock = findViewById(R.id.setclcok);
        this.cardWallpaper = findViewById(R.id.btn_Wallpaper);
        this.cardMoreFeature = findViewById(R.id.cvMoreFeature);
        this.cardScreenSaver = findViewById(R.id.cvScreenSaver);
        this.cardRateUs = findViewById(R.id.rateus);
        this.cardAlarm = findViewById(R.id.cvAlram);
        CardView cardView = this.cardSetClock;
        if (cardView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        cardView.setOnClickListener(this);
        CardView cardView2 = this.cardWallpaper;
        if (cardView2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        cardView2.setOnClickListener(this);
        CardView cardView3 = this.cardMoreFeature;
        if (cardView3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        cardView3.setOnClickListener(this);
        CardView cardView4 = this.cardScreenSaver;
        if (cardView4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        cardView4.setOnClickListener(this);
        CardView cardView5 = this.cardAlarm;
        if (cardView5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        cardView5.setOnClickListener(this);
        CardView cardView6 = this.cardRateUs;
        if (cardView6 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        cardView6.setOnClickListener(this);
        // Starts the interstitial load early so it may be ready by the first card click. Until it
        // arrives, card clicks open their screens directly.
        loadInterstitialAd();
        String string = getResources().getString(R.string.admob_native);
        // Native ad content is handed to NativeAdBinder, which is built with this activity.
        AdLoader adLoader = new AdLoader.Builder(this, string)
                .forNativeAd(new NativeAdBinder(this))
                .withAdListener(new AdLoadFailureListener())
                .build();
        // A failed load only reaches AdLoadFailureListener; onCreate finishes and the screen
        // works without the native ad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with a confirmation dialog. setCancelable(false) stops
        // back presses and outside taps from dismissing it, so only its three buttons close it.
        // Yes goes to FinishClickListener, built with this activity; No and Cancel use shared
        // listeners from DialogClickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Exit..!!");
        builder.setIcon(R.drawable.main_icon);
        builder.setMessage("Are you sure,You want to exit");
        builder.setCancelable(false);
        FinishClickListener finishClickListener = new FinishClickListener(this);
        builder.setPositiveButton("Yes", finishClickListener);
        builder.setNegativeButton("No", DialogClickListener.NO_BUTTON);
        builder.setNeutralButton("Cancel", DialogClickListener.CANCEL_BUTTON);
        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "alertDialogBuilder.create()");
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // A null view is rejected through Kotlin's parameter check in the else branch, which
        // throws.
        if (v != null) {
            // Navigation clicks offer the interstitial on every other click
            switch (v.getId()) {
                case R.id.btn_Wallpaper:
                    // Even counts offer the ad. clickCount is raised after the branch whichever
                    // path ran, so the next card click takes the other path.
                    if (this.clickCount % 2 == 0) {
                        if (this.interstitialAd != null) {
                            InterstitialAd shownWallpaperAd = this.interstitialAd;
                            if (shownWallpaperAd != null) {
                                shownWallpaperAd.show(this);
                            }
                            InterstitialAd wallpaperAd = this.interstitialAd;
                            if (wallpaperAd != null) {
                                // On this path the destination opens from
                                // onAdDismissedFullScreenContent(), which also requests the next
                                // interstitial; an ad that fails to show is dropped and leads
                                // there too.
                                // onAdShowedFullScreenContent() clears the field so a shown ad is
                                // never offered twice.
                                wallpaperAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        MainActivity.this.loadInterstitialAd();
                                        MainActivity.this.openWallpaperCategory();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError error) {
                                        // Clearing the field before reusing the dismiss path keeps
                                        // the failed ad from being offered again while the
                                        // replacement loads.
                                        MainActivity.this.interstitialAd = null;
                                        onAdDismissedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        MainActivity.this.interstitialAd = null;
                                    }
                                });
                            }
                        } else {
                            // No ad is loaded, so the screen opens at once. The click still
                            // counts, so the next card click skips the ad.
                            openWallpaperCategory();
                        }
                    } else {
                        openWallpaperCategory();
                    }
                    this.clickCount++;
                    return;
                case R.id.changeClock:
                    // Starts from the page shown, which may have been reached by swiping. From the
                    // last page, 6, a press wraps to 0.
                    this.clockPosition = this.clockViewPager.getCurrentItem();
                    // For example, on page 6 a press sets 0 and smooth-scrolls back across the
                    // pages in between.
                    if (this.clockPosition >= 6) {
                        this.clockPosition = 0;
                        ViewPager viewPager = this.clockViewPager;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(this.clockPosition, true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("clockViewPager");
                            throw null;
                        }
                    }
                    // For example, from page 2 a press requests page 3.
                    int next = this.clockPosition + 1;
                    this.clockPosition = next;
                    ViewPager viewPager2 = this.clockViewPager;
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(next, true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("clockViewPager");
                        throw null;
                    }
                case R.id.changeClockLeft:
                    // The mirror rule: from page 0 a press wraps to the last page, 6.
                    this.clockPosition = this.clockViewPager.getCurrentItem();
                    if (this.clockPosition <= 0) {
                        this.clockPosition = 6;
                        ViewPager viewPager3 = this.clockViewPager;
                        if (viewPager3 != null) {
                            viewPager3.setCurrentItem(6, true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("clockViewPager");
                            throw null;
                        }
                    }
                    // For example, from page 4 a press requests page 3.
                    int previous = this.clockPosition - 1;
                    this.clockPosition = previous;
                    ViewPager viewPager4 = this.clockViewPager;
                    if (viewPager4 != null) {
                        viewPager4.setCurrentItem(previous, true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("clockViewPager");
                        throw null;
                    }
                // Follows the same ad flow as the wallpaper case, with AlaramActivity as the
                // destination.
                case R.id.cvAlram:
                    if (this.clickCount % 2 == 0) {
                        if (this.interstitialAd != null) {
                            InterstitialAd shownAlarmAd = this.interstitialAd;
                            if (shownAlarmAd != null) {
                                shownAlarmAd.show(this);
                            }
                            InterstitialAd alarmAd = this.interstitialAd;
                            if (alarmAd != null) {
                                // The alarm screen opens only after the ad is dismissed or fails
                                // to show. Each of those paths first requests a new interstitial.
                                alarmAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        MainActivity.this.loadInterstitialAd();
                                        MainActivity mainActivity = MainActivity.this;
                                        mainActivity.startActivity(new Intent(mainActivity, (Class<?>) AlaramActivity.class));
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError error) {
                                        MainActivity.this.interstitialAd = null;
                                        onAdDismissedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        MainActivity.this.interstitialAd = null;
                                    }
                                });
                            }
                        } else {
                            startActivity(new Intent(this, (Class<?>) AlaramActivity.class));
                        }
                    } else {
                        startActivity(new Intent(this, (Class<?>) AlaramActivity.class));
                    }
                    this.clickCount++;
                    return;
                // Follows the same ad-gated flow, opening ExtraFeature_Catagory.
                case R.id.cvMoreFeature:
                    if (this.clickCount % 2 == 0) {
                        if (this.interstitialAd != null) {
                            InterstitialAd shownFeatureAd = this.interstitialAd;
                            if (shownFeatureAd != null) {
                                shownFeatureAd.show(this);
                            }
                            InterstitialAd featureAd = this.interstitialAd;
                            if (featureAd != null) {
                                featureAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        MainActivity.this.loadInterstitialAd();
                                        MainActivity mainActivity = MainActivity.this;
                                        mainActivity.startActivity(new Intent(mainActivity, (Class<?>) ExtraFeature_Catagory.class));
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError error) {
                                        MainActivity.this.interstitialAd = null;
                                        onAdDismissedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        MainActivity.this.interstitialAd = null;
                                    }
                                });
                            }
                        } else {
                            startActivity(new Intent(this, (Class<?>) ExtraFeature_Catagory.class));
                        }
                    } else {
                        startActivity(new Intent(this, (Class<?>) ExtraFeature_Catagory.class));
                    }
                    this.clickCount++;
                    return;
                // Follows the same ad-gated flow, opening ShowScreenSaver_Catagory.
                case R.id.cvScreenSaver:
                    if (this.clickCount % 2 == 0) {
                        if (this.interstitialAd != null) {
                            InterstitialAd shownSaverAd = this.interstitialAd;
                            if (shownSaverAd != null) {
                                shownSaverAd.show(this);
                            }
                            InterstitialAd saverAd = this.interstitialAd;
                            if (saverAd != null) {
                                saverAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        MainActivity.this.loadInterstitialAd();
                                        startActivity(new Intent(MainActivity.this, (Class<?>) ShowScreenSaver_Catagory.class));
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError error) {
                                        MainActivity.this.interstitialAd = null;
                                        onAdDismissedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        MainActivity.this.interstitialAd = null;
                                    }
                                });
                            }
                        } else {
                            startActivity(new Intent(this, (Class<?>) ShowScreenSaver_Catagory.class));
                        }
                    } else {
                        startActivity(new Intent(this, (Class<?>) ShowScreenSaver_Catagory.class));
                    }
                    this.clickCount++;
                    return;
                // Not counted in clickCount and not gated by the ad. Tries the store app's market
                // URI first. If no app handles it, the ActivityNotFoundException leads to the web
                // store page for the same package.
                case R.id.rateus:
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                        return;
                    } catch (ActivityNotFoundException unused) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        return;
                    }
                // Follows the same ad-gated flow through openClockCategory. The callback overrides
                // are declared in a different order here, which changes nothing because the SDK
                // calls each one by its event.
                case R.id.setclcok:
                    if (this.clickCount % 2 == 0) {
                        if (this.interstitialAd != null) {
                            InterstitialAd shownClockAd = this.interstitialAd;
                            if (shownClockAd != null) {
                                shownClockAd.show(this);
                            }
                            InterstitialAd clockAd = this.interstitialAd;
                            if (clockAd != null) {
                                clockAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        MainActivity.this.loadInterstitialAd();
                                        MainActivity.this.openClockCategory();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        MainActivity.this.interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError error) {
                                        MainActivity.this.interstitialAd = null;
                                        onAdDismissedFullScreenContent();
                                    }
                                });
                            }
                        } else {
                            openClockCategory();
                        }
                    } else {
                        openClockCategory();
                    }
                    this.clickCount++;
                    return;
                // Any other id that reaches this listener is ignored.
                default:
                    return;
            }
        } else {
            Intrinsics.checkNotNullParameter(v, "v");
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        int itemId = item.getItemId();
        boolean handled = true;
        if (itemId == R.id.Privacypolicy) {
            // If no app can open the page, the exception is caught and printed, so the tap does
            // nothing visible.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://sites.google.com/view/example-developer/"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        } else if (itemId == R.id.rateus) {
            // Unlike the rate card, this goes straight to the web store page with no market URI
            // attempt. The package name is also logged.
            String storeUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Log.d("rateus", "onNavigationItemSelected: " + getPackageName());
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
        } else if (itemId == R.id.share) {
            try {
                // Shares plain text through a chooser. trimIndent drops the blank first and last
                // lines of the literal, leaving the message and the store page for this package.
                // Any exception here is caught and printed.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT",
                        StringsKt.trimIndent("\n                    \nTry this awesome app\n\nhttps://play.google.com/store/apps/details?id="
                        + getPackageName()
                        + "\n                    \n                    \n                    "));
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Used by both the direct path and the post-ad path of the set-clock case, so both open the
     * same screen.
     */
    public final void openClockCategory() {
        startActivity(new Intent(this, (Class<?>) ShowClock_Catagory.class));
    }

    /**
     * Used by both the direct path and the post-ad path of the wallpaper case, so both open the
     * same screen.
     */
    public final void openWallpaperCategory() {
        startActivity(new Intent(this, (Class<?>) ShowWallpaper_Catagory.class));
    }

    /**
     * Holds the seven clock fragments created in onCreate. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * lets only the visible page reach the resumed state; the other pages stay started.
     */
    public static final class ClockPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragments and titles are parallel lists kept in step by addFragment, so index i of each
         * describes page i.
         */
        public final ArrayList<Fragment> fragments;
        public final ArrayList<String> titles;

        public ClockPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // The page count is the number of addFragment calls made before setAdapter, seven
            // here.
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; position must be below getCount. The base
            // FragmentPagerAdapter asks for it only when no fragment for that page is already in
            // the manager, so after the activity is recreated the restored fragments may be used
            // instead.
            return this.fragments.get(position);
        }

        /**
         * Call before setAdapter. Adding a page afterwards would need notifyDataSetChanged before
         * the pager sees it.
         */
        public final void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
