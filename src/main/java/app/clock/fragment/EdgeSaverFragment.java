/*
 * Lets the user pick one of six coloured edge styles and switch the saver mode to the edge screen.
 * onCreateView inflates the layout, finds the six tiles and registers the fragment itself as their
 * shared click listener; onClick then tells the tiles apart by view id. Each tap writes
 * "EdgeScreen" under "ACTIONNAME" in the "mypref" preferences, passes the tile's 1-based index to
 * PreferenceHelper under "EDGHEPOSTION", shows a toast and starts ScreenSaverService. onCreateView
 * must run before any click, since it both binds the fields and attaches the listeners.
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

public final class EdgeSaverFragment extends Fragment implements View.OnClickListener {

    /**
     * Tiles for the six edge colours; they are public, stay null until onCreateView binds them,
     * and each must be found in the layout or view creation fails.
     */
    public LinearLayout redEdge;
    public LinearLayout greenEdge;
    public LinearLayout blueEdge;
    public LinearLayout lightBlueEdge;
    public LinearLayout yellowEdge;
    public LinearLayout jamaniEdge;


    /**
     * Builds the view and wires every tile to onClick. A null inflater, a null inflated view or
     * any tile id absent from the layout throws, so the fragment never returns a partly wired
     * screen.
     */
    @SuppressLint({"WrongConstant"})
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // A null inflater stops here with an exception; the throw after the check lets the
        // compiler treat this branch as ending.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // system adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_edge_fregment, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // findViewById returns null when an id is not in this layout, which the checks below turn
        // into a NullPointerException.
        yellowEdge = view.findViewById(R.id.yellow_edge);
        redEdge = view.findViewById(R.id.red_edge);
        greenEdge = view.findViewById(R.id.green_edge);
        blueEdge = view.findViewById(R.id.blue_edge);
        lightBlueEdge = view.findViewById(R.id.lightblue_edge);
        jamaniEdge = view.findViewById(R.id.jamani_edge);
        // The fragment is the one listener for all six tiles, so a tap on any of them lands in
        // onClick.
        if (yellowEdge != null){
            yellowEdge.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (redEdge != null){
            redEdge.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (greenEdge != null){
            greenEdge.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (blueEdge != null){
            blueEdge.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (lightBlueEdge != null){
            lightBlueEdge.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (jamaniEdge != null){
            jamaniEdge.setOnClickListener(this);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        return view;
    }

    /**
     * Handles a tap on one tile; the branches differ only in the index passed on: yellow 1, red 2,
     * green 3, blue 4, light blue 5, jamani 6. A view with any other id matches no branch and
     * nothing happens, and a null view throws.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }


        if(view.getId() == R.id.yellow_edge){
            // ScreenSaverFragment writes "ACTIONNAME" in this same
            // "mypref" file, so only the latest choice from either screen survives.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…ef\", MODE_PRIVATE).edit()");
            // Every tile writes the same mode name, so the colour is carried only by the
            // "EDGHEPOSTION" index.
            editor.putString("ACTIONNAME", "EdgeScreen");
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the click handler does not wait on disk I/O.
            editor.apply();
            Toast.makeText(getContext(), "Edge saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            // Yellow passes index 1 to PreferenceHelper under "EDGHEPOSTION".
            PreferenceHelper.setPreference(getContext(), "EDGHEPOSTION", 1);
            Intent intent;
            // Before Android 8.0 (API 26) a plain startService is used; from 8.0 on,
            // startForegroundService is used, which obliges the started service to call
            // startForeground soon after.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(new Intent(requireContext(), ScreenSaverService.class));
            } else {
                // requireActivity and requireContext throw IllegalStateException when the fragment
                // is not attached, so a click after detach fails here instead of starting the
                // service.
                Activity activity = requireActivity();
                intent = new Intent(requireContext(), ScreenSaverService.class);
                activity.startForegroundService(intent);
            }
        } else if(view.getId() == R.id.red_edge){
            // Red tile: same steps as yellow, with index 2.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…ef\", MODE_PRIVATE).edit()");
            editor.putString("ACTIONNAME", "EdgeScreen");
            editor.apply();
            Toast.makeText(getContext(), "Edge saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            // Only this number tells red apart from the other edge tiles.
            PreferenceHelper.setPreference(getContext(), "EDGHEPOSTION", 2);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(new Intent(requireContext(), ScreenSaverService.class));
            } else {
                Activity activity = requireActivity();
                intent = new Intent(requireContext(), ScreenSaverService.class);
                activity.startForegroundService(intent);
            }
        }else if(view.getId() == R.id.green_edge){
            // Green tile: same steps as yellow, with index 3.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…ef\", MODE_PRIVATE).edit()");
            editor.putString("ACTIONNAME", "EdgeScreen");
            editor.apply();
            Toast.makeText(getContext(), "Edge saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            PreferenceHelper.setPreference(getContext(), "EDGHEPOSTION", 3);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(new Intent(requireContext(), ScreenSaverService.class));
            } else {
                Activity activity = requireActivity();
                intent = new Intent(requireContext(), ScreenSaverService.class);
                activity.startForegroundService(intent);
            }
        }else if(view.getId() == R.id.blue_edge){
            // Blue tile: same steps as yellow, with index 4.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…ef\", MODE_PRIVATE).edit()");
            editor.putString("ACTIONNAME", "EdgeScreen");
            editor.apply();
            Toast.makeText(getContext(), "Edge saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            PreferenceHelper.setPreference(getContext(), "EDGHEPOSTION", 4);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(new Intent(requireContext(), ScreenSaverService.class));
            } else {
                Activity activity = requireActivity();
                intent = new Intent(requireContext(), ScreenSaverService.class);
                activity.startForegroundService(intent);
            }
        }else if(view.getId() == R.id.lightblue_edge){
            // Light blue tile: same steps as yellow, with index 5.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…ef\", MODE_PRIVATE).edit()");
            editor.putString("ACTIONNAME", "EdgeScreen");
            editor.apply();
            Toast.makeText(getContext(), "Edge saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            PreferenceHelper.setPreference(getContext(), "EDGHEPOSTION", 5);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(new Intent(requireContext(), ScreenSaverService.class));
            } else {
                Activity activity = requireActivity();
                intent = new Intent(requireContext(), ScreenSaverService.class);
                activity.startForegroundService(intent);
            }
        }else if(view.getId() == R.id.jamani_edge){
            // Jamani tile: same steps as yellow, with index 6.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "requireActivity().getSha…ef\", MODE_PRIVATE).edit()");
            editor.putString("ACTIONNAME", "EdgeScreen");
            editor.apply();
            Toast.makeText(getContext(), "Edge saver  Set Successfuly", Toast.LENGTH_SHORT).show();
            PreferenceHelper.setPreference(getContext(), "EDGHEPOSTION", 6);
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
