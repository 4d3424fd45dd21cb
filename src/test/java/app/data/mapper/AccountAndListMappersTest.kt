/*
 * Parses server JSON with Gson into response classes and checks their mappers to domain objects.
 * The tests cover the user picture, menu separators, a patron round trip through PatronMappers,
 * invitation replies with per-email errors, and public and followed user lists. Keys left out of
 * the JSON show the defaults each mapper supplies.
 */
package app.data.mapper

import app.data.remote.invitation.toInvitation
import app.reader.data.PatronMappers
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velvitro.reader.domain.account.MenuOptionType
import velvitro.reader.domain.account.UserAccountMenuOption
import velvitro.reader.domain.user.UserPicture
import velvitro.reader_kotlin.data.server.following.GetFollowedUserListResponse
import velvitro.reader_kotlin.data.server.invitation.SendInvitationsResponse
import velvitro.reader_kotlin.data.server.patron.PatronResponse
import velvitro.reader_kotlin.data.server.userlist.GetUserListResponse
import velvitro.reader_kotlin.data.server.userpicture.GetUserPictureResponse

/** User account (picture, menu), guest invitations and user lists from the server's JSON. */
@RunWith(RobolectricTestRunner::class)
class AccountAndListMappersTest {

    /**
     * The reified T lets each call pass its class to Gson without an explicit Class argument.
     */
    private inline fun <reified T> json(text: String): T = Gson().fromJson(text, T::class.java)

    @Test
    fun pictureBelongsToTheAskedPatronAndLogoRowsAreTheMenuSeparators() {
        // The id comes from toUserPicture's argument. The URL and color come from the JSON.
        assertEquals(UserPicture("p1", "http://127.0.0.1/p.png", "#123456"),
            json<GetUserPictureResponse>("""{"pictureUrl":"http://127.0.0.1/p.png","color":"#123456"}""").toUserPicture("p1"))
        // An option of type MenuOptionType.Logo reports Separator, and one of type Kind does not.
        assertTrue(UserAccountMenuOption(5, 0, 0, MenuOptionType.Logo.DEFAULT).getType() == MenuOptionType.Separator)
        assertFalse(UserAccountMenuOption(1, 0, 0, MenuOptionType.Kind.DEFAULT).getType() == MenuOptionType.Separator)
    }

    @Test
    fun storedPatronReadsBackAsTheSamePatron() {
        val patron = json<PatronResponse>("""{"id":"p1","name":"Ana","locale":"es","termsAccepted":true}""").toPatron()
        // toJson, Gson parsing and toPatron must give back an equal patron.
        assertEquals(patron, PatronMappers.toPatron(json(PatronMappers.toJson(patron))))
    }

    @Test
    fun sentInvitationsAndTheirErrorsComeBackFromTheReply() {
        val reply = json<SendInvitationsResponse>(
            """{"invitations":[{"id":3,"email":"a@b.es","sendCount":1}],"errors":[{"email":"c@d.es","code":"EMAIL_DUPLICATE"}]}""")
        // Both the invitations list and the errors list must be non-null for the double bang to
        // pass.
        val invitation = reply.getInvitations()!![0].toInvitation()
        assertEquals(listOf(3, "a@b.es", 1), listOf(invitation.id, invitation.email, invitation.sendCount))
        assertEquals("EMAIL_DUPLICATE", reply.getErrors()!![0].code)
    }

    @Test
    fun publicAndFollowedListsCarryTheirItemsAndFollowFlagWithDefaults() {
        val page = json<GetUserListResponse>("""{"page":1,"numPages":2,"itemsTotal":3,"itemsPerPage":2,"items":[
            {"id":5,"userId":"u","name":"Viajes","followedByActiveUser":true,"visits":4,
             "items":[{"id":1,"listId":5,"recordId":"r1","title":"Atlas"}]}]}""").toPublicList()
        val list = page.items!![0]
        assertEquals(listOf(1, 2, 3, 2), listOf(page.page, page.numPages, page.itemsTotal, page.itemsPerPage))
        assertTrue(list.followed)
        // visits comes from the JSON (4). selectedCoverIdx, privateList and owner are absent, so
        // they map to 0, false and false.
        assertEquals(listOf(4, 0, false, false), listOf(list.visits, list.selectedCoverIdx, list.privateList, list.owner))
        // An absent specialFormat maps to "".
        assertEquals(listOf("r1", ""), listOf(list.items!![0].recordId, list.items!![0].specialFormat))

        // The list sits under "list" and is mapped by toUserList. With no followedByActiveUser
        // key, followed is false even in the followed-lists reply.
        val followed = json<GetFollowedUserListResponse>(
            """{"items":[{"list":{"id":6,"userId":"v","name":"Poesía"},"followDate":10}]}""").items.map { it.userList.toUserList() }
        assertEquals(listOf(6, "Poesía", false), listOf(followed[0].id, followed[0].name, followed[0].followed))
    }
}
