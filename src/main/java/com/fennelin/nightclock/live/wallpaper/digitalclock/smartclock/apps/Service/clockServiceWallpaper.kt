/*
 * Runs a second analog clock live wallpaper whose face comes from one of two drawable sets. A
 * per-engine loop redraws every 200 ms. Each frame reads the stored choices, fills a fixed
 * background color and passes the centre, a size of 60% of the width, the current time, the shared
 * paint, handColors, the chosen drawable and the second-hand flag to BitmapFaceView.updateFace
 * before drawing it. The second-hand flag is read at start and kept current by a shared-preference
 * listener. Surface size, visibility and surface destruction drive the loop through the engine's
 * lifecycle callbacks.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.service.wallpaper.WallpaperService
import android.content.SharedPreferences
import android.view.SurfaceHolder
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R
import app.clock.BitmapFaceView
import app.prefs.PreferenceHelper
import java.util.Date

class clockServiceWallpaper : WallpaperService() {
    /**
     * Six nature faces indexed by "NATUREPOSTION", which must lie in 0..5.
     */
    private val hourIds = intArrayOf(
        R.drawable.n_one,
        R.drawable.n_two,
        R.drawable.n_three,
        R.drawable.n_four,
        R.drawable.n_five,
        R.drawable.n_six
        )

    /**
     * Eleven dial faces indexed by "kWALLPAPERPOSTION", which must lie in 0..10.
     */
    private val dialIds = intArrayOf(
        R.drawable.k_one,
        R.drawable.k_two,
        R.drawable.k_three,
        R.drawable.k_four,
        R.drawable.k_five,
        R.drawable.k_six,
        R.drawable.k_seven,
        R.drawable.k_eight,
        R.drawable.k_nine,
        R.drawable.k_ten,
        R.drawable.k_evelen
    )

    override fun onCreateEngine(): Engine = ThemedClockEngine()

    private inner class ThemedClockEngine : Engine(), SharedPreferences.OnSharedPreferenceChangeListener {
        private val prefs: SharedPreferences
        private var showSeconds = false
        private val handColors = intArrayOf(
            Color.RED, Color.WHITE, -0x5d43ed
        )
        private val paint: Paint
        private val backgroundColor: Int
        private val handler = Handler(Looper.myLooper()!!)
        private val faceView: BitmapFaceView
        private var width = 0
        private var height = 0
        private var running = true
        // Unlocking in finally posts the canvas even if drawing throws. Clearing queued copies
        // before reposting every 200 ms keeps only one chain alive.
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
            prefs = PreferenceManager.getDefaultSharedPreferences(this@clockServiceWallpaper)
            prefs.registerOnSharedPreferenceChangeListener(this)
            showSeconds = prefs.getBoolean("displayHandSec", true)
            paint = Paint()
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 5.0f
            backgroundColor = Color.parseColor("#C0C0C0")
            faceView = BitmapFaceView(this@clockServiceWallpaper.applicationContext)
            handler.post(drawTask)
        }

        fun drawFrame(canvas: Canvas) {

            // Both indices and the "mypref" string are read on every frame, so changes made
            // elsewhere show up within about 200 ms without any listener.
            val clockSty =  PreferenceHelper.getPreference(this@clockServiceWallpaper,
                "NATUREPOSTION", 0)

            val dialStyle =   PreferenceHelper.getPreference(this@clockServiceWallpaper,
                "kWALLPAPERPOSTION", 0)



            // A missing "Action_Wallpapers" value defaults to an empty string, which does not
            // contain "natureWallpaper", so the dial set is used. Only the chosen set's index
            // matters: with nature selected and NATUREPOSTION set to 2, n_three is drawn.
            if  (this@clockServiceWallpaper.getSharedPreferences("mypref", MODE_PRIVATE).getString(
                    "Action_Wallpapers", ""
                )!!.contains("natureWallpaper")) {
                canvas.drawColor(backgroundColor)
                faceView.updateFace(
                    width / 2f,
                    height / 2f,
                    (width * 0.6f).toInt(),
                    Date(),
                    paint,
                    handColors,
                    hourIds[clockSty as Int],
                    showSeconds
                )
            } else {

                canvas.drawColor(backgroundColor)
                faceView.updateFace(
                    width / 2f,
                    height / 2f,
                    (width * 0.6f).toInt(),
                    Date(),
                    paint,
                    handColors,
                    dialIds[dialStyle as Int],
                    showSeconds
                )
            }

            faceView.draw(canvas)

        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            this.width = width
            this.height = height
            super.onSurfaceChanged(holder, format, width, height)
        }

        // Stops the loop and drops the listener. Only a later visibility change restarts drawing,
        // and showSeconds then keeps its last value.
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            running = false
            handler.removeCallbacks(drawTask)
            prefs.unregisterOnSharedPreferenceChangeListener(this)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            running = visible
            if (visible) handler.post(drawTask) else handler.removeCallbacks(drawTask)
        }

        // Only the second-hand key is handled here; face choices are polled in drawFrame.
        override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String) {
            if ("displayHandSec" == key) {
                showSeconds = preferences.getBoolean("displayHandSec", true)
            }
        }
    }
}
