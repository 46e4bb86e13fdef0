/*
 * Lets the user pick one of six coloured screen-saver styles and switch the saver mode to
 * "Screensaver". onCreateView inflates the layout, binds six tiles and makes the fragment their
 * shared click listener; onClick maps each tile's id to a 1-based index, passes it to
 * PreferenceHelper under "SCREENPOSTION", writes "Screensaver" under "ACTIONNAME" in "mypref",
 * shows a toast and starts ScreenSaverService. The view must be created first, because that is
 * where the tiles get their listener.
 */
package app.clock.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.prefs.PreferenceHelper;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.ScreenSaverService;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenSaverFragment extends Fragment implements View.OnClickListener {

    @SuppressLint({"WrongConstant"})
    @Nullable
    public LinearLayout yellowScreen;
    public LinearLayout orangeScreen;
    public LinearLayout redScreen;
    public LinearLayout greenScreen;
    public LinearLayout blueScreen;
    public LinearLayout darkBlueScreen;


    /**
     * Inflates the screen and wires the tiles. A null inflater, a null inflated view or any of the
     * six ids missing from the layout throws, so a partly wired screen is never returned.
     */
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // container is passed only for layout parameters; with attachToRoot false the fragment
        // system attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_screen_saver, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // The lookups run in a different order from the stored indices, which does not matter:
        // each index comes from onClick's id branches, not from this order.
        yellowScreen = view.findViewById(R.id.screen_yellow);
        darkBlueScreen = view.findViewById(R.id.screen_darkblue);
        greenScreen = view.findViewById(R.id.screen_green);
        orangeScreen = view.findViewById(R.id.screen_oragne);
        redScreen = view.findViewById(R.id.screen_red);
        blueScreen = view.findViewById(R.id.screen_blue);
        // Each tile gets this fragment as listener; a null tile ends view creation with a
        // NullPointerException.
        if (yellowScreen != null) {
            yellowScreen.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (darkBlueScreen != null) {
            darkBlueScreen.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (greenScreen != null) {
            greenScreen.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (orangeScreen != null) {
            orangeScreen.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (redScreen != null) {
            redScreen.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (blueScreen != null) {
            blueScreen.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        return view;
    }

    /**
     * Handles a tap on one tile, passing an index by id: yellow 1, dark blue 2, green 3, orange 4,
     * red 5, blue 6. An id outside these six falls through every branch and does nothing, and a
     * null view throws.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        if(view.getId() == R.id.screen_yellow){
            // EdgeSaverFragment writes "ACTIONNAME" in this same "mypref"
            // file, so "Screensaver" replaces "EdgeScreen" and the reverse.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref",
                    Context.MODE_PRIVATE
            ).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…VATE\n            ).edit()");
            // Every tile writes the same mode name, so the colour is told apart only by the
            // "SCREENPOSTION" index.
            editor.putString("ACTIONNAME", "Screensaver");
            // apply commits to memory at once and writes to disk in the background, keeping the
            // click handler off disk I/O.
            editor.apply();
            Toast.makeText(getContext(), "Screen Saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            // Yellow passes index 1 to PreferenceHelper under "SCREENPOSTION".
            PreferenceHelper.setPreference(getContext(), "SCREENPOSTION", 1);
            Intent intent;
            // Before API 26 startService is used; from API 26 startForegroundService is used,
            // which obliges the started service to call startForeground soon after.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(new Intent(requireContext(), ScreenSaverService.class));
            } else {
                // requireActivity and requireContext throw IllegalStateException if the fragment
                // is detached, so a late click fails here rather than starting the service.
                Activity activity = requireActivity();
                intent = new Intent(requireContext(), ScreenSaverService.class);
                activity.startForegroundService(intent);
            }
        } else if(view.getId() == R.id.screen_darkblue){
            // Dark blue tile: same steps as yellow, with index 2.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref",
                    Context.MODE_PRIVATE
            ).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…VATE\n            ).edit()");
            editor.putString("ACTIONNAME", "Screensaver");
            editor.apply();
            Toast.makeText(getContext(), "Screen Saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            PreferenceHelper.setPreference(getContext(), "SCREENPOSTION", 2);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(new Intent(requireContext(), ScreenSaverService.class));
            } else {
                Activity activity = requireActivity();
                intent = new Intent(requireContext(), ScreenSaverService.class);
                activity.startForegroundService(intent);
            }
        }else if(view.getId() == R.id.screen_green){
            // Green tile: same steps as yellow, with index 3.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref",
                    Context.MODE_PRIVATE
            ).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…VATE\n            ).edit()");
            editor.putString("ACTIONNAME", "Screensaver");
            editor.apply();
            Toast.makeText(getContext(), "Screen Saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            PreferenceHelper.setPreference(getContext(), "SCREENPOSTION", 3);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(new Intent(requireContext(), ScreenSaverService.class));
            } else {
                Activity activity = requireActivity();
                intent = new Intent(requireContext(), ScreenSaverService.class);
                activity.startForegroundService(intent);
            }
        }else if(view.getId() == R.id.screen_oragne){
            // Orange tile: same steps as yellow, with index 4.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref",
                    Context.MODE_PRIVATE
            ).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…VATE\n            ).edit()");
            editor.putString("ACTIONNAME", "Screensaver");
            editor.apply();
            Toast.makeText(getContext(), "Screen Saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            PreferenceHelper.setPreference(getContext(), "SCREENPOSTION", 4);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(new Intent(requireContext(), ScreenSaverService.class));
            } else {
                Activity activity = requireActivity();
                intent = new Intent(requireContext(), ScreenSaverService.class);
                activity.startForegroundService(intent);
            }
        }else if(view.getId() == R.id.screen_red){
            // Red tile: same steps as yellow, with index 5.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref",
                    Context.MODE_PRIVATE
            ).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…VATE\n            ).edit()");
            editor.putString("ACTIONNAME", "Screensaver");
            editor.apply();
            Toast.makeText(getContext(), "Screen Saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            PreferenceHelper.setPreference(getContext(), "SCREENPOSTION", 5);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(new Intent(requireContext(), ScreenSaverService.class));
            } else {
                Activity activity = requireActivity();
                intent = new Intent(requireContext(), ScreenSaverService.class);
                activity.startForegroundService(intent);
            }
        }else if(view.getId() == R.id.screen_blue){
            // Blue tile: same steps as yellow, with index 6.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref",
                    Context.MODE_PRIVATE
            ).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…VATE\n            ).edit()");
            editor.putString("ACTIONNAME", "Screensaver");
            editor.apply();
            Toast.makeText(getContext(), "Screen Saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            PreferenceHelper.setPreference(getContext(), "SCREENPOSTION", 6);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(new Intent(requireContext(), ScreenSaverService.class));
            } else {
                Activity activity = requireActivity();
                intent = new Intent(requireContext(), ScreenSaverService.class);
                activity.startForegroundService(intent);
            }
        }
    }
}
