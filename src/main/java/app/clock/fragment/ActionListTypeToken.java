/*
 * Captures the generic type ArrayList<Notice> so Gson can deserialize that exact list type.
 */
package app.clock.fragment;

import java.util.ArrayList;

import app.model.Notice;

import com.google.gson.reflect.TypeToken;

public final class ActionListTypeToken extends TypeToken<ArrayList<Notice>> {
}
