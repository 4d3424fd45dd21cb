package velvitro.reader.base.view

/** The older name of the app's base fragment: one class, app.ui.base.activity.BaseFragment. */
typealias BaseFragment = app.ui.base.activity.BaseFragment
