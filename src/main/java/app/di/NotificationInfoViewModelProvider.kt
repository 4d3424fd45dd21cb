package app.di

import app.usecase.ObserveNotificationStatus
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.notification.viewmodels.NotificationInfoViewModel
import org.koin.core.scope.Scope

/**
 * NotificationInfoViewModel gets CoroutineDispatcher first and ObserveNotificationStatus second, matching its
 * constructor; both resolve from p1 without a qualifier.
 */
object NotificationInfoViewModelProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, velvitro.reader_kotlin.ui.notification.viewmodels.NotificationInfoViewModel> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): velvitro.reader_kotlin.ui.notification.viewmodels.NotificationInfoViewModel = NotificationInfoViewModel(p1.get<CoroutineDispatcher>(), p1.get<app.usecase.ObserveNotificationStatus>(ObserveNotificationStatus::class, null, null))
}
