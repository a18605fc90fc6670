/*
 * Orders prompts by ascending priority; compareValues places a null priority before any number.
 */
package app.data.repository

import com.calnolix.calnolix.models.prompt.PromptModel
import kotlin.comparisons.compareValues

internal class PriorityComparator<T> : Comparator<PromptModel> {
    override fun compare(a: PromptModel, b: PromptModel): Int {
        return compareValues(a.priority, b.priority)
    }
}
