/*
 * Binds one badge category row. bind maps the category's type to a title string resource, exposed
 * as nameCategory, and then hands the category's badges to the injected BadgeAdapter.
 */
package velvitro.reader_kotlin.ui.gamification.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.gamification.adapter.BadgeAdapter
import app.gamification.model.BadgeCategoryUi
import es.velvitro.librarium.R
import velvitro.reader.domain.gamification.BadgeCategory
import velvitro.reader_kotlin.ui.commons.viewmodel.BaseViewModel
import org.koin.core.component.inject

class ItemBadgeGroupViewModel : BaseViewModel() {

    private val _nameCategory = MutableLiveData<Int>()
    val nameCategory: LiveData<Int> = _nameCategory

    /**
     * Resolved lazily from Koin when first read.
     */
    val adapter by inject<BadgeAdapter>()

    fun bind(item: BadgeCategoryUi) {
        when (item.type) {
            // CATEGORY_UNK reuses the CATEGORY_0 title, so an unknown category is labelled the
            // same as category 0.
            BadgeCategory.Category.CATEGORY_UNK ->
                _nameCategory.value = R.string.GAMIFICATION_BADGES_CATEGORY_0

            BadgeCategory.Category.CATEGORY_0 ->
                _nameCategory.value = R.string.GAMIFICATION_BADGES_CATEGORY_0

            BadgeCategory.Category.CATEGORY_1 ->
                _nameCategory.value = R.string.GAMIFICATION_BADGES_CATEGORY_1

            BadgeCategory.Category.CATEGORY_2 ->
                _nameCategory.value = R.string.GAMIFICATION_BADGES_CATEGORY_2

            BadgeCategory.Category.CATEGORY_3 ->
                _nameCategory.value = R.string.GAMIFICATION_BADGES_CATEGORY_3

            BadgeCategory.Category.CATEGORY_4 ->
                _nameCategory.value = R.string.GAMIFICATION_BADGES_CATEGORY_4

            BadgeCategory.Category.CATEGORY_5 ->
                _nameCategory.value = R.string.GAMIFICATION_BADGES_CATEGORY_5
        }
        // Each bind passes this category's badges to the adapter after the title has been chosen,
        // whatever the type.
        adapter.setItems(item.badges)
    }
}
