package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.m2.b
import velvitro.reader.domain.LocaleConfig

/**
 * The locale string goes through untouched, and a null result is passed through rather than
 * replaced with a default.
 */
class GetLocaleConfig(private val repository: ReaderRepository) {
    fun execute(locale: String): b<LocaleConfig?> {
        return repository.getLocaleConfig(locale)
    }
}
