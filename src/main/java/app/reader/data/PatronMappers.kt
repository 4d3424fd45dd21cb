package app.reader.data

import app.data.mapper.toPatron
import velvitro.reader.domain.Patron
import velvitro.reader_kotlin.data.server.patron.PatronResponse

/** The stored patron is kept in the server's JSON shape (PatronResponse). */
object PatronMappers {

    fun toPatron(stored: PatronResponse): Patron = stored.toPatron()

    fun toJson(patron: Patron): PatronResponse = PatronResponse(patron.id, patron.name, patron.email,
        patron.locale, patron.termsAccepted, patron.autoAcceptHolds, patron.showRecommendations)
}
