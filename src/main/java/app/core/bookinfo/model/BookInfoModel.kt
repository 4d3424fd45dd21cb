/*
 * Gets one record from the injected RetrofitDb's service and builds a BookRecord from it. If the
 * response has no id, the recordId that was asked for is used, and any other missing field becomes
 * an empty string.
 */
package app.core.bookinfo.model

import app.core.records.domain.model.BookRecord
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import velvitro.reader_kotlin.data.server.RetrofitDb

/**
 * The book information screen's data: a record's details from the library's server.
 */
class BookInfoModel : KoinComponent {

    private val retrofitDb: RetrofitDb by inject()

    suspend fun getRecord(recordId: String): BookRecord {
        val record = retrofitDb.retrofitService().getRecord(recordId)
        return BookRecord(record.id ?: recordId, record.title ?: "", record.author ?: "",
            record.publisher ?: "", record.description ?: "", record.coverUrl ?: "")
    }
}
