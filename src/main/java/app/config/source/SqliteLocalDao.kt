/*
 * Keeps the reader's local data in SQLite, in the two tables that onCreate makes. Generic kinds
 * pass through put, all and clear. put replaces rows of one kind inside a single transaction, all
 * decodes each json column with Gson in rowid order, and clear deletes one kind. Reminders use the
 * progress table directly: saveReminder both inserts and replaces, and getReminders filters
 * getProgresses in memory. The settings and terms flags are stored as items of their own kinds.
 */
package app.config.source

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import velvitro.reader.domain.Book
import velvitro.reader.domain.Bookmark
import velvitro.reader.domain.Download
import velvitro.reader.domain.PurchaseSuggestion
import velvitro.reader.domain.ReadingProgress
import velvitro.reader.domain.Record

/**
 * LocalDao on the device's SQLite: books, records, bookmarks, downloads and purchase suggestions
 * are rows of one table keyed by kind and id (the item as JSON); progress and reminders have their
 * own table, whose rows get their ids from SQLite.
 */
class SqliteLocalDao(context: Context) : SQLiteOpenHelper(context, "local_store.db", null, 1), LocalDao {

    /**
     * Shared by put and all. Items go in as their Gson JSON text and come back through fromJson of
     * the class the caller asks for.
     */
    private val gson = Gson()

    override fun onCreate(db: SQLiteDatabase) {
        // The (kind, id) key gives each kind its own id space. Saving the same kind and id again
        // replaces the row, because put uses CONFLICT_REPLACE.
        db.execSQL("CREATE TABLE items (kind TEXT NOT NULL, id TEXT NOT NULL, json TEXT NOT NULL, PRIMARY KEY (kind, id))")
        // With AUTOINCREMENT, SQLite gives each new row an id above any it has used before.
        // saveReminder returns that id for new reminders.
        db.execSQL("CREATE TABLE progress (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, time TEXT, recurrence TEXT)")
    }

    /**
     * Empty, because the helper is opened at version 1 and there is nothing to migrate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Writes each (id, item) pair as one row of the given kind. An empty list opens and commits an
     * empty transaction.
     */
    private fun put(kind: String, items: List<Pair<String, Any>>) {
        val db = writableDatabase
        // One transaction covers the whole batch. If anything throws before
        // setTransactionSuccessful, endTransaction rolls back, so no row of the batch is kept.
        db.beginTransaction()
        try {
            items.forEach { (id, item) ->
                db.insertWithOnConflict("items", null, ContentValues().apply {
                    put("kind", kind); put("id", id); put("json", gson.toJson(item))
                }, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * When id is null, the selection is kind alone and listOfNotNull yields one argument. With an
     * id it yields two, one for each placeholder. generateSequence stops at the first null, which
     * comes when moveToNext finds no more rows, and use closes the cursor afterwards.
     */
    private fun <T> all(kind: String, type: Class<T>, id: String? = null): List<T> =
        readableDatabase.query("items", arrayOf("json"), if (id == null) "kind = ?" else "kind = ? AND id = ?",
            listOfNotNull(kind, id).toTypedArray(), null, null, "rowid").use { c ->
            generateSequence { if (c.moveToNext()) gson.fromJson(c.getString(0), type) else null }.toList()
        }

    /**
     * Removes every row of one kind. Other kinds and the progress table are left as they are.
     */
    private fun clear(kind: String) {
        writableDatabase.delete("items", "kind = ?", arrayOf(kind))
    }

    /**
     * Looks the book up by kind and id. When there is no row it throws NoSuchElementException
     * instead of returning null.
     */
    override suspend fun getItem(id: String): Book =
        all("book", Book::class.java, id).firstOrNull() ?: throw NoSuchElementException("No book $id")

    override suspend fun saveItems(books: List<Book>) = saveBooks(books)
    override suspend fun saveBook(book: Book) = saveBooks(listOf(book))
    /**
     * Books are keyed by idInternalInBatch, so if two books in a batch share it, only the later
     * one is kept.
     */
    override suspend fun saveBooks(books: List<Book>) = put("book", books.map { it.idInternalInBatch to it })
    override suspend fun getBooks(): List<Book> = all("book", Book::class.java)
    override suspend fun clearBooks() = clear("book")

    override suspend fun saveRecord(record: Record) = saveRecords(listOf(record))
    override suspend fun saveRecords(records: List<Record>) = put("record", records.map { it.id to it })
    override suspend fun getRecords(): List<Record> = all("record", Record::class.java)
    override suspend fun clearRecords() = clear("record")

    override suspend fun saveBookmark(bookmark: Bookmark) = saveBookmarks(listOf(bookmark))
    /**
     * A bookmark's key joins its recordId and type. For example, record "42" of type "pdf" is
     * stored under "42/pdf", so there is one bookmark per record and type.
     */
    override suspend fun saveBookmarks(bookmarks: List<Bookmark>) = put("bookmark", bookmarks.map { "${it.recordId}/${it.type}" to it })
    override suspend fun getBookmarks(): List<Bookmark> = all("bookmark", Bookmark::class.java)
    override suspend fun clearBookmarks() = clear("bookmark")

    override suspend fun saveDownload(download: Download) = saveDownloads(listOf(download))
    override suspend fun saveDownloads(items: List<Download>) = put("download", items.map { it.id to it })
    override suspend fun getDownloads(): List<Download> = all("download", Download::class.java)
    override suspend fun clearDownloads() = clear("download")

    override suspend fun savePurchaseSuggestion(purchaseSuggestion: PurchaseSuggestion) = savePurchaseSuggestions(listOf(purchaseSuggestion))
    /**
     * Suggestion ids are turned into strings for the text id column.
     */
    override suspend fun savePurchaseSuggestions(suggestions: List<PurchaseSuggestion>) = put("suggestion", suggestions.map { it.id.toString() to it })

    /** A progress with an id of 0 or below is a new row; otherwise the row with its id is replaced. */
    override suspend fun saveProgress(progress: ReadingProgress) {
        // Uses the same storage as saveReminder and drops the id it returns.
        saveReminder(progress)
    }

    /**
     * With an id of 0 or below, the id column is left out and SQLite assigns one. With an id above
     * 0, CONFLICT_REPLACE overwrites that row. Returns the row id, or null when
     * insertWithOnConflict reports -1.
     */
    override suspend fun saveReminder(reminder: ReadingProgress): Int? {
        val values = ContentValues().apply {
            if (reminder.id > 0) put("id", reminder.id)
            put("title", reminder.title); put("time", reminder.time); put("recurrence", reminder.recurrence)
        }
        val id = writableDatabase.insertWithOnConflict("progress", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        return if (id == -1L) null else id.toInt()
    }

    /**
     * Rows are read in id order, and getProgressByPosition indexes into this same order.
     */
    override suspend fun getProgresses(): List<ReadingProgress> =
        readableDatabase.rawQuery("SELECT id, title, time, recurrence FROM progress ORDER BY id", null).use { c ->
            generateSequence { if (c.moveToNext()) ReadingProgress(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)) else null }.toList()
        }

    /**
     * Reads every row, then keeps in memory only those with a non-empty recurrence.
     */
    override suspend fun getReminders(): List<ReadingProgress> = getProgresses().filter { it.recurrence.isNotEmpty() }

    /** The id of the stored progress with the same title, time and recurrence, or -1. */
    override suspend fun getProgressId(progress: ReadingProgress): Int =
        readableDatabase.rawQuery("SELECT id FROM progress WHERE title = ? AND time = ? AND recurrence = ?",
            arrayOf(progress.title, progress.time, progress.recurrence)).use { c -> if (c.moveToFirst()) c.getInt(0) else -1 }

    /**
     * position is an index into the id-ordered list. An index outside it throws
     * IndexOutOfBoundsException.
     */
    override suspend fun getProgressByPosition(position: Int): ReadingProgress = getProgresses()[position]

    /**
     * Only the id selects the row; title, time and recurrence are not used.
     */
    override suspend fun deleteProgress(progress: ReadingProgress) {
        writableDatabase.delete("progress", "id = ?", arrayOf(progress.id.toString()))
    }

    override suspend fun clearProgress() {
        writableDatabase.delete("progress", null, null)
    }

    /**
     * Stores the flag as an item of kind setting under the id settingsMode, and returns true every
     * time.
     */
    override suspend fun storeSettingsMode(): Boolean {
        put("setting", listOf("settingsMode" to true))
        return true
    }

    /**
     * Stores the terms id as an item of kind terms with the value true, and returns true every
     * time.
     */
    override suspend fun postTerms(id: Int): Boolean {
        put("terms", listOf(id.toString() to true))
        return true
    }
}
