package velvitro.reader_kotlin.ui.notification.viewmodels

import app.usecase.ObserveNotificationStatus
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

/**
 * The notification screen is not in this tree: the view model holds what NotificationInfoViewModelProvider hands it.
 */
class NotificationInfoViewModel(
    uiDispatcher: CoroutineDispatcher,
    private val observeNotificationStatus: ObserveNotificationStatus
) : ScopedViewModel(uiDispatcher)
