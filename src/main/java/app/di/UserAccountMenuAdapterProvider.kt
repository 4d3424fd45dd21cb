package app.di

import app.ui.common.user.adapter.UserAccountMenuAdapter
import org.koin.core.scope.Scope

/**
 * A new account menu adapter for each account view model.
 */
object UserAccountMenuAdapterProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, UserAccountMenuAdapter> {
    /**
     * As a root factory, every get() returns a new adapter, so no two screens share one.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): UserAccountMenuAdapter = UserAccountMenuAdapter()
}
