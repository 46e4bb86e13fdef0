/*
 * Shows twelve preset event buttons and, when one is tapped, opens a time picker whose result is
 * saved as an alarm carrying that event's label. onCreateView inflates the layout, looks up each
 * ImageView and attaches the single shared eventClickListener. That listener maps the tapped
 * view's id to a label and calls showTimePicker, which passes the label to a
 * NewEventTimeSetListener that stores and schedules the alarm.
 */
package app.alarm.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import java.util.Calendar;
import java.util.Objects;

public class EventsFragment extends Fragment {

    /**
     * One listener instance serves all twelve buttons and tells them apart by view id; an id with
     * no case matches nothing and the click does nothing. The label chosen here becomes the
     * alarm's stored name, so editing one of these strings changes what is saved.
     */
    public View.OnClickListener eventClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.custom:
                    showTimePicker(EventsFragment.this,"Custom");
                    break;
                case R.id.drinkWater:
                    showTimePicker(EventsFragment.this,"Drink Water");
                    break;
                case R.id.exercise:
                    showTimePicker(EventsFragment.this,"Exercise");
                    break;
                case R.id.getUp:
                    showTimePicker(EventsFragment.this,"Get Up Event");
                    break;
                case R.id.healthySleep:
                    showTimePicker(EventsFragment.this,"Healthy Sleep Event");
                    break;
                case R.id.leaveWork:
                    showTimePicker(EventsFragment.this,"Leave Work");
                    break;
                case R.id.work:
                    showTimePicker(EventsFragment.this,"Go To Work");
                    break;
                case R.id.yoga:
                    showTimePicker(EventsFragment.this,"Yoga");
                    break;
                case R.id.breakFast:
                    showTimePicker(EventsFragment.this,"Breakfast");
                    break;
                case R.id.lunch:
                    showTimePicker(EventsFragment.this,"Lunch");
                    break;
                case R.id.dinner:
                    showTimePicker(EventsFragment.this,"Dinner");
                    break;
                case R.id.prayer:
                    showTimePicker(EventsFragment.this,"Prayer");
                    break;

            }
        }
    };

    /**
     * Takes the fragment explicitly because it is static. The picker opens at the current hour and
     * minute from the device calendar, in 12-hour AM/PM mode because the last argument is false.
     * Each call creates its own NewEventTimeSetListener, so the label travels with that dialog.
     */
    public static void showTimePicker(EventsFragment eventsFragment, String eventName) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog materialTimePicker = new TimePickerDialog(eventsFragment.getActivity(),3,
                new NewEventTimeSetListener(eventsFragment,eventName),hour,minute,false);
        materialTimePicker.setTitle("Select A Time");
        materialTimePicker.show();
    }

    /**
     * Set in onCreateView and returned to the framework as this fragment's view.
     */
    public View rootView;
    public ImageView customButton,getUpButton,healthySleepButton,drinkWaterButton,workButton,
            leaveWorkButton,exerciseButton,yogaButton,breakFastButton,lunchButton,dinnerButton,prayerButton;
    public EventsFragment() {
        // Required empty public constructor
    }
    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        // Throws if getContext() gave null.
        Objects.requireNonNull(context);
        // opens the app's shared preferences; the result is not used
        context.getSharedPreferences(getString(R.string.smart_clock_shared_prefrences), Context.MODE_PRIVATE);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_events, container, false);
        // Every lookup must succeed, since each result is dereferenced below to attach the
        // listener; an id missing from fragment_events would make setOnClickListener throw a
        // NullPointerException.
        customButton = rootView.findViewById(R.id.custom);
        getUpButton = rootView.findViewById(R.id.getUp);
        healthySleepButton = rootView.findViewById(R.id.healthySleep);
        drinkWaterButton = rootView.findViewById(R.id.drinkWater);
        workButton = rootView.findViewById(R.id.work);
        leaveWorkButton = rootView.findViewById(R.id.leaveWork);
        exerciseButton = rootView.findViewById(R.id.exercise);
        yogaButton = rootView.findViewById(R.id.yoga);
        breakFastButton = rootView.findViewById(R.id.breakFast);
        lunchButton = rootView.findViewById(R.id.lunch);
        dinnerButton = rootView.findViewById(R.id.dinner);
        prayerButton = rootView.findViewById(R.id.prayer);

        // Registering the same listener on every button keeps the id-to-label mapping in one
        // place, the switch in eventClickListener.
        customButton.setOnClickListener(eventClickListener);
        getUpButton.setOnClickListener(eventClickListener);
        healthySleepButton.setOnClickListener(eventClickListener);
        drinkWaterButton.setOnClickListener(eventClickListener);
        workButton.setOnClickListener(eventClickListener);
        leaveWorkButton.setOnClickListener(eventClickListener);
        exerciseButton.setOnClickListener(eventClickListener);
        yogaButton.setOnClickListener(eventClickListener);
        breakFastButton.setOnClickListener(eventClickListener);
        lunchButton.setOnClickListener(eventClickListener);
        dinnerButton.setOnClickListener(eventClickListener);
        prayerButton.setOnClickListener(eventClickListener);

        return rootView;
    }
}
