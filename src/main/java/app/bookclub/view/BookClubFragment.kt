/*
 * Shows a book club screen: once the view exists, it asks BookClubViewModel to load the club for
 * the id from navArgs(). LiveData observers then show loading, open the club URL and set the
 * title. Observers are registered in onCreateView, so they are in place before onViewCreated
 * starts the load.
 */
package app.bookclub.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.activity.BaseFragment
import velvitro.reader_kotlin.ui.bookclub.viewmodels.BookClubViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookClubFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun create(): BookClubFragment = BookClubFragment()
    }

    private val viewModel: BookClubViewModel by viewModel()

    private fun observeViewModel() {
        viewModel.showOtkViewLoading.observe(viewLifecycleOwner, {value ->
            onOtkViewLoading(value)
        })

        viewModel.bookClubUrl.observe(viewLifecycleOwner, {value ->
            onBookClubUrl(value)
        })

        viewModel.bookClubName.observe(viewLifecycleOwner, {value ->
            onBookClubName(value)
        })
    }

    private fun onOtkViewLoading(start: Boolean) {
        // Only true acts; false does not hide the loading indicator here.
        if(start) showLoading()
    }

    private fun onBookClub() { viewModel.loadBookClub(navArgs().id) }

    /**
     * Empty strings are ignored, so "" neither opens a page nor blanks the title.
     */
    private fun onBookClubUrl(url: String) { if (url.isNotEmpty()) openUrl(url) }

    private fun onBookClubName(name: String) { if (name.isNotEmpty()) setTitle(name) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadBookClub(true)
    }

    fun loadBookClub(load: Boolean){
        if(load) onBookClub()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setTitle("")
        observeViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

	override fun onPause() {
	    // The script clicks the first child of the second element (index 1) with class
	    // navigateBack; it runs before super.onPause().
	    val js = "$(document.getElementsByClassName(\"navigateBack\")[1].children[0]).click()"
	    runJavaScript(js)
	    super.onPause()
    }
}
