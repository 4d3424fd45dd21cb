/*
 * Drives the user-list editor and the followed-lists screen against the local library server,
 * through the view models and activities that Koin provides, with the user "ana" logged in before
 * each test. Every test finishes its action, waits with until for the main looper to settle on a
 * state, and then checks the result through the RetrofitDataSource or the server's request counts.
 * The first two tests change server data, the third checks that nothing was sent, and the last
 * stops the server and starts a new one.
 */
package velvitro.reader_kotlin.ui.lists

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.config.source.ApiService
import es.velvitro.librarium.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.LibraryServer
import velvitro.reader.logIn.view.DeviceWithServer
import velvitro.reader.logIn.view.LogInSteps.logInForMain
import velvitro.reader_kotlin.data.server.datasource.RetrofitDataSource
import velvitro.reader_kotlin.ui.lists.viewmodels.EditUserListViewModel
import velvitro.reader_kotlin.ui.lists.views.EditUserListActivity
import velvitro.reader_kotlin.ui.lists.views.FollowedUserListsFragment
import velvitro.reader_kotlin.ui.lists.viewmodels.EditUserListViewModel.UiState
import velvitro.reader_kotlin.ui.lists.viewmodels.FollowedUserListsViewModel

/** Jobs 12 and 13: the list editor and the followed lists, from the Koin module to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserListsTest {

    @get:Rule
    val device = DeviceWithServer()
    /**
     * Read through the rule on each use, because the last test puts a new server into
     * device.server.
     */
    private val server get() = device.server
    private lateinit var rds: RetrofitDataSource
    /**
     * Key format read by server.hits: method, one space, then the path of the create-list request
     * for patron u1.
     */
    private val lists = "POST /opac/api/v2/patrons/u1/lists"

    @Before
    fun setUp() {
        // The ApiService binding is cast so the tests can query the server directly and check what
        // the screens saved.
        rds = GlobalContext.get().get<ApiService>() as RetrofitDataSource
        logInForMain("ana", "lectura1")
    }

    /**
     * Polls done: each round drains pending main-looper work and then sleeps 10 ms. It throws
     * "timed out" once 10 000 ms have passed without done becoming true.
     */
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
        // Opens the editor with a resource id, so the list it creates should hold record R200.
        val intent = Intent(RuntimeEnvironment.getApplication(), EditUserListActivity::class.java).putExtra("key_arg_resource_id", "R200")
        val screen = Robolectric.buildActivity(EditUserListActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.list_name_edittext).setText("Nueva")
        screen.findViewById<SwitchCompat>(R.id.is_public_list_switch).isChecked = true
        screen.findViewById<View>(R.id.save_button).performClick()
        // The activity finishing is the only sign the save has completed; the server is queried
        // after that.
        until { screen.isFinishing }
        val created = rds.getUserLists("u1", 0, 10).single { it.name == "Nueva" }
        // A checked public switch must be saved as privateList false.
        assertEquals(false to listOf("R200"), created.privateList to created.items!!.map { it.recordId })
    }

    @Test
    fun editingChangesTheListAndDeletingRemovesIt() = runBlocking {
        val vm = editor()
        // Loads the server's list 1 into the editor, so saving updates that list instead of
        // creating a new one.
        vm.loadData(null, "", rds.getList(1))
        vm.name.value = "Verano"
        vm.description.value = "Otra"
        vm.onSelectCover()
        assertEquals(listOf("/covers/R100.jpg", "/covers/R101.jpg"), vm.onClickSelectCover.value!!.consume())
        // Index 1 of the two covers offered above, which the server must store as selectedCoverIdx
        // 1.
        vm.changeSelectedCover(1)
        vm.onSave(false)
        until { vm.viewState.value == UiState.Saved(true) }
        val edited = rds.getList(1)
        assertEquals(listOf("Verano", "Otra", 1, true), listOf(edited.name, edited.description, edited.selectedCoverIdx, edited.privateList))

        // The delete step waits for the same Saved(true) value as the edit, so the state is
        // changed here before the delete runs.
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
            // The blank name is rejected synchronously, with no waiting, and the hit count below
            // proves no create request reached the server.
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
        // The adapter updating is the signal to wait for; the server is then checked to confirm
        // the follow was really removed.
        until { !vm.listsAdapter.items.single().followed }
        assertEquals(emptyList<Int>(), rds.getFollowedUserLists("u1", 0, 10).map { it.id })
        vm.followList(2, true)
        until { vm.listsAdapter.items.single().followed }
        assertEquals(listOf(2), rds.getFollowedUserLists("u1", 0, 10).map { it.id })

        vm.openList(2)
        until { vm.navigateToDetail.value != null }
        assertEquals(2, vm.navigateToDetail.value!!.consume())
    }

    @Test
    fun followedScreenWhoseListsFailToLoadStopsLoadingAndSaysSo() {
        // With the server stopped, every request from the fragment fails.
        server.stop()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FollowedUserListsFragment.newInstance()
        // The fragment is attached to a plain activity with commitNow, so its view exists at once
        // for the spinner check.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val error = activity.getString(R.string.REUSABLE_KEY_GENERIC_ERROR)
        until { ShadowToast.getTextOfLatestToast() == error }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.loading_spinner).visibility)
        // A new server on any free port (0) takes the stopped one's place in the rule.
        device.server = LibraryServer().start(0)
    }
}
