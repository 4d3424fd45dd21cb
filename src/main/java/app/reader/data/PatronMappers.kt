package app.reader.data

import app.data.mapper.toPatron
import com.google.gson.Gson
import velvitro.reader.domain.Patron
import velvitro.reader_kotlin.data.server.patron.PatronResponse

/**
 * The stored patron: kept in the preferences in the server's JSON shape, read back as a Patron.
 */
object PatronMappers {

    @JvmStatic
    fun toPatron(stored: PatronResponse): Patron = stored.toPatron()

    /**
     * Builds a PatronResponse from the patron so the stored JSON has the same shape toPatron reads
     * back.
     */
    @JvmStatic
    fun toJson(patron: Patron): String = Gson().toJson(
        PatronResponse(patron.id, patron.name, patron.email, patron.locale,
            patron.termsAccepted, patron.autoAcceptHolds, patron.showRecommendations)
    )
}
