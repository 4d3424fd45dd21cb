package velvitro.reader_kotlin.ui.bookclub.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import core.data.session.PreferencesHandler

/**
 * The book club page of the library's configuration (bookClubUrl, bookClubName): its URL, on the
 * library's server when the configuration gives a path, opened for the logged-in user's session.
 */
class BookClubViewModel(private val preferences: PreferencesHandler) : ViewModel() {

    val showOtkViewLoading = MutableLiveData<Boolean>()
    val bookClubUrl = MutableLiveData<String>()
    val bookClubName = MutableLiveData<String>()

    /** Loads the page of the book club [id] (the configured page itself when the id is empty). */
    fun loadBookClub(id: String) {
        showOtkViewLoading.value = true
        val configuration = preferences.configuration
        bookClubName.value = configuration?.bookClubName ?: ""
        val path = configuration?.bookClubUrl ?: ""
        // Without a configured page the URL is set empty and no session is appended.
        if (path.isEmpty()) {
            bookClubUrl.value = ""
            return
        }
        // A path starting with "/" is relative to the library's server: "/club" with base URL B
        // becomes B/club. Any other value is taken as a full URL.
        val page = Uri.parse(if (path.startsWith("/")) preferences.baseUrl + path else path).buildUpon()
        // The id is appended as one encoded path segment.
        if (id.isNotEmpty()) page.appendPath(id)
        // The session is added only when the user has one.
        if (preferences.sessionId.isNotEmpty()) page.appendQueryParameter("session", preferences.sessionId)
        bookClubUrl.value = page.build().toString()
    }
}
