/*
 * Edits a reminder's title, details, date and time. On save it writes the whole
 * ReminderFragment.notices list to shared preferences as JSON and sets an exact alarm that fires
 * MyAlarm. The moment being edited lives in calendar: onCreate seeds it from the stored dateTime
 * (or from now, for a new reminder), and the date and time pickers change it field by field,
 * refreshing the shown text each time. A reminder's rank is both the PendingIntent request code
 * and the notification id, so an edit keeps the rank and a new reminder takes a fresh one.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.clock.fragment.ReminderFragment
import app.model.Notice
import com.google.gson.Gson
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.BroadCastReceiver.MyAlarm
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Edits a reminder of ReminderFragment.notices: the one at the "itemId" extra, or a new one
 * without it. Save stores the list, sets the reminder's alarm and closes.
 */
class Editor : AppCompatActivity() {

    /** The reminder's date and time, kept in Notice.dateTime in this format. */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    /**
     * Starts at now; onCreate zeroes seconds and milliseconds so the alarm fires on the minute
     * that is shown.
     */
    private val calendar = Calendar.getInstance()
    /**
     * -1 means a new reminder; any other value indexes ReminderFragment.notices and must be in
     * range.
     */
    private var itemId = -1
    private lateinit var titleText: EditText
    private lateinit var detailsText: EditText
    private lateinit var dateTimeView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor)
        titleText = findViewById(R.id.editor_title)
        detailsText = findViewById(R.id.editor_details)
        dateTimeView = findViewById(R.id.editor_date_time)

        itemId = intent.getIntExtra("itemId", -1)
        if (itemId >= 0) {
            val notice = ReminderFragment.notices[itemId]
            titleText.setText(notice.title)
            detailsText.setText(notice.detail)
            format.parse(notice.dateTime)?.let { calendar.time = it }
        }
        // Needed mainly for a new reminder, whose calendar holds the current seconds; without it
        // the alarm would fire up to 59 s after the minute shown.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        dateTimeView.text = format.format(calendar.time)

        findViewById<Button>(R.id.editor_date).setOnClickListener {
            DatePickerDialog(this, { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                dateTimeView.text = format.format(calendar.time)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        findViewById<Button>(R.id.editor_time).setOnClickListener {
            // The 12- or 24-hour style follows the device setting; only hour and minute change,
            // and the seconds stay zero from onCreate.
            TimePickerDialog(this, { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                dateTimeView.text = format.format(calendar.time)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(this)).show()
        }
        findViewById<Button>(R.id.editor_save).setOnClickListener { save() }
    }

    private fun save() {
        val notices = ReminderFragment.notices
        val title = titleText.text.toString()
        val detail = detailsText.text.toString()
        val notice: Notice
        if (itemId >= 0) {
            val old = notices[itemId]
            // Keeps isRead and rank from the stored notice; only the text and the date time come
            // from the screen.
            notice = Notice(title, detail, old.isRead, format.format(calendar.time), old.rank)
            notices[itemId] = notice
        } else {
            // One more than the highest rank, so no two reminders share an alarm's request code.
            val rank = (notices.maxOfOrNull { it.rank } ?: 0) + 1
            // With ranks 1, 4 and 2 stored, the new rank is 5; an empty list gives 1. A new
            // reminder starts unread.
            notice = Notice(title, detail, false, format.format(calendar.time), rank)
            notices.add(notice)
        }

        // Saved as ReminderFragment.saveNotices does.
        val editor = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit()
        // The whole list is written every time, so the changed item and any new one are saved
        // together; apply writes in the background.
        editor.putString("task_list", Gson().toJson(notices))
        editor.apply()
        // Skipped when ReminderFragment.adapter is null.
        ReminderFragment.adapter?.notifyDataSetChanged()

        // Same request code (rank) and MyAlarm intent that ReminderFragment cancels with; an
        // edited reminder's alarm replaces its old one.
        val intent = Intent(this, MyAlarm::class.java)
            .putExtra(MyAlarm.EXTRA_TITLE, title)
            .putExtra(MyAlarm.EXTRA_DETAIL, detail)
            .putExtra(MyAlarm.EXTRA_RANK, notice.rank)
        // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with the same
        // rank, so the alarm shows the title and detail just saved.
        val pendingIntent = PendingIntent.getBroadcast(this, notice.rank, intent,
            PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; a time already past is
        // delivered at once.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        finish()
    }
}
