package app.di

import app.usecase.ObserveNotificationStatus
import kotlinx.coroutines.e0
import velvitro.reader_kotlin.ui.notification.viewmodels.NotificationInfoViewModel
import org.koin.core.scope.Scope

/**
 * NotificationInfoViewModel gets e0 first and ObserveNotificationStatus second, matching its
 * constructor; both resolve from p1 without a qualifier.
 */
object NotificationInfoViewModelProvider : Function2<Scope, l.c.c.i.a, velvitro.reader_kotlin.ui.notification.viewmodels.NotificationInfoViewModel> {
    override fun invoke(p1: Scope, p2: l.c.c.i.a): velvitro.reader_kotlin.ui.notification.viewmodels.NotificationInfoViewModel = NotificationInfoViewModel(p1.get<e0>(), p1.get<app.usecase.ObserveNotificationStatus>(ObserveNotificationStatus::class, null, null))
}
