/*
 * Stores alarms in a SQLite table behind a content provider and reports every write to observers.
 * A UriMatcher tells the table URI from a row URI. For a row URI the helpers replace the caller's
 * selection with an _id match, so query, update and delete work the same way on both kinds of URI.
 * Every write calls notifyChange, and every query cursor is registered for the URI it was made
 * with, which is what keeps the alarm list current.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The alarms table. A row holds _id, time (seconds from midnight), name, repeat, tone_url and
 * tone_name. ALARMS_URI addresses the table and ALARMS_URI/id one row.
 */
public class AlarmClockProvider extends ContentProvider {

    public static final String AUTHORITY =
            "com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.alarms";
    public static final Uri ALARMS_URI = Uri.parse("content://" + AUTHORITY + "/alarms");

    private static final String TABLE = "alarms";
    /**
     * Match codes: ALARMS for the table, ALARM_ID for a row; any other URI keeps the caller's
     * selection, as the table does.
     */
    private static final int ALARMS = 1;
    private static final int ALARM_ID = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "alarms", ALARMS);
        // # matches digits only, so alarms/12 is a row and alarms/x matches nothing.
        MATCHER.addURI(AUTHORITY, "alarms/#", ALARM_ID);
    }

    private SQLiteOpenHelper helper;

    private static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // Database file alarms.db at schema version 1; the helper's onCreate runs only when
            // the file does not exist yet.
            super(context, "alarms.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps the ids of deleted rows from being reused, and an id also serves
            // as the request code of its alarm's PendingIntent.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "time INTEGER NOT NULL, name TEXT, repeat INTEGER NOT NULL DEFAULT 0, "
                    + "tone_url TEXT, tone_name TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database opens on the first getReadableDatabase or
        // getWritableDatabase call.
        helper = new DatabaseHelper(getContext());
        return true;
    }

    /** A row's URI selects that row alone, in place of the given selection. */
    private static String rowSelection(Uri uri, String selection) {
        return MATCHER.match(uri) == ALARM_ID ? "_id = ?" : selection;
    }

    private static String[] rowArgs(Uri uri, String[] selectionArgs) {
        // parseId reads the last path segment: ALARMS_URI/7 gives the single argument "7", which
        // fills the "_id = ?" above.
        return MATCHER.match(uri) == ALARM_ID
                ? new String[] { String.valueOf(ContentUris.parseId(uri)) } : selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection,
                rowSelection(uri, selection), rowArgs(uri, selectionArgs), null, null, sortOrder);
        // Lets observers of the table see later changes to what this cursor holds.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The uri is not matched here, so every insert adds a row to the table; insert returns -1
        // when the row cannot be added.
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        Uri rowUri = ContentUris.withAppendedId(ALARMS_URI, id);
        // Observers registered on ALARMS_URI for descendants see this row URI.
        getContext().getContentResolver().notifyChange(rowUri, null);
        return rowUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(TABLE, values,
                rowSelection(uri, selection), rowArgs(uri, selectionArgs));
        // Notifies even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE,
                rowSelection(uri, selection), rowArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
