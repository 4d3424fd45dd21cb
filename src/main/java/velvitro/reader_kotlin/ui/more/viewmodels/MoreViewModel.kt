/*
 * Feeds the More menu four LiveData values. The unread count and the logo come from flows
 * collected in the ScopedViewModel scope. The configuration and the per-section visibilities are
 * computed synchronously in loadConfiguration. loadView starts only the count, so getClientLibrary
 * and loadConfiguration are separate calls the screen makes itself. An empty catch swallows a
 * flow's error and ends that collection. Each call launches a further collector alongside any
 * already running. getAppConfig is a constructor parameter that is never stored.
 */
package velvitro.reader_kotlin.ui.more.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.GetAppConfig
import app.usecase.GetReaderConfig
import app.usecase.ObserveClientLibrary
import app.usecase.ObserveCount
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import velvitro.reader.domain.ItemsVisibility
import velvitro.reader.domain.config.Configuration
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

/**
 * The More menu's state: the unread count of the badge, the library's configuration (titles and
 * which sections show), and the library's logo.
 */
class MoreViewModel(
    uiDispatcher: CoroutineDispatcher,
    private val observeCount: ObserveCount,
    private val getReaderConfig: GetReaderConfig,
    getAppConfig: GetAppConfig,
    private val observeClientLibrary: ObserveClientLibrary
) : ScopedViewModel(uiDispatcher) {

    /**
     * Holds no value until the first count arrives.
     */
    private val _unRead = MutableLiveData<Int>()
    val unRead: LiveData<Int>
        get() = _unRead

    /**
     * Null means getReaderConfig threw IllegalStateException.
     */
    private val _configuration = MutableLiveData<Configuration?>()
    val configuration: LiveData<Configuration?>
        get() = _configuration

    private val _logo = MutableLiveData<String>()
    val logo: LiveData<String>
        get() = _logo

    private val _itemsShow = MutableLiveData<ItemsVisibility>()
    val itemsShow: LiveData<ItemsVisibility>
        get() = _itemsShow

    init {
        initScope()
    }

    fun loadView() {
        getCountUnreadNotifications()
    }

    /** With no configuration stored yet, every optional section stays hidden. */
    fun loadConfiguration() {
        // Only IllegalStateException is read as "no configuration". Any other exception reaches
        // the caller. The values are set with setValue, so this must be called on the main thread.
        val config = try {
            getReaderConfig()
        } catch (e: IllegalStateException) {
            null
        }
        _configuration.value = config
        _itemsShow.value = itemsVisibility(config)
    }

    /** The logo of the library the user is logged in to. */
    fun getClientLibrary() {
        launch {
            // A null library or a null logo publishes "", which clears any earlier logo rather
            // than keeping it.
            observeClientLibrary().catch { }.collect { library -> _logo.value = library?.logo.orEmpty() }
        }
    }

    /** Offline or on a failed request the badge keeps its last count. */
    fun getCountUnreadNotifications() {
        launch {
            observeCount().catch { }.collect { _unRead.value = it }
        }
    }

    /**
     * A section shows only when its flag is exactly true, so both null config and a null flag give
     * GONE. Settings always shows. Help shows only for a non-empty helpUrlApps: "" gives false and
     * null gives null, and both mean GONE. Gamification reads the nested gmfConfig.
     */
    private fun itemsVisibility(config: Configuration?): ItemsVisibility {
        fun shown(flag: Boolean?) = if (flag == true) View.VISIBLE else View.GONE
        return ItemsVisibility(
            historyVisibility = shown(config?.showCheckoutHistory),
            visualizationVisibility = shown(config?.showVisualizationHistory),
            bookclubVisibility = shown(config?.showBookClubButton),
            statisticsVisibility = shown(config?.showStatistics),
            helpVisibility = shown(config?.helpUrlApps?.isNotEmpty()),
            settingsVisibility = View.VISIBLE,
            purchaseSuggestionVisibility = shown(config?.showPurchaseSuggestions),
            introductionVisibility = shown(config?.showWelcome),
            holdVisibility = shown(config?.showHolds),
            onBoardingVisibility = shown(config?.showInterestsForm),
            challengesVisibility = shown(config?.showChallengeFeatures),
            gamificationVisibility = shown(config?.gmfConfig?.showGamificationSection),
            supportVisibility = shown(config?.showZendesk),
            recommendVisibility = shown(config?.showRecommendations)
        )
    }
}
