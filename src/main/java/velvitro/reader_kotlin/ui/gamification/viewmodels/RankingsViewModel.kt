/*
 * Reports whether the ranking center should be visible, reading the reader configuration anew on
 * each call.
 */
package velvitro.reader_kotlin.ui.gamification.viewmodels

import app.usecase.GetReaderConfig
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

class RankingsViewModel(
	uiDispatcher: CoroutineDispatcher,
	private val getConfiguration: GetReaderConfig
) :
	ScopedViewModel(uiDispatcher) {

	fun isCenterVisible(): Boolean {
		val configuration = getConfiguration.invoke()
		// A missing configuration counts as not visible.
		return configuration?.isRankingCenterVisible ?: false
	}

}
