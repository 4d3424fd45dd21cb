package velvitro.reader_kotlin.ui.gamification.viewmodels

import velvitro.reader.utils.tracking.AppLogger

/** The tag a class logs under: its simple name. */
val Any.logTag: String get() = javaClass.simpleName

/** Logs this text under the given tag. */
fun String.logD(tag: String) = AppLogger.logInfo(tag, this)
