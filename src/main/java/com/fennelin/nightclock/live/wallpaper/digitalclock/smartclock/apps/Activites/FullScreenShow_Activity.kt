/*
 * Shows one full-screen image and offers three actions: opening the system live wallpaper picker
 * for ClockWallpaperService, opening Preview_Activity, or starting ScreenSaverService. In onCreate
 * the "ACTIONNAME" extra chooses the clock list or the nature list, and the saved "CLOCKPOTION" or
 * "NATUREPOSTION" position picks the image within it. The screen saver action stores "clockScreen"
 * in the "mypref" preferences and copies the clock position to "PREVIEWPOSTION" before it starts
 * the service.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.prefs.PreferenceHelper
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.ClockWallpaperService
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.ScreenSaverService

class FullScreenShow_Activity : AppCompatActivity(),View.OnClickListener {

    /**
     * The saved "CLOCKPOTION" position indexes this array, so the order here decides which
     * drawable a stored position shows; positions 0 to 7 are valid.
     */
    val clockResIds = intArrayOf(R.drawable.c_eight,
        R.drawable.c_six,
        R.drawable.c_five,
        R.drawable.c_two,
        R.drawable.c_one,
        R.drawable.c_four,
        R.drawable.c_three,
        R.drawable.c_Seven)


    /**
     * The saved "NATUREPOSTION" position indexes this list in the same way; positions 0 to 5 are
     * valid.
     */
    var natureResIds = arrayListOf(R.drawable.n_one, R.drawable.n_two,
        R.drawable.n_three, R.drawable.n_four, R.drawable.n_five, R.drawable.n_six)

    lateinit var clockImage: ImageView
    lateinit var liveWallpaperLayout: RelativeLayout
    lateinit var previewLayout: RelativeLayout
    lateinit var screenSaverLayout: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_show_)

        clockImage = findViewById(R.id.ivClock)
        liveWallpaperLayout = findViewById(R.id.livewallapper)
        previewLayout = findViewById(R.id.rlPriview)
        screenSaverLayout = findViewById(R.id.rlScreenSaver)

        liveWallpaperLayout.setOnClickListener(this)
        previewLayout.setOnClickListener(this)
        screenSaverLayout.setOnClickListener(this)

        // Both positions fall back to 0 when nothing is stored, which shows the first image of
        // each list.
        val clockPosition = PreferenceHelper.getPreference(this, "CLOCKPOTION",0)
        val naturePosition = PreferenceHelper.getPreference(this, "NATUREPOSTION",0)

         val bundle = intent.extras
        val actionName = bundle?.getString("ACTIONNAME")

        if (bundle != null) {
            clockImage.setImageResource(when {
                actionName.equals("AnalogClocks") -> {
                    clockResIds[clockPosition as Int]
                }
                actionName.equals("NatureWallpaper") -> {
                    natureResIds[naturePosition as Int]
                }
                else -> {
                    // Any other action name leaves onCreate without setting an image; the click
                    // listeners are already attached, so all three actions still work.
                    return
                }
            })
        }
    }

    override fun onClick(view: View?) {
        // These are the same ids that onCreate gave this listener, and the code expects the view
        // to be non-null.
        when (view!!.getId()) {
            R.id.livewallapper -> {
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                // Naming ClockWallpaperService makes the system picker open on this wallpaper
                // rather than on the full list.
                intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(this@FullScreenShow_Activity, ClockWallpaperService::class.java)
                )
                startActivity(intent)
            }

            R.id.rlPriview -> {
                val intent = Intent(this@FullScreenShow_Activity, Preview_Activity::class.java)
                startActivity(intent)
            }

            R.id.rlScreenSaver -> {
                val clockPosition = PreferenceHelper.getPreference(this, "CLOCKPOTION", 0)


                val sharedPref : SharedPreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE)
                val editor : SharedPreferences.Editor = sharedPref.edit()

                editor.putString("ACTIONNAME", "clockScreen")
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply()
                Toast.makeText(this,"Screen Saver set Successfully",Toast.LENGTH_SHORT).show()
                PreferenceHelper.setPreference(this, "PREVIEWPOSTION", clockPosition!!)

                // From Android O (API 26) this start goes through startForegroundService, and the
                // service must then call startForeground soon; older versions use a plain
                // startService.
                if (Build.VERSION.SDK_INT<Build.VERSION_CODES.O) {
                    startService(Intent(this, ScreenSaverService::class.java))
                } else {
                    startForegroundService(Intent(this,ScreenSaverService::class.java))
                }
            }

        }
    }
}
