/*
 * Gson-parses client library, login and configuration replies and checks their mappers. It covers
 * renamed keys (logo_carnet, orden, tipoParametro, alta, obligatorio, codCliente), nested objects,
 * and the defaults for missing parts: an empty SSO, expiresIn of -1 and a fully shown gamification
 * config. It also checks that RefreshToken's toString leaves out both token values.
 */
package app.data.mapper

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velvitro.reader.domain.SSO
import velvitro.reader.domain.config.GmfConfig
import velvitro.reader.domain.login.RefreshToken
import velvitro.reader_kotlin.data.server.auth.ClientLibraryResponse
import velvitro.reader_kotlin.data.server.auth.LoginOtkResponse
import velvitro.reader_kotlin.data.server.parameters.ConfigurationResponse

/** Client library (splash), login session and configuration from the server's JSON. */
@RunWith(RobolectricTestRunner::class)
class LoginConfigMappersTest {

    private inline fun <reified T> json(text: String): T = Gson().fromJson(text, T::class.java)

    @Test
    fun clientLibraryKeepsItsCardLogoAndSsoAndNoSsoBecomesEmpty() {
        // logo_carnet maps to logoCarnet, and the sso object maps to SSO(type, url).
        val library = json<ClientLibraryResponse>(
            """{"clientId":"EXTREMADURA","name":"Biblioteca","url":"http://127.0.0.1","logo_carnet":"card.png","sso":{"type":"OAUTH","url":"http://127.0.0.1/sso"}}""")
            .toClientLibrary()
        assertEquals("card.png", library.logoCarnet)
        assertEquals(SSO("OAUTH", "http://127.0.0.1/sso"), library.sso)
        // A reply holding only clientId gives SSO("", "") rather than null.
        assertEquals(SSO("", ""), json<ClientLibraryResponse>("""{"clientId":"X"}""").toClientLibrary().sso)
    }

    @Test
    fun loginSessionCarriesLocaleTokensAndTutorsFlag() {
        val login = json<LoginOtkResponse>(
            """{"id":"p1","session":"s1","locale":"es","tutorsFilled":true,"accessToken":"a","refreshToken":"r","expiresIn":3600}""")
            .toLoginSession()
        assertEquals(listOf("p1", "s1", "es"), listOf(login.userId, login.session, login.locale))
        assertTrue(login.tutorsFilled)
        // expiresIn is a Long, so it is compared through toString: 3600 gives "3600".
        assertEquals(listOf("a", "r", "3600"), listOf(login.accessToken, login.refreshToken, login.expiresIn.toString()))
        // An empty object gives expiresIn -1L.
        assertEquals(-1L, json<LoginOtkResponse>("{}").toLoginSession().expiresIn)
        val printed = RefreshToken("Bearer", "acc-1", 3600, "ref-1").toString()
        // The printed form must contain neither the access token nor the refresh token.
        assertFalse(printed.contains("acc-1") || printed.contains("ref-1"))
    }

    @Test
    fun configurationCarriesRenamedFlagsNestedPartsAndGamificationDefaults() {
        val config = json<ConfigurationResponse>("""{
            "tutors":true,"requireChangePasswordAfterFirstLogin":true,"isRankingCenterVisible":true,
            "gmfConfig":{"showGamificationSection":true,"showRanking":true,"showPoints":false,"showBadges":true},
            "topBar":{"show":true,"centerText":"Hola"},
            "infoButtons":[{"id":4,"orden":2,"textButton":"Ayuda","textContent":"t"}],
            "appNoSignUpInfo":{"message":"m","link":"l"},
            "version":{"version":"1.2","build":"7"},
            "registerOptions":[{"library":"L","name":"N","fields":[{"id":"f","tipoParametro":3,"alta":true,"obligatorio":true,"defaultValue":"d"}]}],
            "userInterests":{"id":9,"codCliente":"C","name":"Intereses","formQuestionDTOList":[
                {"id":1,"order":1,"title":"Temas","formResponseDTOList":[{"id":11,"order":2,"uuid":"u","text":"Historia"}]}]}
        }""").toConfiguration()

        // tutors becomes showTutors, and requireChangePasswordAfterFirstLogin becomes
        // requireChangePassword.
        assertTrue(config.showTutors && config.requireChangePassword && config.isRankingCenterVisible)
        // The four JSON flags are copied in order. The two strings not in the JSON come out as "".
        assertEquals(GmfConfig(true, true, false, true, "", ""), config.gmfConfig)
        assertEquals("Hola", config.topBar!!.centerText)
        // orden maps to order.
        assertEquals(listOf(4, 2), listOf(config.infoButtons!![0].id, config.infoButtons!![0].order))
        assertEquals(listOf("m", "l", "1.2", "7"), listOf(config.appNoSignUpInfo!!.messageString, config.appNoSignUpInfo!!.linkString,
            config.version!!.versionString, config.version!!.buildString))
        val field = config.registerOptions!![0].fields!![0]
        assertEquals(listOf("L", "N"), listOf(config.registerOptions!![0].libraryString, config.registerOptions!![0].nameString))
        // alta maps to createAllowed and obligatorio to mandatory. modifyAllowed is absent from
        // the JSON and is false.
        assertTrue(field.createAllowed && field.mandatory && !field.modifyAllowed)
        // tipoParametro maps to parameterType, and defaultValue to defaultValueString.
        assertEquals(listOf(3, "d"), listOf(field.parameterType, field.defaultValueString))

        val catalog = config.userInterests!!
        // id maps to responseId, and codCliente to clientCode.
        assertEquals(listOf(9, "C"), listOf(catalog.responseId, catalog.clientCode))
        // The catalog's formResponseDTOList holds the questions from formQuestionDTOList, and each
        // question's list of the same name holds its answers. So [0][0] is the answer with id 11
        // under question 1.
        val answer = catalog.formResponseDTOList!![0].formResponseDTOList!![0]
        // id, order, uuid and text map to formId, formOrder, formUuid and formText.
        assertEquals(listOf(11, 2, "u", "Historia"), listOf(answer.formId, answer.formOrder, answer.formUuid, answer.formText))
        // isSelected is not in the JSON and starts false.
        assertFalse(answer.isSelected)
    }

    @Test
    fun missingGamificationConfigShowsEverySection() {
        // With no gmfConfig key, all four flags are true and both strings are "".
        assertEquals(GmfConfig(true, true, true, true, "", ""), json<ConfigurationResponse>("{}").toConfiguration().gmfConfig)
    }
}
