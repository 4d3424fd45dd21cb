/*
 * A Koin module that wires the reader app. The main dispatcher, storage and network clients, and
 * repositories are singles: each is built on first request and then shared. Use cases and adapters
 * are factories, so each lookup gets a fresh object over those shared singles. View models resolve
 * their dependencies from the scope that asks for them. The scoped blocks give a screen's scope
 * its own instance of a type, which is used for lookups made in that scope and lives until the
 * scope closes.
 */
package app.di

import app.config.repository.ConfigClientRepository
import app.config.repository.GamificationRepository
import app.config.repository.ReaderRepository
import app.config.source.ApiService
import app.config.source.LocalDao
import app.config.source.Preferences
import app.config.source.ReminderScheduler
import app.config.source.SqliteLocalDao
import app.core.usecase.login.LoginOtkUpdater
import app.reader.data.preferences.SessionPreferences
import app.usecase.GetAppConfig
import app.usecase.GetSessionValue
import app.usecase.IsNotificationUpdateNeeded
import app.usecase.RefreshData
import app.usecase.client.UpdateClientLibraries
import app.gamification.adapter.BadgeAdapter
import app.gamification.adapter.BadgeGroupAdapter
import app.gamification.adapter.ScoreDetailAdapter
import app.usecase.config.GetBadges
import app.usecase.config.GetResumeRanking
import app.usecase.config.GetScoreDetails
import app.usecase.session.SendInvitations
import app.usecase.session.IsPremiumUser
import core.data.session.PreferencesHandler
import core.data.session.http.CookieStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import velvitro.reader.main.view.MainActivity
import velvitro.reader_kotlin.ui.gamification.views.RankingsActivity
import velvitro.reader_kotlin.ui.lists.views.EditUserListActivity
import velvitro.reader_kotlin.data.server.RetrofitDb
import velvitro.reader_kotlin.data.server.datasource.RetrofitDataSource

/**
 * The app's definitions: the storage and network it runs on, the repositories, and every definition
 * of app/di. Definitions of one type named for a screen live in that screen's scope (an activity's
 * scope is the one its view model resolves from: BaseActivity is a ScopeActivity); the root keeps one
 * of each type. Screens whose classes are not in this tree get a scope under their name.
 */
val appModule = module {
    // The view models' ui dispatcher
    single<CoroutineDispatcher> { Dispatchers.Main }

    // Storage and network
    single { PreferencesHandler(androidContext()) }
    // Built once, on first request, and then shared by every definition that resolves CookieStore.
    single { CookieStore(androidContext()) }
    // The second argument is resolved by the type RetrofitDb's constructor declares. If no loaded
    // module defines that type, the failure comes on the first lookup, not at startup.
    single { RetrofitDb(androidContext(), get()) }
    // Bound only to ApiService, so lookups by the interface get RetrofitDataSource, while a lookup
    // by RetrofitDataSource itself finds no definition.
    single<ApiService> { RetrofitDataSource(get(), get()) }
    // Registered under Preferences. UserAccountRepositoryProvider asks for that interface type,
    // not SessionPreferences.
    single<Preferences> { SessionPreferences(get()) }
    single<LocalDao> { SqliteLocalDao(androidContext()) }
    single { ReminderScheduler(androidContext()) }

    // Repositories
    single { ReaderRepository(get(), get(), get(), get()) }
    // Arguments come from get() by parameter type, so the order of definitions in this block does
    // not matter.
    single { GamificationRepository(get(), get()) }
    single { ConfigClientRepository(get(), get()) }
    // The provider object is passed directly as the definition function. Because it is a single,
    // the Preferences and ApiService it resolves are captured once for the app's lifetime.
    single(definition = UserAccountRepositoryProvider)

    // Use cases with no definition of their own
    factory { GetSessionValue(get()) }
    // Unlike single, factory builds a new instance on every lookup. Each of these resolves its one
    // argument by type.
    factory { IsNotificationUpdateNeeded(get()) }
    factory { UpdateClientLibraries(get()) }
    factory { LoginOtkUpdater(get()) }
    factory { IsPremiumUser(get()) }
    factory { GetAppConfig(get()) }
    factory { GetScoreDetails(get()) }
    factory { GetBadges(get()) }
    factory { GetResumeRanking(get()) }
    factory { RefreshData(get()) }
    factory { SendInvitations(get()) }

    // Adapters the view models inject
    factory { BadgeGroupAdapter() }
    // Adapters are factories so two view models never share one adapter instance.
    factory { BadgeAdapter() }
    factory { ScoreDetailAdapter() }

    // app/di: one definition of each type
    factory(definition = GetUserAccountDataProvider)
    // Each provider object is a function of (Scope, ParametersHolder). Passing it as the
    // definition registers its return type.
    factory(definition = GetStatisticsProvider)
    factory(definition = GetItemDetailProvider)
    factory(definition = GetLocalUserIdProvider)
    factory(definition = GetReaderConfigProvider)
    factory(definition = GetUserAccountMenuProvider)
    factory(definition = GetInvitationsProvider)
    factory(definition = GetUserItemsPageProvider)
    factory(definition = ForwardInvitationProvider)
    factory(definition = MarkNotificationsReadProvider)
    factory(definition = ObserveCheckoutByRecordProvider)
    factory(definition = ObserveClientLibraryProvider)
    factory(definition = ObserveHistoryProvider)
    factory(definition = ObserveNotificationStatusProvider)
    factory(definition = ObserveRecordProvider)
    factory(definition = RedeemPromoCodeProvider)
    factory(definition = DeleteAccountProvider)
    factory(definition = SetBoolValueProvider)
    factory(definition = SetIntValueProvider)
    factory(definition = StoreIntValueProvider)
    factory(definition = UserListEditorProvider)
    factory(definition = UserListItemsEditorProvider)
    factory(definition = UserListRemoverProvider)
    factory(definition = ChangePasswordProvider)
    factory(definition = UserAccountMenuAdapterProvider)
    // The factory's companion keeps one function object, but the definition still calls it on
    // every lookup, so each get builds a new use case.
    factory(definition = ScopedFollowedListsUseCaseFactory.instance)
    factory(definition = ScopedGetBooleanValueFactory.instance)
    factory(definition = ScopedGetIntValueFactory.instance)
    factory(definition = ScopedGetFollowedAuthorsFactory.instance)
    factory(definition = ScopedGetUserItemsFactory.instance)
    factory(definition = ScopedGetUserProfileFactory.instance)
    factory(definition = ScopedIsTrialActiveFactory.instance)
    factory(definition = ScopedListItemsUseCaseFactory.instance)
    factory(definition = ScopedListsUseCaseFactory.instance)
    factory(definition = ScopedObserveCountFactory.instance)
    factory(definition = ScopedPendingDeeplinkStoreFactory.instance)
    factory(definition = ScopedPurchaseSuggestionsSourceFactory.instance)
    factory(definition = ScopedReaderUseCaseFactory.instance)

    // app/di: view models
    viewModel(definition = SplashViewModelFactory.instance)
    // UserAccountViewModelFactory looks up GetLocalUserId in the requesting scope first. Inside
    // MainActivity's scope it therefore receives the scoped instance, not a new one from the root
    // factory.
    viewModel(definition = UserAccountViewModelFactory.instance)
    viewModel(definition = PointsMoreInformationViewModelProvider)
    viewModel(definition = RankingsViewModelProvider)
    viewModel(definition = BadgesViewModelFactory.instance)
    viewModel(definition = BookClubViewModelProvider)
    viewModel(definition = EditUserListViewModelProvider)
    viewModel(definition = FavoritesViewModelProvider)
    viewModel(definition = FollowedUserListsViewModelFactory.instance)
    viewModel(definition = HelpViewModelProvider)
    viewModel(definition = NotificationInfoViewModelProvider)
    viewModel(definition = PurchaseSuggestionsViewModelFactory.instance)
    viewModel(definition = RankingViewModelFactory.instance)
    viewModel(definition = ResumeRankingViewModelFactory.instance)
    viewModel(definition = ScoreDetailsViewModelFactory.instance)
    viewModel(definition = SelectCoverViewModelFactory.instance)
    viewModel(definition = SettingsBookshelvesViewModelProvider)

    // app/di: the definitions of a screen's scope
    scope<MainActivity> {
        // Within one MainActivity scope, each of these is created once and reused. For lookups
        // made in that scope, they take precedence over the root factories of the same types.
        scoped(definition = ScopedGetLocalUserIdFactory.instance)
        scoped(definition = ScopedGetReaderConfigFactory.instance)
        scoped(definition = ScopedGetItemDetailFactory.instance)
        scoped(definition = ScopedGetUserItemsPageFactory.instance)
        scoped(definition = ScopedObserveNotificationStatusFactory.instance)
    }
    // A string-qualified scope: its definitions apply only to scopes created with this exact
    // qualifier name.
    scope(named("FollowedUserListsFragment")) {
        scoped(definition = ScopedGetLocalUserIdSecondFactory.instance)
    }
    scope<EditUserListActivity> {
        // Inside an EditUserListActivity scope, GetLocalUserId is this one scoped instance, built
        // the same way as the root one.
        scoped(definition = EditUserListGetLocalUserIdProvider)
    }
    scope(named("FavoritesFragment")) {
        scoped(definition = FavoritesGetLocalUserIdProvider)
    }
    scope(named("HelpFragment")) {
        // The same ReaderConfig use case as the root factory, held once per HelpFragment-named
        // scope.
        scoped(definition = HelpGetReaderConfigProvider)
    }
    scope<RankingsActivity> {
        // Inside a RankingsActivity scope, the reader config use case is built once and reused.
        scoped(definition = RankingsGetReaderConfigProvider)
    }
    scope(named("UserListFragment")) {
        // Item detail is held once per UserListFragment-named scope rather than rebuilt on each
        // lookup.
        scoped(definition = UserListGetItemDetailProvider)
    }
}
