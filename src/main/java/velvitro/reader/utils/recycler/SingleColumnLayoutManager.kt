package velvitro.reader.utils.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list of one column.
 */
class SingleColumnLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false)
