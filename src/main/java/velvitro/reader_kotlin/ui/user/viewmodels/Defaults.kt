package velvitro.reader_kotlin.ui.user.viewmodels

/** No value: no resource for an Int, no text for a String. */
val Int.Companion.ZERO: Int
    get() = 0

/**
 * Extension on String's companion, so callers write String.EMPTY.
 */
val String.Companion.EMPTY: String
    get() = ""
