package app.di

import app.usecase.GetBooleanValue
import app.usecase.GetIntValue
import app.usecase.SetBoolValue
import app.usecase.SetIntValue
import app.usecase.StoreIntValue
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.settings.viewmodels.SettingsBookshelvesViewModel
import org.koin.core.scope.Scope

/**
 * Six dependencies are passed positionally in constructor order: CoroutineDispatcher, SetIntValue, SetBoolValue,
 * StoreIntValue, GetIntValue, GetBooleanValue. Reordering same-shaped use cases here would still
 * compile only if types differ, so keep this order in step with the constructor.
 */
object SettingsBookshelvesViewModelProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, velvitro.reader_kotlin.ui.settings.viewmodels.SettingsBookshelvesViewModel> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): velvitro.reader_kotlin.ui.settings.viewmodels.SettingsBookshelvesViewModel = SettingsBookshelvesViewModel(p1.get<CoroutineDispatcher>(), p1.get<app.usecase.SetIntValue>(SetIntValue::class, null, null), p1.get<app.usecase.SetBoolValue>(SetBoolValue::class, null, null), p1.get<app.usecase.StoreIntValue>(StoreIntValue::class, null, null), p1.get<app.usecase.GetIntValue>(GetIntValue::class, null, null), p1.get<app.usecase.GetBooleanValue>(GetBooleanValue::class, null, null))
}
