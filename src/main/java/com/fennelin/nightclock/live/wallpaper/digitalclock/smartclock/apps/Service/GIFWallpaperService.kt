/*
 * Plays an animated Movie resource as a live wallpaper. onCreateEngine picks one of six raw
 * resources by the index stored under "GIFFPOTION" and hands the decoded Movie to a GifEngine. The
 * engine stretches the movie to the surface and redraws every 40 ms while visible. The playback
 * position comes from elapsed uptime since the first frame, wrapped by the movie's duration, so
 * the animation loops.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service

import android.graphics.Canvas
import android.graphics.Movie
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R
import app.prefs.PreferenceHelper

class GIFWallpaperService : WallpaperService() {



    /**
     * Any exception here, such as an index outside 0..5, a stored value that is not an Int or an
     * unreadable resource, makes the service return null instead of an engine.
     */
    override fun onCreateEngine(): Engine? {
        return try {
            val wallpaperAssets = listOf(
                R.raw.mountain_on, R.raw.snow, R.raw.three, R.raw.four,R.raw.five,R.raw.six
            )

            val wallpaperList: MutableList<Int> = ArrayList(wallpaperAssets)


            val gifPostion = PreferenceHelper.getPreference(this,
                "GIFFPOTION", 0)


            val movieLoad = resources.getMovie(wallpaperList[gifPostion as Int])

            GifEngine(movieLoad)
        } catch (e: Exception) {
            null
        }

    }

    private inner class GifEngine(private val movie: Movie) : Engine() {
        /**
         * Assigned in onCreate; drawFrame dereferences it, so no frame may be drawn before
         * onCreate has run.
         */
        private var holder: SurfaceHolder? = null
        private val handler: Handler
        private var visible = false
        private var startTime: Long = 0
        private var scaleX = 0f
        private var scaleY = 0f
        /**
         * -1 means no frame has been drawn yet, so the first drawFrame starts at position 0 and
         * records startTime.
         */
        private var movieTime = -1
        private fun drawFrame() {
            val duration = movie.duration()
            if (movieTime == -1) {
                movieTime = 0
                startTime = SystemClock.uptimeMillis()
            } else {
                // Elapsed uptime wraps by duration: with a 2000 ms movie and 4500 ms elapsed,
                // movieTime is 500.
                movieTime = ((SystemClock.uptimeMillis() - startTime) % duration).toInt()
            }
            var canvas: Canvas? = null
            try {
                // No canvas while the surface is changing or not ready: the frame is skipped, and
                // onSurfaceChanged draws again once it is.
                canvas = holder!!.lockCanvas() ?: return
                canvas.save()
                // Each axis is scaled on its own, so a 540x960 movie on a 1080x2400 surface gets
                // 2.0 and 2.5 and its aspect ratio is not kept.
                canvas.scale(scaleX, scaleY)
                movie.draw(canvas, 0f, 0f)
                canvas.restore()
                movie.setTime(movieTime)
            } finally {
                if (canvas != null) {
                    holder!!.unlockCanvasAndPost(canvas)
                }
            }
            // Clearing queued copies before reposting keeps a single 40 ms chain, about 25 frames
            // a second, even when onVisibilityChanged or onSurfaceChanged also triggered a draw.
            handler.removeCallbacks(drawTask)
            if (visible) {
                handler.postDelayed(drawTask, 40)
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            holder = surfaceHolder
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder, format: Int, width: Int,
            height: Int
        ) {
            super.onSurfaceChanged(holder, format, width, height)
            scaleX = width / (1f * movie.width())
            scaleY = height / (1f * movie.height())
            drawFrame()
        }

        override fun onDestroy() {
            super.onDestroy()
            handler.removeCallbacks(drawTask)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            if (visible) {
                handler.post(drawTask)
            } else {
                handler.removeCallbacks(drawTask)
            }
        }

        private val drawTask = Runnable { drawFrame() }

        init {
            handler = Handler(Looper.myLooper()!!)
        }
    }
}
