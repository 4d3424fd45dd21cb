package app.di

import app.config.repository.ReaderRepository
import app.usecase.session.RegisterDevice
import org.koin.core.scope.Scope

/**
 * Builds RegisterDevice (the account deletion) from the scope's ReaderRepository.
 */
object RegisterDeviceProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, RegisterDevice> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): RegisterDevice = RegisterDevice(p1.get(ReaderRepository::class, null, null))
}
