/*
 * An immutable catalogue record with six strings. writeToParcel writes them to a Parcel, and the
 * Parcel constructor, which CREATOR calls, reads them back. Both sides use the same order: id,
 * title, author, publisher, resume, thumbnailUrl. Parcel strings are read by position, so this
 * order must stay the same on both sides.
 */
package app.core.records.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A catalogue record as the book information screen shows it; it travels to that screen as a
 * Parcelable extra.
 */
public class BookRecord implements Parcelable {
    private final String id;
    private final String title;
    private final String author;
    private final String publisher;
    private final String resume;
    private final String thumbnailUrl;

    public BookRecord(String id, String title, String author, String publisher, String resume, String thumbnailUrl) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.publisher = publisher;
        this.resume = resume;
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them. If either side is reordered,
     * values come back in the wrong fields.
     */
    protected BookRecord(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getAuthor() { return author; }

    public String getPublisher() { return publisher; }

    public String getResume() { return resume; }

    public String getThumbnailUrl() { return thumbnailUrl; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(publisher);
        dest.writeString(resume);
        dest.writeString(thumbnailUrl);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no contents flag is set.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild BookRecord objects and arrays
     * from a Parcel.
     */
    public static final Creator<BookRecord> CREATOR = new Creator<BookRecord>() {
        @Override
        public BookRecord createFromParcel(Parcel in) {
            return new BookRecord(in);
        }

        @Override
        public BookRecord[] newArray(int size) {
            return new BookRecord[size];
        }
    };
}
