package app.config.source

import velvitro.reader.domain.Book
import velvitro.reader.domain.Bookmark
import velvitro.reader.domain.Download
import velvitro.reader.domain.PurchaseSuggestion
import velvitro.reader.domain.ReadingProgress
import velvitro.reader.domain.Record

/**
 * Contract for the on-device store of books, records, bookmarks, downloads, progress and purchase
 * suggestions; every call is suspending, so callers need a coroutine.
 */
interface LocalDao {

    /**
     * The return type is non-null, so an implementation has to throw or supply a value when no
     * book has this id.
     */
    suspend fun getItem(id: String): Book

    suspend fun saveItems(books: List<Book>)

    suspend fun saveProgress(progress: ReadingProgress)

    /**
     * Looks up a stored progress by value and returns its numeric id, which a caller can use
     * before deleting or updating it.
     */
    suspend fun getProgressId(progress: ReadingProgress): Int

    suspend fun deleteProgress(progress: ReadingProgress)

    suspend fun getRecords(): List<Record>

    suspend fun saveBookmark(bookmark: Bookmark)

    suspend fun saveBookmarks(bookmarks: List<Bookmark>)

    suspend fun saveDownload(download: Download)

    suspend fun savePurchaseSuggestion(purchaseSuggestion: PurchaseSuggestion)

    suspend fun saveBook(book: Book)

    suspend fun saveRecord(record: Record)

    suspend fun saveBooks(books: List<Book>)

    suspend fun saveDownloads(items: List<Download>)

    suspend fun getBookmarks(): List<Bookmark>

    /**
     * Non-null return, so an implementation must decide what happens when no progress exists at
     * this position.
     */
    suspend fun getProgressByPosition(position: Int): ReadingProgress

    suspend fun getBooks(): List<Book>

    suspend fun saveRecords(records: List<Record>)

    suspend fun getProgresses(): List<ReadingProgress>

    suspend fun savePurchaseSuggestions(suggestions: List<PurchaseSuggestion>)

    suspend fun getDownloads(): List<Download>

    /**
     * The clear calls each empty one kind of stored item and leave the others untouched.
     */
    suspend fun clearDownloads()

    suspend fun clearBooks()

    suspend fun clearRecords()

    suspend fun clearBookmarks()

    suspend fun clearProgress()

    /** Reading reminders are stored progress rows with a recurrence; saveReminder returns the new row's id. */
    suspend fun getReminders(): List<ReadingProgress>

    suspend fun saveReminder(reminder: ReadingProgress): Int?

    /** Keeps that the settings mode was stored on this device. */
    suspend fun storeSettingsMode(): Boolean

    /** Keeps that the terms with this id were accepted on this device. */
    suspend fun postTerms(id: Int): Boolean
}
