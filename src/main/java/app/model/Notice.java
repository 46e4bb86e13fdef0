/*
 * Holds one notice for display: a title, detail text, a date-time string, a rank and a read flag.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Notice {
    public int rank;
    public String title;
    public String detail;
    public boolean read;
    public String dateTime;

    /**
     * title, detail and dateTime must be non-null, or the constructor throws NullPointerException.
     * read and rank accept any value.
     */
    public Notice(String title, String detail, boolean read, String dateTime, int rank) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }
        if (detail == null) {
            Intrinsics.checkNotNullParameter(detail, "detail");
            throw null;
        }
        if (dateTime == null) {
            Intrinsics.checkNotNullParameter(dateTime, "dateTime");
            throw null;
        }
        this.title = title;
        this.detail = detail;
        this.read = read;
        this.dateTime = dateTime;
        this.rank = rank;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
