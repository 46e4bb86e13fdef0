/*
 * Screen for a digital clock wallpaper: onCreateView shows the current time and date once in a
 * font loaded from assets, and the fragment itself handles clicks on the set-wallpaper button and
 * the three colour buttons. Each colour button opens an AmbilWarna picker whose listener receives
 * this fragment, stores the colour in the "mypref" preferences and sets colorSelected. The
 * set-wallpaper button does nothing but toast until colorSelected is true, then asks the system
 * live-wallpaper chooser to show DigitalClockSERVICE.
 */
package app.clock.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.DigitalClockSERVICE;

import kotlin.jvm.internal.Intrinsics;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DigitalClockFragment extends Fragment implements View.OnClickListener {

    public TextView currentTimeView;
    public TextView dateView;
    public Button setWallpaperButton;
    public ImageView timeColorButton;
    public ImageView dateColorButton;
    public ImageView secondsColorButton;
    /**
     * False until any picker's OK callback sets it; cancelling a picker leaves it unchanged.
     */
    public boolean colorSelected;
    /**
     * Initial colour of every picker; none of the three listeners updates it, so each picker opens
     * on yellow.
     */
    public int selectedColor = Color.YELLOW;

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }

        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View root = layoutInflater.inflate(R.layout.activity_digitl_clock_, container, false);
        Intrinsics.checkExpressionValueIsNotNull(root, "view");
        View findViewById = root.findViewById(R.id.Current_time);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.Current_time)");
        currentTimeView = (TextView) findViewById;
        View findViewById2 = root.findViewById(R.id.date);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.date)");
        dateView = (TextView) findViewById2;
        View findViewById3 = root.findViewById(R.id.digital_setwallpape);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.digital_setwallpape)");
        setWallpaperButton = (Button) findViewById3;
        // These three are looked up without the asserted checks; a missing id yields null, which
        // the checks below turn into a Kotlin NullPointerException before that listener is set.
        timeColorButton = root.findViewById(R.id.ivTiomecolor);
        dateColorButton = root.findViewById(R.id.fontsthree);
        this.secondsColorButton = root.findViewById(R.id.font_four);
        ImageView imageView = dateColorButton;
        if (imageView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        imageView.setOnClickListener(this);
        Button button = setWallpaperButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("digital_setwallpape");
            throw null;
        }
        button.setOnClickListener(this);
        ImageView imageView2 = timeColorButton;
        if (imageView2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        imageView2.setOnClickListener(this);

        ImageView imageView3 = this.secondsColorButton;
        if (imageView3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        imageView3.setOnClickListener(this);
        Activity activity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/new_digital.ttf");
        // Both strings use the default locale and are fixed at creation, e.g. 21:07 for 9:07 pm,
        // with the date as day/month/four-digit year; nothing here refreshes them.
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Both text fields were just assigned from views asserted non-null, so these nested checks
        // pass and the root view is returned.
        TextView textView2 = currentTimeView;
        if (textView2 != null) {
            textView2.setText(currentTime);
            TextView textView3 = currentTimeView;
            if (textView3 != null) {
                textView3.setTypeface(font);
                TextView textView4 = dateView;
                if (textView4 != null) {
                    textView4.setText(currentDate);
                    TextView textView5 = dateView;
                    if (textView5 != null) {
                        textView5.setTypeface(font);
                        return root;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("date");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("date");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("Current_time");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("Current_time");
            throw null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint({"QueryPermissionsNeeded"})
    @Override
    public void onClick(View view) {
        // A null view fails through the Kotlin runtime before any id is compared.
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (view.getId() == R.id.digital_setwallpape) {
            // Checked first so the wallpaper chooser only opens after at least one colour has been
            // saved.
            if (!colorSelected) {
                Toast.makeText(requireContext(), "please select color  fisrt", Toast.LENGTH_SHORT).show();
                return;
            }
            // The component extra names DigitalClockSERVICE so the chooser opens on that wallpaper
            // rather than a list.
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(requireContext(), DigitalClockSERVICE.class));
            try {
                Activity activity = requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                // resolveActivity returns null when no installed activity handles the action,
                // which is reported with a toast instead of starting.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(requireContext(), "Eror in Set WallPaper", Toast.LENGTH_SHORT).show();
                }
            } catch (ActivityNotFoundException unused) {
                // no live wallpaper picker available; ignored
            }

        } else if (view.getId() == R.id.ivTiomecolor) {
            // The true argument enables the picker's alpha slider, so stored colours can include
            // transparency; each button pairs the picker with the listener that saves its own
            // preference key.
            AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(getContext(), selectedColor, true, new TimeColorListener(this));
            colorPickerDialog.show();
        } else if (view.getId() == R.id.fontsthree) {
            AmbilWarnaDialog colorPickerDialog2 = new AmbilWarnaDialog(getContext(), selectedColor, true, new DateColorListener(this));
            colorPickerDialog2.show();
        } else if (view.getId() == R.id.font_four) {
            AmbilWarnaDialog colorPickerDialog3 = new AmbilWarnaDialog(getContext(), selectedColor, true, new SecondsColorListener(this));
            colorPickerDialog3.show();
        }
    }
}
