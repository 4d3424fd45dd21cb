package velvitro.reader.domain.search

import velvitro.reader.domain.Record

/**
 * One page of a catalogue search.
 */
data class SearchResult(
    val page: Int,
    val numPages: Int,
    val itemsTotal: Int,
    val items: List<Record>
)
