package app.core.ui.base.fragment

import app.config.source.Preferences
import app.ui.base.activity.BaseFragment
import org.koin.android.ext.android.inject

/** Base of the fragments that show tabs chosen by the stored library configuration. */
abstract class BaseTabsFragment : BaseFragment() {

    /**
     * Resolved by Koin on first access, not when the fragment is built.
     */
    private val preferences: Preferences by inject()

    /** Gives the stored configuration (getConfig()). */
    fun getConfigProvider(): Preferences = preferences
}
