/*
 * Keeps a service running that watches the proximity sensor and opens ShowLockScreen_Activity
 * after a zero reading, provided no further reading arrives within 500 ms. onCreate sets up the
 * notification, the handler, the sensor listener and the screen-off receiver. onDestroy releases
 * the same handler callbacks, listener and receiver, so the two must stay paired. The delayed
 * launch runs on the handler created in onCreate.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowLockScreen_Activity
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.BroadCastReceiver.ScreenStatusReceiver
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ScreenSaverService : Service(), SensorEventListener {
    var windowManager: WindowManager? = null
    private var sensorManager: SensorManager? = null
    private  var proximitySensor: Sensor? = null
    private var screenReceiver: ScreenStatusReceiver? = null
    private var handler: Handler? = null
    /**
     * Holds the latest scheduled launch so that the next sensor reading can cancel it.
     */
    private var pendingLaunch: Runnable? = null
    private var lastEventTime = 0L

    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        return super.bindService(service, conn, flags)
    }


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    override fun onCreate() {
        super.onCreate()
        // On Android O and later a notification needs a channel, and startForeground with id 1
        // keeps the service in the foreground; on older versions the service runs without a
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            val manager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(chan)
            val builder = NotificationCompat.Builder(this, "my_channel_01")
            builder.setContentTitle("")
            builder.setContentText("")

            startForeground(1, builder.build())
        }
        screenReceiver = ScreenStatusReceiver()
        Log.i("TAG","on create screensaver")
        val prefs = getSharedPreferences("PRIVATE", MODE_PRIVATE)
        handler = Handler(Looper.myLooper()!!)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        proximitySensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        sensorManager!!.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        // The receiver is registered only for ACTION_SCREEN_OFF and is unregistered again in
        // onDestroy.
        registerReceiver(screenReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
       var  display =   Point()
        windowManager!!.getDefaultDisplay().getRealSize(display)

        try {
            // Reflectively calls StatusBarManager.collapsePanels on the "statusbar" system service
            // to close an open shade. Only the four listed reflective exceptions are caught and
            // printed; any other exception leaves onCreate.
            val statusbarService: Any? = getSystemService("statusbar")
            val statusbarManager = Class.forName("android.app.StatusBarManager")
            val collapseStatusBar: Method? = statusbarManager.getMethod("collapsePanels")
            collapseStatusBar!!.isAccessible = true
            collapseStatusBar.invoke(statusbarService)

        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }



    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val mySensor: Sensor = sensorEvent.sensor

        if (mySensor.type == Sensor.TYPE_PROXIMITY) {
            val x = sensorEvent.values[0]
            Log.i("TAG","x: $x")
            // Each reading cancels the launch still pending, so only a sensor that stays covered
            // for 500 ms opens the lock screen, once.
            pendingLaunch?.let { handler!!.removeCallbacks(it) }
            // Only an exact 0 reading counts as covered; it schedules a launch 500 ms later.
            if(x ==0.0F)
            {

                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Service context,
                // and FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of the
                // target in its task.
                pendingLaunch = Runnable {
                    startActivity(
                        Intent(
                            this,
                            ShowLockScreen_Activity::class.java
                        ).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                    )
                }

                // For example, a 0 at t=0 ms followed by 5.0 at t=200 ms cancels the launch, while
                // a 0 with no later reading launches at t=500 ms.
                handler!!.postDelayed((pendingLaunch)!!, 500);
            }

        }



        if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY) {

            Log.i("TAG", "x: " + sensorEvent.values[0])
            val eventTime = System.currentTimeMillis()
            if (eventTime - lastEventTime > 100) lastEventTime = eventTime
        }
    }

    /**
     * Undoes the sensor and receiver registration made in onCreate, and drops a pending launch.
     */
    override fun onDestroy() {
        handler!!.removeCallbacksAndMessages(null)
        sensorManager!!.unregisterListener(this, proximitySensor)
        unregisterReceiver(screenReceiver)
        Log.i("TAG","onDestroy screen saver")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Log.i("TAG","onStartCommand screensaver")
        // START_STICKY asks the system to recreate the service after killing it, passing a null
        // intent, which is why intent is nullable and goes unused.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }


}
