/*
 * Forwards to repository.getReaderConfig and returns a non-null Configuration, unlike
 * Preferences.getConfig.
 */
package app.usecase

import app.config.repository.ReaderRepository
import velvitro.reader.domain.config.Configuration

class GetReaderConfig(private val repository: ReaderRepository) {
    operator fun invoke(): Configuration = repository.getReaderConfig()
}
