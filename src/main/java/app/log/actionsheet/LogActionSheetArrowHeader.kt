/*
 * Action sheet header row whose whole root layout, when clicked, calls the listener's
 * onArrowClicked. bind caches the root and arrow views in the fields, and unbind detaches the
 * click handler.
 */
package app.log.actionsheet

import androidx.constraintlayout.widget.ConstraintLayout
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.log.views.actionSheet.LogActionSheetArrowView

class LogActionSheetArrowHeader(val listener: ArrowHeaderListener) : DeprecatedGroupieItem() {

    /**
     * Set in bind and left in place after unbind, so it may still point at a recycled view.
     */
    var rootLayout: ConstraintLayout? = null
    var arrowView: LogActionSheetArrowView? = null

    override fun getLayout(): Int {
        return R.layout.log_action_sheet_arrow_header
    }

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder
        rootLayout = viewHolder.containerView.findViewById(R.id.rootLayout)
        arrowView = viewHolder.containerView.findViewById(R.id.arrowView)
        rootLayout?.setOnClickListener { listener.onArrowClicked() }
    }

    override fun unbind(viewHolder: ViewHolderBase) {
        viewHolder as KotlinExtensionsViewHolder
        super.unbind(viewHolder)
        // Clearing the handler stops a recycled view from calling this row's listener.
        rootLayout?.setOnClickListener(null)
    }

    interface ArrowHeaderListener {
        fun onArrowClicked()
    }

    companion object {
        const val viewType = 0
    }
}
