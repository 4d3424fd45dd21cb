/*
 * Builds a new login API on every call, for the library URL held by PreferencesManager, and
 * returns its configuration request as an rx Single.
 */
package app.core.libraries.source

import rx.Single
import velvitro.reader.logIn.model.network.NetworkService
import velvitro.reader.main.model.network.response.ConfigurationResponse
import velvitro.reader.utils.PreferencesManager

/** The chosen library's configuration, from its server. */
class LibraryDataSource {

    fun getConfiguration(): Single<ConfigurationResponse> =
        NetworkService().getLoginApi(PreferencesManager.getInstance().libraryUrl).getConfiguration()
}
