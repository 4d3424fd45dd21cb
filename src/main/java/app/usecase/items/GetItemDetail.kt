/*
 * Requests item detail by numeric ID from the reader repository and returns its nullable-result
 * flow; callers cannot set the second argument.
 */
package app.usecase.items

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.item.ItemDetail

class GetItemDetail(private val repository: ReaderRepository) {
    fun execute(itemId: Int): Flow<ItemDetail?> {
        // The second repository argument is always the empty string literal.
        return repository.getItemDetail(itemId, "")
    }
}
