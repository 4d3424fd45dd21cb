/*
 * Fills in the picture, color and highlight of each ranking entry, then hands the list to the
 * adapter. loadData reads the local user id once and fetches every entry's profile inside one
 * coroutine on uiDispatcher. It edits the entries in place before calling setItems.
 */
package velvitro.reader_kotlin.ui.gamification.viewmodels

import app.gamification.adapter.RankingAdapter
import app.gamification.model.RankingUi
import app.usecase.GetLocalUserId
import app.usecase.profile.GetUserProfile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

class RankingViewModel(uiDispatcher: CoroutineDispatcher,
	private val getUserPicture: GetUserProfile,
	private val getLocalUserId: GetLocalUserId): ScopedViewModel(uiDispatcher) {

	val adapter = RankingAdapter()

	fun loadData(rankingUI: RankingUi) {
		val userId = getLocalUserId.invoke()
		launch(uiDispatcher) {
			rankingUI.list.asFlow()
				.flatMapMerge {
					getUserPicture.execute(it.userId).filterNotNull()
				}.catch {
					// A failed request leaves the entries with whatever fields were already
					// updated; the list goes to the adapter once the requests end.
				}.collect { result ->
					val item = rankingUI.list.findLast { it.userId == result.userId }

					// If several entries share a userId, findLast updates only the last of them.
					item?.let {
						it.apply {
							picture = result.getPicture()
							color = result.getColor()
							isHighlighted = result.userId == userId
						}
					}
				}
			// This runs once, after every profile flow has completed.
			adapter.setItems(rankingUI.list)
		}
	}
}
