package app.core.extensions

import android.content.Context
import velvitro.reader.utils.ColorUtils

/** Large and extra-large screens count as tablets. */
fun isTablet(context: Context): Boolean = ColorUtils.isTablet(context)

/** Whether this context's screen counts as a tablet's (large or extra large). */
@JvmName("isTabletScreen")
fun Context.isTablet(): Boolean = ColorUtils.isTablet(this)
