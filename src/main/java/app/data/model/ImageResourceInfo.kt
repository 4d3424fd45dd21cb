package app.data.model

/** An image resource to show with the text that describes it (bindItemResource). */
data class ImageResourceInfo(val resourceId: Int, val contentDescription: String?)
