package velvitro.reader.libraryInformationBook.view;

/**
 * The book information screen as its presenter sees it.
 */
public interface LibraryInformationBookView {
    /**
     * The presenter calls this with the thumbnail's url for the view to load.
     */
    void loadThumbnail(String thumbnailUrl);
}
