/*
 * Stores and reads single values in the app's default shared preferences. It picks the typed
 * getter or setter from the runtime class of the value or of the default. Doubles have no
 * preference type, so they are written and read as long bits. Values of any other class are
 * ignored on write, and on read the default is returned unchanged.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class PreferenceHelper {

    /**
     * value must be non-null. A null context makes the call return without writing anything.
     */
    public static final void setPreference(Context context, String key, Object value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }
        // The reference is read at once, while the parameter still holds the context, so get() is
        // null only when context itself is null.
        WeakReference contextRef = new WeakReference(context);
        if (contextRef.get() == null) {
            return;
        }
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences((Context) contextRef.get()).edit();
        if (value instanceof Integer) {
            edit.putInt(key, ((Number) value).intValue());
        } else if (value instanceof String) {
            edit.putString(key, value.toString());
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Long) {
            edit.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Float) {
            edit.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Double) {
            // Doubles are stored as their raw long bits
            edit.putLong(key, Double.doubleToRawLongBits(((Number) value).doubleValue()));
        }
        // apply runs even when no branch matched, which commits an empty edit. It updates memory
        // at once and writes to disk in the background.
        edit.apply();
    }

    /**
     * The result has the same class as defaultValue. With a null context, the default is returned
     * without reading.
     */
    public static final Object getPreference(Context context, String key, Object defaultValue) {
        if (defaultValue == null) {
            Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
            throw null;
        }
        WeakReference contextRef = new WeakReference(context);
        if (contextRef.get() == null) {
            return defaultValue;
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences((Context) contextRef.get());
        // Reading a key stored under another type throws ClassCastException, which the catch turns
        // into a log line and the default. An exception with no message ends in
        // NullPointerException instead.
        try {
            if (defaultValue instanceof String) {
                return defaultSharedPreferences.getString(key, defaultValue.toString());
            }
            if (defaultValue instanceof Integer) {
                return Integer.valueOf(defaultSharedPreferences.getInt(key, ((Number) defaultValue).intValue()));
            }
            if (defaultValue instanceof Boolean) {
                return Boolean.valueOf(defaultSharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
            }
            if (defaultValue instanceof Long) {
                return Long.valueOf(defaultSharedPreferences.getLong(key, ((Number) defaultValue).longValue()));
            }
            if (defaultValue instanceof Float) {
                return Float.valueOf(defaultSharedPreferences.getFloat(key, ((Number) defaultValue).floatValue()));
            }
            if (defaultValue instanceof Double) {
                // This reverses the write. The default is turned into long bits, so a missing key
                // decodes back to the default itself.
                return Double.valueOf(Double.longBitsToDouble(defaultSharedPreferences.getLong(key, Double.doubleToLongBits(((Number) defaultValue).doubleValue()))));
            }
            return defaultValue;
        } catch (Exception exception) {
            String message = exception.getMessage();
            if (message != null) {
                Log.e("Execption", message);
                return defaultValue;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
