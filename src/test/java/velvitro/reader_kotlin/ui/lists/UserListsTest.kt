package velvitro.reader_kotlin.ui.lists

import android.os.Looper
import app.config.repository.ReaderRepository
import app.config.source.Preferences
import app.config.source.ReminderScheduler
import app.config.source.SqliteLocalDao
import app.di.*
import core.data.session.PreferencesHandler
import core.data.session.http.CookieStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LibraryServer
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.SSO
import velvitro.reader_kotlin.data.server.RetrofitDb
import velvitro.reader_kotlin.data.server.datasource.RetrofitDataSource
import velvitro.reader_kotlin.ui.lists.viewmodels.EditUserListViewModel
import velvitro.reader_kotlin.ui.lists.viewmodels.EditUserListViewModel.UiState
import velvitro.reader_kotlin.ui.lists.viewmodels.FollowedUserListsViewModel

/** Jobs 12 and 13: the list editor and the followed lists, from the Koin module to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserListsTest {

    private lateinit var server: LibraryServer
    private lateinit var rds: RetrofitDataSource
    private val lists = "POST /opac/api/v2/patrons/u1/lists"

    @Before
    fun setUp() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        server = LibraryServer().start(0)
        val prefs = PreferencesHandler(app)
        stopKoin()
        startKoin { modules(module { single { CookieStore(app) }; single { prefs } }) }
        prefs.setClientLibrary(ClientLibrary("1", "EXTREMADURA", "Extremadura", server.url(), "ES", null, "", "", "", SSO("", "")))
        rds = RetrofitDataSource(RetrofitDb(app, prefs), prefs)
        val userId = rds.requestLoginOtk("ana", "lectura1", "EXTREMADURA").userId
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Preferences::class.java)) { _, _, _ -> userId } as Preferences
        GlobalContext.get().loadModules(listOf(module {
            single<CoroutineDispatcher> { Dispatchers.Main }
            single { ReaderRepository(SqliteLocalDao(app), ReminderScheduler(app), rds, session) }
            factory(definition = EditUserListGetLastUpdateProvider)
            factory(definition = UserListItemsEditorProvider)
            factory(definition = UserListRemoverProvider)
            factory(definition = ScopedFollowedListsUseCaseFactory.instance)
            factory(definition = GetItemDetailProvider)
            factory(definition = ScopedGetLoansByUserFactory.instance)
            viewModel(definition = EditUserListViewModelProvider)
            viewModel(definition = FollowedUserListsViewModelFactory.instance)
        }))
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun editor() = GlobalContext.get().get<EditUserListViewModel>()

    @Test
    fun createdListIsKeptWithItsNameAndVisibility() = runBlocking {
        editor().run {
            loadData("R200", "", null)
            name.value = "Nueva"
            onSave(true)
            until { viewState.value == UiState.Saved(true) }
        }
        val created = rds.getUserLists("u1", 0, 10).single { it.name == "Nueva" }
        assertEquals(false to listOf("R200"), created.privateList to created.items!!.map { it.recordId })
    }

    @Test
    fun editingChangesTheListAndDeletingRemovesIt() = runBlocking {
        val vm = editor()
        vm.loadData(null, "", rds.getList(1))
        vm.name.value = "Verano"
        vm.description.value = "Otra"
        vm.onSelectCover()
        assertEquals(listOf("/covers/R100.jpg", "/covers/R101.jpg"), vm.onClickSelectCover.value!!.consume())
        vm.changeSelectedCover(1)
        vm.onSave(false)
        until { vm.viewState.value == UiState.Saved(true) }
        val edited = rds.getList(1)
        assertEquals(listOf("Verano", "Otra", 1, true), listOf(edited.name, edited.description, edited.selectedCoverIdx, edited.privateList))

        vm.changeUiState()
        vm.onDelete()
        until { vm.viewState.value == UiState.Saved(true) }
        assertEquals(emptyList<Int>(), rds.getUserLists("u1", 0, 10).map { it.id })
    }

    @Test
    fun emptyNameIsRefusedBeforeAnyRequest() {
        editor().run {
            loadData(null, "", null)
            name.value = "  "
            onSave(true)
            assertEquals(UiState.EmptyTitleError, viewState.value)
        }
        assertEquals(0, server.hits(lists))
    }

    @Test
    fun followedScreenShowsTheServersFollowsAndFollowsAndOpensAList() = runBlocking {
        val vm = GlobalContext.get().get<FollowedUserListsViewModel>()
        vm.loadData()
        until { vm.viewState.value is FollowedUserListsViewModel.UiState.Content }
        assertEquals(listOf("Clásicos"), vm.listsAdapter.items.map { it.name })
        assertEquals(listOf("Miguel de Cervantes", "Emilia Pardo Bazán"), vm.authorsAdapter.items.map { it.author.name })

        vm.followList(2, false)
        until { runBlocking { rds.getFollowedUserLists("u1", 0, 10) }.isEmpty() }
        vm.followList(2, true)
        until { vm.listsAdapter.items.single().followed }
        assertEquals(listOf(2), rds.getFollowedUserLists("u1", 0, 10).map { it.id })

        vm.openList(2)
        until { vm.navigateToDetail.value != null }
        assertEquals(2, vm.navigateToDetail.value!!.consume())
    }
}
