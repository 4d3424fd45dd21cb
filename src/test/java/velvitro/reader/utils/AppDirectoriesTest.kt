/*
 * Checks under Robolectric that AppDirectories.initDirectories creates each app folder and the
 * self-picture file, copies a books folder found in the package's external Android/data directory
 * into filesDir, and that getFileUri turns a file in the covers folder into a content URI. The
 * legacy file is written before initDirectories runs, because the copy happens inside that call.
 */
package velvitro.reader.utils

import android.os.Environment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 21: the app's folders are made, the legacy external folder is copied into the files dir, and a file there gets a content URI. */
@RunWith(RobolectricTestRunner::class)
class AppDirectoriesTest {

    @Test
    fun createsItsFoldersAndCopiesTheLegacyFolder() {
        val app = RuntimeEnvironment.getApplication()
        // The legacy path is built from the package name that Robolectric reports for the
        // application, so it points at this app's own external data folder.
        val legacy = File(Environment.getExternalStorageDirectory(), "Android/data/" + app.packageName + "/books")
        legacy.mkdirs()
        File(legacy, "b.epub").writeText("epub")

        AppDirectories.initDirectories()

        listOf(AppDirectories.getResponseDir(), AppDirectories.getFullBookDir(), AppDirectories.getAudioDir(),
            AppDirectories.getVideoDir(), AppDirectories.getCoversDir(), AppDirectories.getExternalPicturesDir())
            .forEach { assertTrue(it.path, it.isDirectory) }
        assertTrue(AppDirectories.getSelfPictureFile().isFile)
        assertEquals("epub", File(app.filesDir, "books/b.epub").readText())
        val uri = AppDirectories.getFileUri(File(AppDirectories.getCoversDir(), "c.jpg"))
        // The URI puts the covers folder under the provider's files path. Changing the provider
        // authority, or where the covers folder lives, changes this string.
        assertEquals("content://es.velvitro.librarium.fileprovider/files/.covers/c.jpg", uri.toString())
    }
}
