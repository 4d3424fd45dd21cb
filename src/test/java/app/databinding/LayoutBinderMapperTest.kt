/*
 * Inflates one settings layout through data binding under different resource qualifiers and
 * checks, by the simple class name of the result, which generated binding implementation comes
 * back for each configuration. Three tests inflate through DataBindingUtil.inflate, while the last
 * one inflates a plain view and binds it afterwards.
 */
package app.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import es.velvitro.librarium.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * DataBindingUtil reaches LayoutBinderMapper, which picks the binding by the folder of the inflated
 * layout.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBinderMapperTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /**
     * Each call builds a new binding with no parent and no attach, so which class comes back
     * depends only on the qualifiers Robolectric applies to the running test.
     */
    private fun settings(): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_settings, null, false)

    @Test
    fun defaultFolder() = assertEquals("FragmentSettingsBindingImpl", settings().javaClass.simpleName)

    @Test
    @Config(qualifiers = "large")
    fun largeFolder() = assertEquals("FragmentSettingsLargeBindingImpl", settings().javaClass.simpleName)

    @Test
    @Config(qualifiers = "sw600dp")
    fun sw600dpFolder() = assertEquals("FragmentSettingsSw600dpBindingImpl", settings().javaClass.simpleName)

    @Test
    @Config(qualifiers = "sw720dp")
    fun sw720dpFolderOfAViewInflatedWithoutBinding() {
        // DataBindingUtil.bind finds the layout through the mapper's getLayoutId and the root tag.
        val view = inflater.inflate(R.layout.fragment_settings, null, false)
        // The !! turns a null result from bind into a test failure.
        assertEquals("FragmentSettingsSw720dpBindingImpl", DataBindingUtil.bind<ViewDataBinding>(view)!!.javaClass.simpleName)
    }
}
