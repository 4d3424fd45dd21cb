package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The main screen's definitions: the More menu's view model, made by MoreViewModelFactory. */
val mainScreenModule = module {
    // Here this is the resolving scope, and params passes through to the factory unchanged.
    viewModel { params -> MoreViewModelFactory.instance(this, params) }
}
