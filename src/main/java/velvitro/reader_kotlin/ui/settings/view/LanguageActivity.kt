package velvitro.reader_kotlin.ui.settings.view

import androidx.appcompat.app.AppCompatActivity

/**
 * The language settings screen (its content is not part of this tree). An activity restarted by a
 * language change carries [languageChangedExtra] = true.
 */
class LanguageActivity : AppCompatActivity() {

    companion object {
        /**
         * Key of the extra; the sender and the reader must both use this constant.
         */
        const val languageChangedExtra = "language_changed"
    }
}
