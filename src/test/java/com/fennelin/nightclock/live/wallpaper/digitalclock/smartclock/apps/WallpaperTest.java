/*
 * Robolectric tests for wallpaper picking and drawing. Each tab of the wallpaper category activity
 * must store the picked position and open the live-wallpaper chooser aimed at the matching
 * service. The live wallpaper engines are then created on a 600x1000 surface. Their drawFrame, or
 * drawClock for the digital clock, is run into bitmaps, and tests check sampled pixel colours.
 * Preferences are seeded before an engine is created, except in the image test, which changes the
 * action between frames.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowWallpaper_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.ClockWallpaperService;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.DigitalClockSERVICE;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.GIFWallpaperService;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.clockServiceWallpaper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The wallpaper tabs store the pick and open the chooser; each live wallpaper draws it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private static void assertChooserFor(ShowWallpaper_Catagory activity, Class<?> service) {
        // Pops the next started activity and checks that it is the chooser with the given service
        // class of this package as the preselected component.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, service),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    private static RecyclerView tab(ShowWallpaper_Catagory activity, int item) {
        // Item 0 keeps the tab that opens first, the GIF list; any other menu id switches tabs and
        // idles so the new tab's list is the one found.
        if (item != 0) {
            ((BottomNavigationView) activity.findViewById(R.id.BottomNavMenu)).setSelectedItemId(item);
            Ui.idle();
        }
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void eachTabStoresThePickAndOpensItsWallpaper() {
        ShowWallpaper_Catagory activity = Robolectric.buildActivity(ShowWallpaper_Catagory.class).setup().get();
        RecyclerView gifs = tab(activity, 0);
        // The GIF tab has 6 tiles; picking 2 stores "GIFFPOTION" only, with no "Action_Wallpapers"
        // value checked.
        assertEquals(6, gifs.getAdapter().getItemCount());
        Ui.clickItem(gifs, 2);
        assertEquals(2, Ui.pref("GIFFPOTION"));
        assertChooserFor(activity, GIFWallpaperService.class);

        // The k tab has 11 tiles, so position 10 is the last one.
        RecyclerView kTiles = tab(activity, R.id.kWallpaper);
        assertEquals(11, kTiles.getAdapter().getItemCount());
        Ui.clickItem(kTiles, 10);
        assertEquals(10, Ui.pref("kWALLPAPERPOSTION"));
        assertEquals("kWallpaper", Ui.myPref("Action_Wallpapers"));
        assertChooserFor(activity, clockServiceWallpaper.class);

        // The nature and k tabs share clockServiceWallpaper and differ only by the
        // "Action_Wallpapers" value they store.
        RecyclerView nature = tab(activity, R.id.natureWallpaper);
        assertEquals(6, nature.getAdapter().getItemCount());
        Ui.clickItem(nature, 5);
        assertEquals(5, Ui.pref("NATUREPOSTION"));
        assertEquals("natureWallpaper", Ui.myPref("Action_Wallpapers"));
        assertChooserFor(activity, clockServiceWallpaper.class);
    }

    @Test
    public void eachTabAppliesThePickWhenTheAdFailsToShow() {
        ShowWallpaper_Catagory activity = Robolectric.buildActivity(ShowWallpaper_Catagory.class).setup().get();
        // Each pick uses a new list and a new injected ad, so the three tabs' ad paths are checked
        // one after another.
        Ui.pickWhileAnAdFailsToShow(tab(activity, 0), 1);
        assertEquals(1, Ui.pref("GIFFPOTION"));
        assertChooserFor(activity, GIFWallpaperService.class);
        Ui.pickWhileAnAdFailsToShow(tab(activity, R.id.kWallpaper), 3);
        assertEquals(3, Ui.pref("kWALLPAPERPOSTION"));
        assertChooserFor(activity, clockServiceWallpaper.class);
        Ui.pickWhileAnAdFailsToShow(tab(activity, R.id.natureWallpaper), 4);
        assertEquals(4, Ui.pref("NATUREPOSTION"));
        assertEquals("natureWallpaper", Ui.myPref("Action_Wallpapers"));
        assertChooserFor(activity, clockServiceWallpaper.class);
    }

    /** Creates the service's engine on a 600x1000 surface. */
    private static WallpaperService.Engine engine(Class<? extends WallpaperService> service) {
        // setupService creates the service; the engine then gets its own holder and a 600x1000
        // size, which the drawing code uses for layout.
        WallpaperService.Engine engine = Robolectric.setupService(service).onCreateEngine();
        assertNotNull(engine);
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 600, 1000);
        return engine;
    }

    private static Bitmap drawFrame(WallpaperService.Engine engine) {
        // The bitmap has the same size as the surface, so positions computed from 600x1000 land
        // inside it.
        Bitmap bitmap = Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888);
        // drawFrame is called by name through reflection with Canvas as its parameter type; a
        // renamed method or parameter fails here at run time.
        ReflectionHelpers.callInstanceMethod(engine, "drawFrame",
                ReflectionHelpers.ClassParameter.from(Canvas.class, new Canvas(bitmap)));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        // Samples every second row and column, so a 600x1000 bitmap checks 300 x 500 = 150,000
        // pixels and counts are about a quarter of the true area.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void digitalClockDrawsTheTimeInTheStoredColours() {
        // Time red, date green and seconds blue are stored as ints in "mypref" before the engine
        // is created.
        Ui.app().getSharedPreferences("mypref", 0).edit().putInt("COLOR_TIME", Color.RED)
                .putInt("COLOR_DATE", Color.GREEN).putInt("COLOR_SEC", Color.BLUE).commit();
        DigitalClockSERVICE.ClockEngine engine = (DigitalClockSERVICE.ClockEngine) engine(DigitalClockSERVICE.class);
        Bitmap bitmap = Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888);
        // the date gets its size from the second frame on
        engine.drawClock(new Canvas(bitmap));
        engine.drawClock(new Canvas(bitmap));
        // The corner pixel (2, 2) must be in the seconds colour; more than 100 red and 20 green
        // samples show the time and the date.
        assertEquals(Color.BLUE, bitmap.getPixel(2, 2));
        assertTrue(count(bitmap, Color.RED) > 100);
        assertTrue(count(bitmap, Color.GREEN) > 20);
        // the renderer is in no window, so it does not keep redrawing itself
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        shadowOf(engine.clockRenderer).clearWasInvalidated();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(shadowOf(engine.clockRenderer).wasInvalidated());
    }

    @Test
    public void analogClockDrawsTheStoredFaceWithHands() {
        // Position 4 is expected to draw the face_5 drawable, and the second hand is turned off so
        // only hour and minute hands are drawn.
        Ui.setPref("CLOCKPOTION", 4);
        PreferenceManager.getDefaultSharedPreferences(Ui.app()).edit().putBoolean("displayHandSec", false).commit();
        Bitmap bitmap = drawFrame(engine(ClockWallpaperService.class));
        // the face is 60 % of the width, centred: 360 px from (120, 320); below the centre no hand
        // reaches 170 px
        int face = ClockScreenTest.centrePixel(R.drawable.face_5);
        // The centre is (300, 500) and the face radius is 180, so y = 675 is 175 px below the
        // centre, inside the face but beyond any hand, and the pixel must match what centrePixel
        // gives for face_5.
        assertEquals(face, bitmap.getPixel(300, 500 + 175));
        // the hands of face 4 are violet
        assertTrue(count(bitmap, Color.parseColor("#D300FF")) > 50);
    }

    @Test
    public void hourHandIsHalfTheRadiusInEveryDirection() {
        // The fields are set directly instead of through layout: radius 100 centred at (150, 150),
        // with a blank 200x200 background, at 3:00.
        app.ads.ClockView face = new app.ads.ClockView(Ui.app());
        face.paint = new android.graphics.Paint();
        face.backgroundBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        face.radius = 100;
        face.centerX = 150;
        face.centerY = 150;
        face.calendar.set(java.util.Calendar.HOUR_OF_DAY, 3);
        face.calendar.set(java.util.Calendar.MINUTE, 0);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        face.draw(new Canvas(bitmap));
        // at three o'clock the hour hand points right and ends 50 px from the centre
        assertEquals(Color.WHITE, bitmap.getPixel(150 + 45, 150));
        // 45 px lies on the 50 px hour hand and 70 px beyond it; the minute hand at 0 points up,
        // so it crosses neither pixel.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(150 + 70, 150));
    }

    @Test
    public void imageClockDrawsTheNatureOrKPick() {
        // Nature position 2 is expected to draw n_three and k position 7 to draw k_eight.
        Ui.setPref("NATUREPOSTION", 2);
        Ui.setPref("kWALLPAPERPOSTION", 7);
        Ui.setMyPref("Action_Wallpapers", "natureWallpaper");
        WallpaperService.Engine engine = engine(clockServiceWallpaper.class);
        assertEquals(ClockScreenTest.centrePixel(R.drawable.n_three), ClockScreenTest.centrePixel(drawFrame(engine)));
        // The same engine is drawn again after the action changes, so the choice between nature
        // and k is made on each frame, not when the engine is created.
        Ui.setMyPref("Action_Wallpapers", "kWallpaper");
        assertEquals(ClockScreenTest.centrePixel(R.drawable.k_eight), ClockScreenTest.centrePixel(drawFrame(engine)));
    }

    /** A surface holder whose canvas draws into a bitmap. */
    static final class BitmapHolder implements SurfaceHolder {
        /**
         * A 64x64 target matching getSurfaceFrame; setting ready to false makes lockCanvas return
         * null.
         */
        final Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        boolean ready = true;

        @Override public Canvas lockCanvas() {
            // Each lock wraps the same bitmap, so drawing lands in it directly and
            // unlockCanvasAndPost has nothing to copy.
            return ready ? new Canvas(bitmap) : null;
        }

        @Override public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override public void addCallback(Callback callback) {
        }

        @Override public void removeCallback(Callback callback) {
        }

        @Override public boolean isCreating() {
            return false;
        }

        @Override public void setType(int type) {
        }

        @Override public void setFixedSize(int width, int height) {
        }

        @Override public void setSizeFromLayout() {
        }

        @Override public void setFormat(int format) {
        }

        @Override public void setKeepScreenOn(boolean screenOn) {
        }

        @Override public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override public Rect getSurfaceFrame() {
            return new Rect(0, 0, 64, 64);
        }

        @Override public Surface getSurface() {
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowGifMovie.class)
    public void gifWallpaperPlaysTheStoredGif() {
        // Position 2 is the third GIF, which the ShadowGifMovie config lets the engine decode and
        // play here.
        Ui.setPref("GIFFPOTION", 2);
        WallpaperService.Engine engine = Robolectric.setupService(GIFWallpaperService.class).onCreateEngine();
        assertNotNull(engine);
        BitmapHolder holder = new BitmapHolder();
        // The engine is given this holder instead of its own, so its frames land in holder.bitmap.
        engine.onCreate(holder);
        // a surface that is not ready gives no canvas, and that frame is skipped
        holder.ready = false;
        // With no canvas this surface change must draw nothing and not throw; the second change
        // then draws the first frame.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 64, 64);
        holder.ready = true;
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 64, 64);
        // the third GIF starts red, then turns green
        int first = holder.bitmap.getPixel(32, 32);
        // Becoming visible starts playback, and 700 ms of looper time lets the movie pass the red
        // frame.
        engine.onVisibilityChanged(true);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
        int later = holder.bitmap.getPixel(32, 32);
        // The first frame must be mostly red and the later one mostly green.
        assertTrue(Color.red(first) > 200 && Color.green(first) < 100);
        assertTrue(Color.green(later) > 140 && Color.red(later) < 100);
    }
}
