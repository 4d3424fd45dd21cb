/*
 * Delegates a locale lookup to the reader repository and returns its flow of nullable LocaleConfig
 * values as is.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.LocaleConfig

class GetLocaleConfig(private val repository: ReaderRepository) {
    fun execute(locale: String): Flow<LocaleConfig?> {
        return repository.getLocaleConfig(locale)
    }
}
