/*
 * Lists saved reminders, lets the user open one in Editor, mark it done, or long-press to delete
 * it and cancel its alarm. The notices are stored as JSON under "task_list" in the "sharedPrefs"
 * file. onCreateView parses them into the companion list, the adapter wraps that same list, and
 * saveNotices writes it back. The alarm manager, alarm intent and adapter are set in onCreateView,
 * so that call must come before any row handler fires.
 */
package app.clock.fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.model.Notice
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.Editor
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.BroadCastReceiver.MyAlarm
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R

class ReminderFragment : Fragment() {


    private var listView: ListView? = null
    private var alarmManager: AlarmManager? = null
    private var alarmIntent: Intent? = null
    private var addReminderButton: FloatingActionButton? = null

    companion object {
        /**
         * Shared across fragment instances and replaced with a freshly parsed list on every
         * onCreateView.
         */
        var notices = ArrayList<Notice>()
        var adapter: ReminderAdapter?=null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.activity_reminder__catagary, container, false)
        // Load data

        val sharedPrefs = requireActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE)
        val gson = Gson()
        // Null when nothing has been saved yet, which yields an empty list below.
        val json = sharedPrefs.getString("task_list", null)
        val type = ActionListTypeToken().type
        notices = json?.let { gson.fromJson(it, type) } ?: ArrayList()

        // Initialize adapter and list view
        adapter = ReminderAdapter(requireContext(), notices)

         listView = rootView.findViewById(R.id.listView)
        addReminderButton = rootView.findViewById(R.id.add_reminder)

        listView!!.adapter = adapter

        // Initialize alarm manager and alarm intent
        alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling matches an alarm only if the PendingIntent equals the scheduling one: same
        // request code (notice.rank) and an intent for MyAlarm with no action or data.
        alarmIntent = Intent(requireContext(), MyAlarm::class.java)

        // Set click listener for add reminder button
        addReminderButton!!.setOnClickListener {
            // No itemId extra is passed here, unlike the row clicks.
            val intent = Intent(requireContext(), Editor::class.java)
            startActivity(intent)
        }
        return rootView
    }
    /**
     * Overwrites the whole stored list. apply() writes asynchronously. This runs after every
     * delete and every checkbox change.
     */
    fun saveNotices() {
        val sharedPrefs = requireActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        val gson = Gson()
        val json = gson.toJson(notices)
        editor.putString("task_list", json)
        editor.apply()
    }
    inner class ReminderAdapter(context: Context, notices: ArrayList<Notice>) :
        ArrayAdapter<Notice>(context, 0, notices) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val notice = getItem(position)!!
            // Recycled rows get all their listeners replaced on each bind.
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.activity_item, parent, false)
            val titleView = view.findViewById<View>(R.id.item_title) as TextView
            val detailsView = view.findViewById<TextView>(R.id.item_details)
            val readBox = view.findViewById<CheckBox>(R.id.item_done)
            val listener= View.OnClickListener {
                // The id sent to Editor is the row's index in notices at bind time, not a stored
                // field of the notice.
                val id = position
                val intent = Intent(requireContext(), Editor::class.java)
                intent.putExtra("itemId", id)
                startActivity(intent)
            }
            view.setOnClickListener(listener)
            titleView.setOnClickListener(listener)
            // Returning true consumes the long press, so the click listener does not also fire.
            view.setOnLongClickListener {
                val alert= AlertDialog.Builder(requireContext())
                alert.setTitle("Do you want to delete this item?")
                alert.setMessage("This item will no longer exist")
                alert.setPositiveButton("Yes"){
                        _, _ ->
                    if(notice.dateTime!=null){
                        val intent = PendingIntent.getBroadcast(requireContext(), notice.rank, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                        alarmManager!!.cancel(intent)
                        Log.i("Note", "Alarm CANCELLED ${notice.rank}")
                    }
                    // Removing through the adapter also tells the ListView to redraw.
                    adapter!!.remove(notice)

                    saveNotices()
                }
                alert.setNegativeButton("No", null)
                val dialog=alert.create()
                dialog.show()
                return@setOnLongClickListener true
            }
            // Because this listener is attached before readBox.isChecked is set at the end of
            // getView, binding a recycled row whose box state differs fires it. For example, a row
            // last showing a read notice and now bound to an unread one calls setRead(false) and
            // saves.
            readBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if(isChecked) {
                    Log.i("INFo","Checked $position")
                    getItem(position)!!.setRead(true)
                    // OR sets only the strike-through bit; the AND with inv() in the else branch
                    // clears only that bit.
                    titleView.paintFlags = titleView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                    detailsView.paintFlags = titleView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                }else {
                    Log.i("INFo","Unchecked $position")
                    getItem(position)!!.setRead(false)
                    titleView.paintFlags = titleView.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    detailsView.paintFlags = titleView.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
                   }
                saveNotices()
            }
            titleView.text = notice.title
            detailsView.text = notice.detail
            detailsView.text = ""
            // Each detail line becomes its own chunk. trimIndent drops the literal's outer blank
            // lines and indentation, so "milk\neggs" appends "•  milk\n" and then "•  eggs\n".
            if(notice.detail.isNotEmpty()){
                val detailsList = notice.detail.split("\n")
                for(i in detailsList){
                    detailsView.append("""
                •  $i
                
                """.trimIndent())
            }}
            readBox.isChecked = notice.isRead
            return view
        }
    }
}
