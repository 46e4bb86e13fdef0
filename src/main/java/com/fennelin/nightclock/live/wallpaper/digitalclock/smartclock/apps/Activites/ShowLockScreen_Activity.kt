/*
 * Shows a full-screen lock-screen display whose content is chosen by the string stored under
 * ACTIONNAME in the "mypref" preferences. The options are an analog clock, a coloured edge text,
 * an emoji image, or, for any other value including a missing key, the text-clock layout. Each
 * mode reads its own saved index through PreferenceHelper and uses it to pick a drawable or text
 * colour; an index no branch handles leaves the layout's defaults in place. Day and date text are
 * set once here and not updated afterwards. Two seconds after onCreate a posted runnable acquires
 * a wake lock and adds window flags that wake the screen and show it over the keyguard; onDestroy
 * cancels that runnable and releases the lock if it is still held.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.customanalogclockview.CustomAnalogClock
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R
import app.prefs.PreferenceHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class ShowLockScreen_Activity : AppCompatActivity() {
    lateinit var analogClock: CustomAnalogClock
    lateinit var clockScreenLayout: LinearLayout
    lateinit var screenImages: ImageView
    lateinit var edgeText: TextView
    lateinit var dayText: TextView
    lateinit var dateText: TextView
    lateinit var clockText: TextView
    lateinit var clockTwoText: TextView
    lateinit var clockThreeText: TextView
    lateinit var powerManager: PowerManager
    lateinit var wakeLock: PowerManager.WakeLock
    /**
     * Holds the index read for whichever mode onCreate picked. One field serves all four
     * preference keys, so its meaning depends on ACTIONNAME.
     */
    var position = 0
    /**
     * Bound to the main looper so the delayed runnable in onCreate runs on the UI thread, where
     * window flags may be changed. onDestroy clears every message pending on this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Window features must be requested before any content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_show_lock_screen_)
        getSharedPreferences("PRIVATE", MODE_PRIVATE)

        // The `as` casts throw if an id is missing from the layout or names a view of another
        // type.
        screenImages = findViewById<View>(R.id.IVScreenImages) as ImageView
        edgeText = findViewById<TextView>(R.id.tvEdge)
        clockScreenLayout = findViewById<LinearLayout>(R.id.clcokscreen)
        dayText = findViewById<View>(R.id.day_scree) as TextView
        clockText = findViewById<View>(R.id.textClock) as TextView
        clockTwoText = findViewById<View>(R.id.textClock_two) as TextView
        clockThreeText = findViewById<View>(R.id.textClock_three) as TextView
        analogClock = findViewById<CustomAnalogClock>(R.id.customAnalogClock)
        dateText = findViewById(R.id.completedate_screen)
        // "EEE" gives the abbreviated day name in the default locale. It is formatted once, so the
        // text stays on that day if the activity is still open past midnight.
        val dfDay: DateFormat = SimpleDateFormat("EEE")
        val calendarDay = Calendar.getInstance()
        val currentDay = dfDay.format(calendarDay.time)
        dayText.text = currentDay
        // Gives the unpadded day of month, the abbreviated month name and the four-digit year,
        // joined by " : ".
        val dateFormat: DateFormat = SimpleDateFormat("d : MMM : yyyy")
        val calendar = Calendar.getInstance()
        val currentDate = dateFormat.format(calendar.time)
        dateText.text = currentDate
        // A missing key yields "No name defined", which no branch matches, so the else branch
        // (text clock) is the default mode.
        val preferences = getSharedPreferences("mypref", MODE_PRIVATE)
        val names = preferences.getString("ACTIONNAME", "No name defined")
        Log.d("checkscreen", "onCreate: $names")
        // Default colour for branches that apply colorCode without assigning it: edge position 4
        // and text-clock position 6 both end up with "#2196F3".
        var colorCode = "#2196F3"
        when (names) {
            "clockScreen" -> {
                screenImages.visibility = View.INVISIBLE
                edgeText.visibility = View.INVISIBLE
                clockScreenLayout.visibility = View.INVISIBLE
                analogClock.visibility = View.VISIBLE
                // The `as Int` cast throws if the stored value is not an Int; 0 is the fallback
                // when nothing is stored.
                position = PreferenceHelper.getPreference(this@ShowLockScreen_Activity, "PREVIEWPOSTION", 0) as Int
                // The indices do not follow the drawable names in order (0 uses c_eight, 4 uses
                // c_one, 7 uses c_Seven). Only the dial changes; the hands and trailing arguments
                // are the same in every case. Any other index leaves the clock visible but never
                // calls init.
                when (position) {
                    0 -> analogClock.init(
                        this@ShowLockScreen_Activity, R.drawable.c_eight, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2, 0, false, false
                    )

                    1 -> analogClock.init(
                        this@ShowLockScreen_Activity, R.drawable.c_six, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2, 0, false, false
                    )

                    2 -> analogClock.init(
                        this@ShowLockScreen_Activity, R.drawable.c_five, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2, 0, false, false
                    )

                    3 -> analogClock.init(
                        this@ShowLockScreen_Activity, R.drawable.c_two, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2, 0, false, false
                    )

                    4 -> analogClock.init(
                        this@ShowLockScreen_Activity, R.drawable.c_one, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2, 0, false, false
                    )

                    5 -> analogClock.init(
                        this@ShowLockScreen_Activity, R.drawable.c_four, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2, 0, false, false
                    )

                    6 -> analogClock.init(
                        this@ShowLockScreen_Activity, R.drawable.c_three, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2, 0, false, false
                    )

                    7 -> analogClock.init(
                        this@ShowLockScreen_Activity, R.drawable.c_Seven, R.drawable.needle_hr_2,
                        R.drawable.needle_mint_2, R.drawable.needle_sec_2, 0, false, false
                    )
                }
                // Only a known dial starts ticking
                if (position in 0..7) {
                    analogClock.setAutoUpdate(true)
                }
            }

            "EdgeScreen" -> {
                screenImages.visibility = View.INVISIBLE
                edgeText.visibility = View.VISIBLE
                clockScreenLayout.visibility = View.INVISIBLE
                analogClock.visibility = View.INVISIBLE
                // The key is spelled "EDGHEPOSTION" and must match the spelling used wherever it
                // is written.
                position = PreferenceHelper.getPreference(this@ShowLockScreen_Activity, "EDGHEPOSTION", 0) as Int
                // Position 0, the fallback, and anything above 6 match no case, so the edge text
                // keeps its layout colour.
                when (position) {
                    1 -> {
                        colorCode = "#FF9800"
                        edgeText.setTextColor(Color.parseColor(colorCode))
                    }

                    2 -> {
                        colorCode = "#F44336"
                        edgeText.setTextColor(Color.parseColor(colorCode))
                    }

                    3 -> {
                        colorCode = "#4CAF50"
                        edgeText.setTextColor(Color.parseColor(colorCode))
                    }

                    // colorCode is not reassigned here, so this applies the default "#2196F3".
                    4 -> edgeText.setTextColor(Color.parseColor(colorCode))
                    5 -> {
                        colorCode = "#00BCD4"
                        edgeText.setTextColor(Color.parseColor(colorCode))
                    }

                    6 -> {
                        colorCode = "#673AB7"
                        edgeText.setTextColor(Color.parseColor(colorCode))
                    }
                }
                Log.d("checkscreen", "onCreate: edge")
            }

            "EmojiScreen" -> {
                screenImages.visibility = View.VISIBLE
                edgeText.visibility = View.INVISIBLE
                clockScreenLayout.visibility = View.INVISIBLE
                analogClock.visibility = View.INVISIBLE
                // Indices 0..7 each select one emoji; any other value keeps the image set in the
                // layout.
                position = PreferenceHelper.getPreference(this@ShowLockScreen_Activity, "SCREENSAVER", 0) as Int
                when (position) {
                    0 -> screenImages.setImageResource(R.drawable.ic_cool)
                    1 -> screenImages.setImageResource(R.drawable.ic_crying)
                    2 -> screenImages.setImageResource(R.drawable.ic_happy)
                    3 -> screenImages.setImageResource(R.drawable.ic_laughing)
                    4 -> screenImages.setImageResource(R.drawable.ic_dissapointment)
                    5 -> screenImages.setImageResource(R.drawable.ic_shocked)
                    6 -> screenImages.setImageResource(R.drawable.ic_tongue)
                    7 -> screenImages.setImageResource(R.drawable.ic_wink)
                }
                Log.d("checkscreen", "onCreate: emoji")
            }

            else -> {
                screenImages.visibility = View.INVISIBLE
                edgeText.visibility = View.INVISIBLE
                clockScreenLayout.visibility = View.VISIBLE
                analogClock.visibility = View.INVISIBLE
                // Position 0, the fallback, matches no case below, so all five text views keep
                // their layout colours.
                position = PreferenceHelper.getPreference(this@ShowLockScreen_Activity, "SCREENPOSTION", 0) as Int
                when (position) {
                    1 -> {
                        colorCode = "#FFC107"
                        clockText.setTextColor(Color.parseColor("#FFC107"))
                        clockTwoText.setTextColor(Color.parseColor("#FFC107"))
                        clockThreeText.setTextColor(Color.parseColor("#FFC107"))
                        dayText.setTextColor(Color.parseColor("#FFC107"))
                        // colorCode was just set to the same literal, so the date matches the
                        // other four views.
                        dateText.setTextColor(Color.parseColor(colorCode))
                    }

                    2 -> {
                        colorCode = "#3F51B5"
                        clockText.setTextColor(Color.parseColor("#3F51B5"))
                        clockThreeText.setTextColor(Color.parseColor("#3F51B5"))
                        clockTwoText.setTextColor(Color.parseColor("#3F51B5"))
                        dayText.setTextColor(Color.parseColor("#3F51B5"))
                        dateText.setTextColor(Color.parseColor(colorCode))
                    }

                    3 -> {
                        clockThreeText.setTextColor(Color.parseColor("#4CAF50"))
                        clockText.setTextColor(Color.parseColor("#4CAF50"))
                        clockTwoText.setTextColor(Color.parseColor("#4CAF50"))
                        dayText.setTextColor(Color.parseColor("#4CAF50"))
                        colorCode = "#4CAF50"
                        dateText.setTextColor(Color.parseColor(colorCode))
                    }

                    4 -> {
                        clockThreeText.setTextColor(Color.parseColor("#FF5722"))
                        colorCode = "#FF5722"
                        clockText.setTextColor(Color.parseColor("#FF5722"))
                        clockTwoText.setTextColor(Color.parseColor("#FF5722"))
                        dayText.setTextColor(Color.parseColor("#FF5722"))
                        dateText.setTextColor(Color.parseColor(colorCode))
                    }

                    5 -> {
                        clockThreeText.setTextColor(Color.parseColor("#FA1100"))
                        colorCode = "#FA1100"
                        clockText.setTextColor(Color.parseColor("#FA1100"))
                        clockTwoText.setTextColor(Color.parseColor("#FA1100"))
                        dayText.setTextColor(Color.parseColor("#FA1100"))
                        dateText.setTextColor(Color.parseColor(colorCode))
                    }

                    6 -> {
                        clockThreeText.setTextColor(Color.parseColor("#2196F3"))
                        clockText.setTextColor(Color.parseColor("#2196F3"))
                        clockTwoText.setTextColor(Color.parseColor("#2196F3"))
                        dayText.setTextColor(Color.parseColor("#2196F3"))
                        // colorCode still holds its default "#2196F3" here, which happens to equal
                        // the literal given to the other four views.
                        dateText.setTextColor(Color.parseColor(colorCode))
                    }
                }
                Log.d("checkscreen", "onCreate: screen")
            }

        }


        // After a short delay, wake the screen and show above the keyguard
        handler.postDelayed({
            // These fields are set only here, two seconds after onCreate, so touching powerManager
            // or wakeLock before this runnable has run throws
            // UninitializedPropertyAccessException. The runnable runs on the main thread.
            powerManager = getSystemService(POWER_SERVICE) as PowerManager
            // FULL_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock
            // is acquired, not only keeps it on. A new lock is created each time this runnable
            // runs, which is once per onCreate.
            wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG"
            )
            // 10 * 60 * 1000 = 600000 ms, so the lock releases itself after ten minutes at the
            // latest; onDestroy releases it sooner.
            wakeLock.acquire((10 * 60 * 1000L).toLong())
            // These flags are added two seconds after the content is shown, so for that first
            // interval the window is not yet marked to show over the keyguard. FLAG_KEEP_SCREEN_ON
            // then keeps the display on while this window is visible, independently of the
            // ten-minute wake-lock timeout.
            this@ShowLockScreen_Activity.window.addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }, 2000)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback. If the activity is destroyed within the two
        // seconds, the runnable never runs and wakeLock stays uninitialized, which is why the next
        // line checks first.
        handler.removeCallbacksAndMessages(null)
        // isHeld guards against a lock that its timeout has already released; releasing a
        // reference-counted wake lock that is not held throws.
        if (::wakeLock.isInitialized && wakeLock.isHeld) wakeLock.release()
        super.onDestroy()
    }
}
