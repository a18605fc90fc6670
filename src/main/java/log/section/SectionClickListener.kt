/*
 * Routes a section header button tap by kind: 0 goes to the primary action, and any other kind
 * goes to the secondary action except on exercise sections.
 */
package log.section

import android.view.View
import app.diary.items.LogSectionItem

class SectionClickListener(
    val owner: LogSectionHeader,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.listener.onPrimaryAction(owner.state)
            else -> if (owner.state !is LogSectionItem.EXERCISE) {
                owner.listener.onSecondaryAction(owner.state)
            }
        }
    }
}
