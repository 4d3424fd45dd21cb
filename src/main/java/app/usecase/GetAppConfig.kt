/*
 * Exposes repository.getAppConfig() as a callable use case that returns the AppConfig.
 */
package app.usecase

import app.config.repository.ReaderRepository
import velvitro.reader.domain.AppConfig

class GetAppConfig(private val repository: ReaderRepository) {
    operator fun invoke(): AppConfig = repository.getAppConfig()
}
