/*
 * Shows a tabbed dialog for choosing an alarm tone from the media store and passes the choice to a
 * callback when OK is pressed. Each tab holds a list made by createListView, which loads a
 * MediaQuery with a CursorLoader and tags each row with its content URI. The artist tab stacks
 * lists in a ViewAnimator, drilling from artists to albums to tracks through the click listener
 * classes; the other tabs list tracks directly. ToneClickListener writes the chosen URI and title
 * into the public fields and plays the tone on the shared MediaPlayer.
 */
package app.alarm;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.LoaderManager.LoaderCallbacks;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ResourceCursorAdapter;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabContentFactory;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

/**
 * Dialog that lets the user pick an alarm tone by artist and album, from all songs,
 * or from the internal tones.
 */
public class RingtonePickerFragment extends DialogFragment {
    public static final String TAG = RingtonePickerFragment.class.getSimpleName();

    /**
     * Bundle keys under which the chosen tone and the open tab are saved and restored.
     */
    private static final String KEY_URI = "uri";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TAB = "tab";

    public interface ToneCallback {
        void onToneSelected(ContentValues values, String title);
    }

    /**
     * Holds the arguments for one CursorLoader query plus the column to show as the row title. The
     * subclasses are inner classes, so they are created through a fragment instance.
     */
    public abstract class MediaQuery {
        public Uri uri;
        public String selection;
        public String sortOrder;
        public String titleColumn;
        /**
         * Rows listed ahead of the query results; when null the cursor is shown unchanged.
         */
        public ToneEntry[] extraTones;
    }

    public final class ArtistSource extends MediaQuery {
        public ArtistSource() {
            this.uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
            this.sortOrder = MediaStore.Audio.Artists.DEFAULT_SORT_ORDER;
            this.titleColumn = MediaStore.Audio.Artists.ARTIST;
        }
    }

    public final class AlbumSource extends MediaQuery {
        public final String authority;

        public AlbumSource(long artistId) {
            // The first path segment of the artists content URI is the volume name, used to build
            // the per-artist albums URI.
            this.authority = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI.getPathSegments().get(0);
            this.uri = MediaStore.Audio.Artists.Albums.getContentUri(authority, artistId);
            this.sortOrder = MediaStore.Audio.Artists.Albums.ALBUM_KEY;
            this.titleColumn = MediaStore.Audio.Artists.Albums.ALBUM;
        }
    }

    public final class TrackSource extends MediaQuery {
        public TrackSource(long albumId) {
            this.uri = Media.EXTERNAL_CONTENT_URI;
            // The id is concatenated into the selection, so album 42 gives "album_id == 42".
            this.selection = Media.ALBUM_ID + " == " + albumId;
            this.sortOrder = Media.TRACK;
            this.titleColumn = Media.TITLE;
        }

        /**
         * Lists a whole volume sorted by title key, with optional extra entries placed before the
         * results.
         */
        public TrackSource(Uri uri, ToneEntry[] extraTones) {
            this.uri = uri;
            this.sortOrder = Media.TITLE_KEY;
            this.titleColumn = Media.TITLE;
            this.extraTones = extraTones;
        }
    }

    /**
     * State shared with ToneClickListener, which sets the URI and title on a click and plays
     * through the player.
     */
    public Uri toneUri = null;
    public String toneTitle = null;
    public ToneCallback callback = null;
    public MediaPlayer player = null;

    /**
     * Index of the open tab; it is kept in step by the tab change listener and saved with the
     * instance state.
     */
    public int currentTab = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Without a saved state, the initial field values stay in place.
        if (savedInstanceState != null) {
            this.toneUri = savedInstanceState.getParcelable(KEY_URI);
            this.toneTitle = savedInstanceState.getString(KEY_TITLE);
            this.currentTab = savedInstanceState.getInt(KEY_TAB);
        }

        // Only with storage read permission are the artist and songs tabs added. Otherwise the
        // internal tab is the only one, at index 0.
        final boolean readStorageAllowed = getActivity().checkPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.media_picker, null);
        final TabHost tabHost = (TabHost) dialogView;

        // A TabHost inflated from a layout needs setup() before tabs can be added.
        tabHost.setup();

        if (readStorageAllowed) {
            tabHost.addTab(tabHost.newTabSpec("artists").setIndicator(getString(R.string.artists))
                    .setContent(new TabContentFactory() {
                        @Override
                        public View createTabContent(String tag) {
                            ViewAnimator animator = new ViewAnimator(getActivity());
                            LayoutParams params = new LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    LayoutParams.MATCH_PARENT);
                            // The listeners are chained: artist rows open albums, album rows open
                            // tracks, track rows select a tone.
                            OnItemClickListener toneListener = new ToneClickListener(RingtonePickerFragment.this);
                            OnItemClickListener albumListener = new ArtistClickListener(RingtonePickerFragment.this, animator, toneListener, params);
                            OnItemClickListener artistListener = new AlbumClickListener(RingtonePickerFragment.this, animator, albumListener, params);
                            View artistView = createListView(new ArtistSource(), artistListener);
                            animator.addView(artistView, LayoutParams.MATCH_PARENT, params);
                            // Forward animations used by every push; BackKeyListener swaps them
                            // only while popping.
                            animator.setInAnimation(getActivity(), R.anim.slide_in_right);
                            animator.setOutAnimation(getActivity(), R.anim.slide_out_left);
                            return animator;
                        }
                    }));

            tabHost.addTab(tabHost.newTabSpec("external").setIndicator(getString(R.string.songs))
                    .setContent(new TabContentFactory() {
                        @Override
                        public View createTabContent(String tag) {
                            // Lists all songs on the external volume with no extra rows.
                            Uri media = Media.EXTERNAL_CONTENT_URI;
                            MediaQuery source = new TrackSource(media, null);
                            OnItemClickListener toneListener = new ToneClickListener(RingtonePickerFragment.this);
                            return createListView(source, toneListener);
                        }
                    }));
        }

        tabHost.addTab(tabHost.newTabSpec("internal").setIndicator(getString(R.string.internal))
                .setContent(new TabContentFactory() {
                    @Override
                    public View createTabContent(String tag) {
                        Uri uri = Media.INTERNAL_CONTENT_URI;
                        // The system default notification sound is listed first, above the
                        // internal media rows.
                        ToneEntry[] builtInTones = {
                                new ToneEntry(Settings.System.DEFAULT_NOTIFICATION_URI,
                                getString(R.string.system_default))
                        };
                        MediaQuery source = new TrackSource(uri, builtInTones);
                        OnItemClickListener toneListener = new ToneClickListener(RingtonePickerFragment.this);
                        return createListView(source, toneListener);
                    }
                }));

        tabHost.setOnTabChangedListener(new OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                currentTab = tabHost.getCurrentTab();
            }
        });
        // Restores the saved tab, which is 0 when nothing was saved.
        tabHost.setCurrentTab(currentTab);

        // if a tone was previously passed.
        if (this.toneTitle != null) {
            ((TextView) tabHost.findViewById(R.id.selected)).setText(getString(R.string.selected)+this.toneTitle);
        }

        // The player is created only when absent, so a recreated dialog on the same instance keeps
        // the existing player.
        if(player == null)
            player = new MediaPlayer();


        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.alarm_tone)
                .setView(tabHost)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // OK reports a tone only when a callback is set and a tone has been
                        // chosen; otherwise the dialog just closes.
                        if (callback != null && toneUri != null && toneTitle != null) {
                            ContentValues values = new ContentValues();
                            values.put("tone_url", toneUri.toString());
                            values.put("tone_name", toneTitle);
                            callback.onToneSelected(values, toneTitle);
                        }
                    }
                })
                .create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped if sounding, then reset and released, and the field is cleared so
        // the next onCreateDialog makes a new one.
        if (this.player.isPlaying()) {
            this.player.stop();
        }
        this.player.reset();
        this.player.release();
        player = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only non-null values are stored; on restore the missing keys read back as null and the
        // tab as 0.
        if (toneUri != null) {
            outState.putParcelable(KEY_URI, toneUri);
        }
        if (toneTitle != null) {
            outState.putString(KEY_TITLE, toneTitle);
        }
        outState.putInt(KEY_TAB, currentTab);
    }

    /**
     * Creates a ListView backed by a cursor adapter whose data is loaded asynchronously for the
     * given query. Each row is a TextView showing the title column, with the row's content URI
     * kept as its tag for the click listeners.
     */
    public final View createListView(MediaQuery source, OnItemClickListener listener) {
        final ResourceCursorAdapter adapter = new ResourceCursorAdapter(
                getActivity(), R.layout.media_picker_item, null, 0) {
            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                TextView tv = (TextView) view;
                tv.setText(cursor.getString(cursor.getColumnIndex(source.titleColumn)));

                // Only the extra rows carry a "uri" column. Media rows give -1 here, and their URI
                // is the query URI with the row's _id appended, so _id 17 gives the query URI plus
                // "/17".
                int idx = cursor.getColumnIndex("uri");
                Uri uri = idx >= 0 ?
                        Uri.parse(cursor.getString(idx)) :
                        ContentUris.withAppendedId(source.uri, cursor.getLong(cursor.getColumnIndex(BaseColumns._ID)));

                tv.setTag(uri);
            }
        };

        ListView listView = new ListView(getActivity());
        // The generated view id doubles as the loader id, giving each list its own loader.
        listView.setId(View.generateViewId());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);

        // initLoader reuses a loader already registered under this id instead of starting a new
        // query.
        getLoaderManager().initLoader(listView.getId(), null, new LoaderCallbacks() {
            @Override
            public Loader onCreateLoader(int id, Bundle args) {
                return new CursorLoader(getActivity(), source.uri, null, source.selection, null, source.sortOrder);
            }

            @Override
            public void onLoadFinished(Loader loader, Object data) {
                Cursor cursor = (Cursor) data ;
                try {
                    if (source.extraTones == null) {
                        adapter.changeCursor(cursor);
                    } else {
                        // The extra rows use their own three columns; MergeCursor resolves column
                        // lookups against whichever cursor holds the current row.
                        String[] columns = {BaseColumns._ID, "uri", source.titleColumn };

                        MatrixCursor extra = new MatrixCursor(columns);
                        for (ToneEntry tone : source.extraTones) {
                            extra.newRow()
                                    .add(BaseColumns._ID, -1)
                                    .add("uri", tone.uri.toString())
                                    .add(source.titleColumn, tone.title);
                        }
                        // The extra rows come first, so the built-in default appears at the top of
                        // the internal list.
                        adapter.changeCursor(new MergeCursor(new Cursor[] { extra, cursor }));
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaderReset(Loader loader) {
                // The adapter drops the cursor when the loader resets.
                adapter.changeCursor(null);
            }
        });

        return listView;
    }

    /**
     * A fixed entry shown ahead of query results: a tone URI and its display title.
     */
    public class ToneEntry {
        public final Uri uri;
        public final String title;

        public ToneEntry(Uri uri, String title) {
            this.uri = uri;
            this.title = title;
        }
    }
}
