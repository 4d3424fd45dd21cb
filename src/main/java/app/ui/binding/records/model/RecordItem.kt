package app.ui.binding.records.model

import velvitro.reader.domain.Record

/** A record as RecyclerRecordsView lists it; selected is toggled while the list is selectable. */
data class RecordItem(val record: Record, var selected: Boolean = false)
