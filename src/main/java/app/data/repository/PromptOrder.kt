/*
 * Compares either prompts or log-event entries, with the mode fixed by the constructor's type
 * code: 0 orders PromptModel values, and any other code orders LogEventSink.Entry values by
 * ascending score. The two ready instances in the companion cover both modes. Each branch casts
 * its arguments, so handing a comparator the other kind of object throws ClassCastException.
 */
package app.data.repository

import com.calnolix.calnolix.enums.logPromptAvailabilityType.LogPromptAvailabilityTypeEnum
import com.calnolix.calnolix.models.prompt.PromptModel
import app.threads.LogEventSink
import java.util.Date

internal class PromptOrder(private val type: Int) :
    Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (type) {
            0 -> {
                val p1: PromptModel = o1 as PromptModel
                val p2: PromptModel = o2 as PromptModel
                // A missing priority counts as 1, and a missing createdAt counts as the current
                // time, read once so two missing dates compare equal.
                val priority1: Int = p1.priority ?: 1
                val priority2: Int = p2.priority ?: 1
                val now = Date()
                val createdAt1: Date = p1.createdAt ?: now
                val createdAt2: Date = p2.createdAt ?: now
                val availabilityType1: LogPromptAvailabilityTypeEnum? = p1.availabilityType
                val availabilityType2: LogPromptAvailabilityTypeEnum? = p2.availabilityType
                // Permanent prompts sort before non-permanent ones. Otherwise higher priority goes
                // first, then the earlier creation time.
                val permanent1: Boolean = availabilityType1 == LogPromptAvailabilityTypeEnum.PermanentType
                val permanent2: Boolean = availabilityType2 == LogPromptAvailabilityTypeEnum.PermanentType
                // For example, a permanent prompt of priority 1 precedes a non-permanent one of
                // priority 9, because permanence is checked first.
                val result: Int = if (permanent1 != permanent2) {
                    if (permanent1) -1 else 1
                } else if (priority1 != priority2) {
                    // The operands are swapped to sort in descending order: priorities 5 and 2
                    // give 2.compareTo(5) = -1, so the 5 comes first.
                    priority2.compareTo(priority1)
                } else createdAt1.compareTo(createdAt2)
                result
            }
            else -> {
                val e1: LogEventSink.Entry = o1 as LogEventSink.Entry
                val e2: LogEventSink.Entry = o2 as LogEventSink.Entry
                e1.score.compareTo(e2.score)
            }
        }
    }

    companion object {
        val PROMPT_ORDER: PromptOrder = PromptOrder(0)
        val SCORE_ORDER: PromptOrder = PromptOrder(1)
    }
}
