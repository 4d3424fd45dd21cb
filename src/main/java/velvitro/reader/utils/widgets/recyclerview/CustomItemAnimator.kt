package velvitro.reader.utils.widgets.recyclerview

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The item animator the lists bind through recyclerItemAnimator.
 */
class CustomItemAnimator : DefaultItemAnimator()
