package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Notice {
    public int rank;
    public String title;
    public String detail;
    public boolean read;
    public String dateTime;

    /**
     * title, detail and dateTime must be non-null and throw at once otherwise; read and rank are
     * taken as given, with no range check on rank.
     */
    public Notice(String title, String detail, boolean read, String dateTime, int rank) {
        if (title == null) {
            Intrinsics.throwParameterIsNullException("title");
            throw null;
        }
        if (detail == null) {
            Intrinsics.throwParameterIsNullException("detail");
            throw null;
        }
        if (dateTime == null) {
            Intrinsics.throwParameterIsNullException("dateTime");
            throw null;
        }
        this.title = title;
        this.detail = detail;
        this.read = read;
        this.dateTime = dateTime;
        this.rank = rank;
    }
}
