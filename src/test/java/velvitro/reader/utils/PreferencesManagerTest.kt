/*
 * Simulates a process restart by clearing PreferencesManager's static instance through reflection,
 * so the next getInstance call builds a new object. Anything that new object reports must come
 * from what the old one stored, not from memory. Covers the session and credential fields, and a
 * configuration stored under the old_configuration key.
 */
package velvitro.reader.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {

    /** A new process: the singleton is built again over what is on the device. */
    private fun restart(): PreferencesManager {
        // Setting the static field to null drops the cached singleton. The values checked
        // afterwards can then only have been read back from storage.
        PreferencesManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return PreferencesManager.getInstance()
    }

    @Test
    fun sessionAndCredentialsSurviveARestart() {
        restart().apply {
            setSessionId("s-1")
            setUserId("u-1")
            setUserName("Ana")
            setVendorName("vendor")
            setActivateUserPassword("secret")
        }
        val again = restart()
        assertEquals("s-1", again.sessionId)
        assertEquals("Ana", again.userName)
        assertTrue(again.isLoggedIn)
        // The first two entries come from setVendorName and setActivateUserPassword, in that
        // order. The third is a library code that no setter in this test supplies.
        assertArrayEquals(arrayOf("vendor", "secret", "EXTREMADURA"), again.libraryCredentials)
    }

    @Test
    fun aConfigurationKeptUnderAnEarlierKeyIsStillRead() {
        val preferences = restart()
        // putString is private, so it is called by reflection to write raw JSON straight under the
        // old key.
        PreferencesManager::class.java.getDeclaredMethod("putString", String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(preferences, "old_configuration", """{"infoUrls":true}""")
        assertTrue(restart().configuration.usesInfoUrls())
    }
}
