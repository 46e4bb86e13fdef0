/*
 * Runs a live wallpaper whose engine reads its display settings from two SharedPreferences stores
 * once, in its constructor, and then redraws a clock through ClockView on the wallpaper surface.
 * One Runnable, drawTask, runs on a Handler tied to the constructing thread's looper, draws a
 * frame and reposts itself while the visible flag is set. onVisibilityChanged and
 * onSurfaceDestroyed start or stop that loop, and onSurfaceChanged records the size used to center
 * the clock.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import app.clock.ClockView;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalClockSERVICE extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    public final class ClockEngine extends Engine {
        /**
         * Every post and removeCallbacks for drawTask goes through this handler, so frames are
         * drawn on the looper thread that built the engine.
         */
        public final Handler handler;
        public int timeColor;
        public int dateColor;
        public int secondColor;
        /**
         * Read by drawTask to decide whether to schedule the next frame.
         */
        public boolean visible;
        public boolean showSecondHand;
        public boolean showDate;
        /**
         * Stays 0 until the first onSurfaceChanged, so frames drawn before that are centered at
         * (0, 0).
         */
        public int screenWidth;
        public int screenHeight;
        public final Paint digPaint;
        public final ClockView clockRenderer;
        public final SharedPreferences prefs;
        public final SharedPreferences defaultPrefs;
        public String fontName;
        /**
         * The same Runnable instance is posted and removed, so removeCallbacks can cancel a
         * pending frame.
         */
        public final Runnable drawTask;

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int hight) {
            this.screenWidth = width;
            this.screenHeight = hight;
            super.onSurfaceChanged(holder, format, width, hight);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing the flag stops a frame that is already running from rescheduling itself,
            // and removeCallbacks drops the frame that is waiting.
            this.visible = false;
            this.handler.removeCallbacks(this.drawTask);
        }

        public final void drawClock(Canvas canvas) {
            ClockView renderer = this.clockRenderer;
            // Integer division happens before the float conversion, so a width of 1081 gives
            // 540.0.
            float centerX = this.screenWidth / 2;
            float centerY = this.screenHeight / 2;
            Paint paint = this.digPaint;
            boolean showSecondHand = this.showSecondHand;
            boolean showDate = this.showDate;
            int timeColor = this.timeColor;
            int secondColor = this.secondColor;
            // A null fontName ends the frame with a NullPointerException before any renderer field
            // is set.
            if (this.fontName == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                int dateColor = this.dateColor;
                // The shared renderer's fields are overwritten on every frame, so the current
                // surface size and the settings read at construction apply each time.
                renderer.x = centerX;
                renderer.y = centerY;
                renderer.paint = paint;
                renderer.showTime = showSecondHand;
                renderer.showDate = showDate;
                renderer.timeColor = timeColor;
                renderer.secColor = secondColor;
                renderer.dateColor = dateColor;
                renderer.draw(canvas);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visibe) {
            this.visible = visibe;
            if (this.visible) {
                // Even if this post stacks on a frame that is already pending, drawTask removes
                // its own pending callbacks before it reposts, so only one frame stays queued.
                this.handler.post(this.drawTask);
            } else {
                this.handler.removeCallbacks(this.drawTask);
            }

        }

        public ClockEngine() {
            super();
            // Looper.myLooper returns null on a thread without a looper, and then construction
            // fails.
            Looper looper = Looper.myLooper();
            if (looper == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                this.handler = new Handler(looper);
                this.drawTask = new Runnable() {
                    @Override
                    public final void run() {
                        SurfaceHolder holder = DigitalClockSERVICE.ClockEngine.this.getSurfaceHolder();
                        Canvas canvas = null;

                        try {
                            // lockCanvas can return null, for example when no surface exists yet;
                            // the frame is then skipped but the loop still reschedules.
                            canvas = holder.lockCanvas();
                            if (canvas != null) {
                                DigitalClockSERVICE.ClockEngine.this.drawClock(canvas);
                            }
                        } finally {
                            // Running in finally posts the locked canvas even if drawClock throws.
                            if (canvas != null) {
                                holder.unlockCanvasAndPost(canvas);
                            }

                        }

                        // redraw every 200 ms while the wallpaper is visible
                        ClockEngine.this.handler.removeCallbacks(ClockEngine.this.drawTask);
                        // The removeCallbacks just above keeps at most one frame queued, and a
                        // false flag ends the loop here.
                        if (DigitalClockSERVICE.ClockEngine.this.visible) {
                            ClockEngine.this.handler.postDelayed(ClockEngine.this.drawTask, 200L);
                        }

                    }
                };
                // Set before the first post, so the loop continues until a visibility or surface
                // callback clears it.
                this.visible = true;

                // The default store holds the second-hand and date toggles, and "mypref" holds the
                // colors and font; changes made later reach only a newly created engine.
                this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(DigitalClockSERVICE.this);
                this.prefs = getSharedPreferences("mypref", MODE_PRIVATE);
                this.showSecondHand = this.defaultPrefs.getBoolean("DISPLAY_HAND_SEC_KEY", true);
                this.showDate = this.defaultPrefs.getBoolean("DISPLAY_DATE_KEY", true);
                this.showDate = this.defaultPrefs.getBoolean("DISPLAY_DATE_KEY", true);
                // Each getInt falls back to its literal when the key is missing.
                this.timeColor = this.prefs.getInt("COLOR_TIME", -16733369);
                Log.e("color", "" + this.timeColor);
                this.dateColor = this.prefs.getInt("COLOR_DATE", -16733369);
                Log.d("colorValue", "" + this.timeColor);
                this.secondColor = this.prefs.getInt("COLOR_SEC", -15658735);
                this.fontName = this.prefs.getString("FONTS", "1");
                // Antialiased stroke paint with width 5, passed to the renderer on every frame.
                this.digPaint = new Paint();
                this.digPaint.setAntiAlias(true);
                this.digPaint.setStyle(Paint.Style.STROKE);
                this.digPaint.setStrokeWidth(5.0F);
                Context applicationContext = DigitalClockSERVICE.this.getApplicationContext();
                this.clockRenderer = new ClockView(applicationContext);
                // Starts the loop at once, before any surface callback has arrived.
                this.handler.post(this.drawTask);
            }
        }
    }
}
