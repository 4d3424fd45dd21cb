package app.config.source

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import velvitro.reader.domain.Book
import velvitro.reader.domain.Bookmark
import velvitro.reader.domain.Download
import velvitro.reader.domain.ReadingProgress
import velvitro.reader.domain.Record

@RunWith(RobolectricTestRunner::class)
class SqliteLocalDaoTest {

    private val dao: LocalDao = SqliteLocalDao(RuntimeEnvironment.getApplication())

    @Test
    fun eachKindIsStoredReadAndClearedAlone() = runBlocking {
        val book = Book("n1", "Title", "Message", 5L, false)
        dao.saveBooks(listOf(book, book.copy(idInternalInBatch = "n2")))
        dao.saveBook(book.copy(read = true))
        val record = Record("r1", "Title", "Author", "cover", "lib", 0, 1L)
        dao.saveRecords(listOf(record))
        val bookmark = Bookmark("r1", "Title", "cover", "READ", 2L)
        dao.saveBookmark(bookmark)
        val download = Download("d1", "r1", "Title", "cover", 3L)
        dao.saveDownloads(listOf(download))

        assertEquals(listOf(book.copy(idInternalInBatch = "n2"), book.copy(read = true)), dao.getBooks())
        assertEquals(book.copy(idInternalInBatch = "n2"), dao.getItem("n2"))
        assertEquals(listOf(record), dao.getRecords())
        assertEquals(listOf(bookmark), dao.getBookmarks())
        assertEquals(listOf(download), dao.getDownloads())

        dao.clearBooks()
        assertTrue(dao.getBooks().isEmpty())
        assertEquals(listOf(record), dao.getRecords())
        dao.clearRecords(); dao.clearBookmarks(); dao.clearDownloads()
        assertTrue(dao.getRecords().isEmpty() && dao.getBookmarks().isEmpty() && dao.getDownloads().isEmpty())
    }

    @Test
    fun progressRowsGetIdsAndAreFoundByValueAndPosition() = runBlocking {
        val id = dao.saveReminder(ReadingProgress(0, "Book", "20:30", "2:4"))!!
        dao.saveProgress(ReadingProgress(0, "Other", "08:00", ""))
        assertEquals(id, dao.getProgressId(ReadingProgress(0, "Book", "20:30", "2:4")))
        assertEquals("Other", dao.getProgressByPosition(1).title)
        assertEquals(listOf(ReadingProgress(id, "Book", "20:30", "2:4")), dao.getReminders())

        dao.deleteProgress(ReadingProgress(id, "Book", "20:30", "2:4"))
        assertEquals(listOf("Other"), dao.getProgresses().map { it.title })
        dao.clearProgress()
        assertTrue(dao.getProgresses().isEmpty())
    }
}
