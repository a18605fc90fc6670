/*
 * Groupie item for the common spacer layout; binding posts a DispatchRunnable, carrying the holder
 * and this item, to the root layout's message queue.
 */
package spacer

import app.dispatch.DispatchRunnable
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import com.calnolix.calnolix.R
import kotlinx.android.synthetic.main.common_spacer.*

class SpacerItem(
    val height: Int
) : DeprecatedGroupieItem() {

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        with(viewHolder) {
            rootLayout.post(DispatchRunnable(viewHolder, this@SpacerItem))
        }
    }

    // Every SpacerItem shares one id taken from the class name's hash, whatever its height.
    override fun getId(): Long = this::class.java.name.hashCode().toLong()

    override fun getLayout(): Int = R.layout.common_spacer

    companion object {
        const val DEFAULT_ID = 0
    }
}
