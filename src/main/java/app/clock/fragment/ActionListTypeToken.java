package app.clock.fragment;

import java.util.ArrayList;

import app.model.Notice;

/**
 * Subclassing with a concrete argument keeps ArrayList<Notice> in this class's generic signature.
 */
public final class ActionListTypeToken extends b.g.d.b0.a<ArrayList<Notice>> {
}
