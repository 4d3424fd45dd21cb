package velvitro.reader.logIn.model.models;

/**
 * The login screen phrases of one library (libraryId empty for the default entry).
 */
public class BookInfo {
    public final String libraryId;
    public final String[] phrases;

    public BookInfo(String libraryId, String[] phrases) {
        this.libraryId = libraryId;
        this.phrases = phrases;
    }

    public BookInfo(String libraryId) {
        this(libraryId, new String[0]);
    }
}
