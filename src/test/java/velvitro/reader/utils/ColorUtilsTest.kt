/*
 * Pins down the stateless helpers on ColorUtils with fixed inputs and expected outputs. It also
 * checks that SettingsStore's per-installation values are made once, then read back unchanged on
 * later calls.
 */
package velvitro.reader.utils

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velvitro.reader.utils.settings.SettingsStore

@RunWith(RobolectricTestRunner::class)
class ColorUtilsTest {

    @Test
    fun loginHashIsSha256Hex() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", ColorUtils.hash("abc"))
    }

    @Test
    fun externalLoginQueryBecomesDecodedMapInOrder() {
        val query = ColorUtils.splitQuery(Uri.parse("app://login?b=2%20x&a=1&b=3"))
        // The repeated key b keeps its first value and its first position, so the later b=3 is
        // dropped. The %20 is decoded to a space.
        assertEquals(listOf("b" to "2 x", "a" to "1"), query.toList())
        assertTrue(ColorUtils.splitQuery(Uri.parse("app://login")).isEmpty())
    }

    @Test
    fun bookSlugDropsAccentsAndJoinsWords() {
        assertEquals("cien-anos-de-soledad", ColorUtils.toSlug("  Cien años de Soledad!"))
    }

    @Test
    fun colourCodeSplitsIntoRgbAndAlpha() {
        // 0x801E6FB5 has the alpha byte 0x80 (128). getAlpha scales it to 128/255, and getHexColor
        // drops it, keeping only the RGB part.
        assertEquals("#1E6FB5", ColorUtils.getHexColor(0x801E6FB5.toInt()))
        assertEquals(128 / 255f, ColorUtils.getAlpha(0x801E6FB5.toInt()), 0.0001f)
    }

    @Test
    fun installationValuesAreMadeOnceAndKept() {
        val store = SettingsStore.getInstance()
        val key = String(store.preferencesKey)
        // Reading preferencesKey twice must give the same 32-character value. The installation
        // seed is a separate value and must differ from it.
        assertEquals(32, key.length)
        assertEquals(key, String(store.preferencesKey))
        assertFalse(key == String(store.installationSeed))
    }
}
