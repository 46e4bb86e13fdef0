/*
 * Shows the rows of AlarmClockProvider's alarms table in a list and keeps the list current.
 * refresh queries every row, sorted by the time column, and swaps the cursor into the adapter. The
 * adapter formats each row and sends taps on its time and tone views to showTimePicker and
 * showTonePicker. While the fragment is resumed, a ContentObserver on ALARMS_URI calls refresh on
 * each change the provider reports, so alarms added or re-toned through the dialogs appear without
 * a manual reload. The adapter is built in onCreateView and must exist before onResume first calls
 * refresh.
 */
package app.alarm.ui;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.alarm.RingtonePickerFragment;
import app.alarm.TimePickerDialog2;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmClockProvider;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import java.util.Locale;

/**
 * Lists the stored alarms. The add button opens a time picker for a new alarm; a row's time opens
 * TimePickerDialog2 at that time, and its tone button opens RingtonePickerFragment for that alarm.
 */
public class AlarmFragment extends Fragment {

    /**
     * Built in onCreateView; refresh and onDestroyView both use it, so neither may run before the
     * view has been created.
     */
    public ResourceCursorAdapter adapter;

    /** Re-queries when the provider reports a change, such as an alarm added from a dialog. */
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        // Runs on the main thread because of the Handler above, so changing the adapter's cursor
        // here is allowed; selfChange is ignored and any change reloads the whole list.
        @Override
        public void onChange(boolean selfChange) {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alarm, container, false);
        rootView.findViewById(R.id.add_alarm).setOnClickListener(new TimePickerClickListener(this));
        // The cursor starts null and the flags are 0, so the adapter neither requeries nor
        // observes by itself; rows appear only once refresh supplies a cursor.
        adapter = new ResourceCursorAdapter(getActivity(), R.layout.alarm_item, null, 0) {
            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                // Values are copied into finals while the cursor sits on this row, because the
                // cursor moves on to other rows before the click listeners below run.
                final long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                final int time = cursor.getInt(cursor.getColumnIndexOrThrow("time"));
                final int repeat = cursor.getInt(cursor.getColumnIndexOrThrow("repeat"));
                TextView timeView = view.findViewById(R.id.alarm_time);
                // time is seconds from midnight: 27000 gives 27000 / 3600 = 7 hours and 27000 / 60
                // % 60 = 30 minutes, shown as 07:30, with any seconds dropped.
                timeView.setText(String.format(Locale.getDefault(), "%02d:%02d",
                        time / 3600, time / 60 % 60));
                ((TextView) view.findViewById(R.id.alarm_name))
                        .setText(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                ((TextView) view.findViewById(R.id.alarm_tone))
                        .setText(cursor.getString(cursor.getColumnIndexOrThrow("tone_name")));
                // ListView reuses row views, so the listeners are set again on every bind,
                // replacing the ones bound for an earlier row.
                timeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePicker(time, repeat);
                    }
                });
                view.findViewById(R.id.alarm_tone_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTonePicker(id);
                    }
                });
            }
        };
        ListView listView = rootView.findViewById(R.id.alarm_list);
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads first so that changes made while paused show up, then watches ALARMS_URI and,
        // through the true flag, every row URI under it.
        refresh();
        requireContext().getContentResolver()
                .registerContentObserver(AlarmClockProvider.ALARMS_URI, true, observer);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the observer is never registered twice and
        // never fires into a paused fragment.
        requireContext().getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the last cursor.
        adapter.changeCursor(null);
    }

    /** Loads the alarms again, sorted by time of day. */
    public void refresh() {
        // Null projection and selection return every column of every row; the provider attaches
        // the notification URI that the observer relies on.
        Cursor cursor = requireContext().getContentResolver()
                .query(AlarmClockProvider.ALARMS_URI, null, null, null, "time");
        // changeCursor closes the cursor it replaces, so only the newest query stays open.
        adapter.changeCursor(cursor);
    }

    /** Opens TimePickerDialog2 at the alarm's time; its OK adds an alarm at the chosen time. */
    public void showTimePicker(int time, int repeat) {
        TimePickerDialog2 dialog = new TimePickerDialog2();
        Bundle args = new Bundle();
        args.putInt("time", time);
        args.putInt("repeat", repeat);
        dialog.setArguments(args);
        // The callback object gets this fragment, so the dialog's result can reach it.
        dialog.host = new AlarmFragmentCallback(this);
        // Uses the activity's platform FragmentManager, where the dialog can be found again by the
        // tag time_picker.
        dialog.show(getActivity().getFragmentManager(), "time_picker");
    }

    /** Opens RingtonePickerFragment; the picked tone is written to alarm alarmId's row. */
    public void showTonePicker(final long alarmId) {
        // Taken once as the application context, so the callback below never calls requireContext,
        // which throws once the fragment is detached.
        final Context context = requireContext().getApplicationContext();
        RingtonePickerFragment picker = new RingtonePickerFragment();
        picker.callback = new RingtonePickerFragment.ToneCallback() {
            @Override
            public void onToneSelected(ContentValues values, String title) {
                // The update targets only the row ALARMS_URI/alarmId with the picker's values as
                // given. The provider's change notice then makes the observer reload the list, if
                // this fragment is resumed.
                context.getContentResolver().update(
                        ContentUris.withAppendedId(AlarmClockProvider.ALARMS_URI, alarmId),
                        values, null, null);
            }
        };
        picker.show(getActivity().getFragmentManager(), "tone_picker");
    }
}
