package app.core.extensions

import android.content.Context
import velvitro.reader.utils.ColorUtils

/** Large and extra-large screens count as tablets. */
fun isTablet(context: Context): Boolean = ColorUtils.isTablet(context)
