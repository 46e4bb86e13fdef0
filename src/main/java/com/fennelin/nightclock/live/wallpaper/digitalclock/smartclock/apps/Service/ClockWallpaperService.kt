/*
 * Runs an analog clock live wallpaper: each engine redraws every 200 ms on its own handler,
 * filling the surface with a fixed background color and handing the centre, the shared stroke
 * paint, the current time and a face bitmap to a ClockView that draws onto the canvas. The face
 * drawable is chosen on every frame from faceIds, using the index stored under "CLOCKPOTION". The
 * second-hand flag is read once at start and then kept current by the shared-preference listener.
 * Surface size from onSurfaceChanged feeds each frame, and visibility changes and surface
 * destruction start and stop the redraw loop.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.ads.ClockView
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R
import app.prefs.PreferenceHelper
import java.util.Date

class ClockWallpaperService : WallpaperService() {
    /**
     * Eight faces; the index stored under "CLOCKPOTION" must lie in 0..7 because it indexes this
     * array directly.
     */
    private val faceIds = intArrayOf(
        R.drawable.face_1,
        R.drawable.face_2,
        R.drawable.face_3,
        R.drawable.face_4,
        R.drawable.face_5,
        R.drawable.face_6,
        R.drawable.face_7,
        R.drawable.face_8
    )

    override fun onCreateEngine(): Engine = ClockEngine()

    private inner class ClockEngine : Engine(), SharedPreferences.OnSharedPreferenceChangeListener {
        private val prefs: SharedPreferences
        private var showSeconds = false
        private val handColors = intArrayOf(
            Color.RED, 0xFFFFFF, -0x5d43ed
        )
        private val paint: Paint
        private val backgroundColor: Int
        // Bound to the looper of the thread that builds the engine, so every frame and every
        // reschedule runs on that thread.
        private val handler = Handler(Looper.myLooper()!!)
        private val clockFace: ClockView
        private var width = 0
        private var height = 0
        private var running = true
        // Unlocking in finally posts the canvas even if drawFrame throws. Removing queued copies
        // before reposting keeps a single chain alive when onVisibilityChanged also posts this
        // task, and the 200 ms delay gives about five frames a second.
        private val drawTask: Runnable = object : Runnable {
            override fun run() {
                var c: Canvas? = null
                try {
                    c = surfaceHolder.lockCanvas()
                    if (c != null) {
                        drawFrame(c)
                    }
                } finally {
                    if (c != null) surfaceHolder.unlockCanvasAndPost(c)
                }
                handler.removeCallbacks(this)
                if (running) {
                    handler.postDelayed(this, 200)
                }
            }
        }

        init {
            prefs = PreferenceManager.getDefaultSharedPreferences(this@ClockWallpaperService)
            prefs.registerOnSharedPreferenceChangeListener(this)
            showSeconds = prefs.getBoolean("displayHandSec", true)
            paint = Paint()
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 5.0f
            backgroundColor = Color.parseColor("#C0C0C0")
            clockFace = ClockView(this@ClockWallpaperService.applicationContext)
            handler.post(drawTask)
        }

        fun drawFrame(canvas: Canvas) {
            val clockStyle =   PreferenceHelper.getPreference(this@ClockWallpaperService, "CLOCKPOTION", 0)
            canvas.drawColor(backgroundColor)
            // Face diameter is 60% of the surface width: a 1080 px wide surface gives 648 px and a
            // radius of 324.
            val size = (width * 0.6f).toInt()
            val faceId = faceIds[clockStyle as Int]
            // Update center, paint, second-hand flag and time; decode and rescale the face only when the size differs
            clockFace.centerX = width / 2f
            clockFace.centerY = height / 2f
            clockFace.paint = paint
            clockFace.showSeconds = showSeconds
            clockFace.calendar.time = Date()
            // A null backgroundBitmap never equals size, so the first frame always decodes; after
            // that, rebuilds follow only width changes, not a new style index.
            if (size != clockFace.backgroundBitmap?.width) {
                val face = BitmapFactory.decodeResource(clockFace.resources, faceId)
                clockFace.faceBitmap = face
                clockFace.backgroundBitmap = Bitmap.createScaledBitmap(face, size, size, false)
                clockFace.radius = size / 2
            }
            clockFace.draw(canvas)
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            this.width = width
            this.height = height
            super.onSurfaceChanged(holder, format, width, height)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            running = false
            handler.removeCallbacks(drawTask)
            prefs.unregisterOnSharedPreferenceChangeListener(this)
        }

        // Hiding clears the queued frame and stops rescheduling; showing posts one frame that
        // restarts the chain.
        override fun onVisibilityChanged(visible: Boolean) {
            running = visible
            if (visible) handler.post(drawTask) else handler.removeCallbacks(drawTask)
        }

        // Only the second-hand key is tracked here; the face style is re-read on every frame
        // instead.
        override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String) {
            if ("displayHandSec" == key) {
                showSeconds = preferences.getBoolean("displayHandSec", true)
            }
        }
    }
}
