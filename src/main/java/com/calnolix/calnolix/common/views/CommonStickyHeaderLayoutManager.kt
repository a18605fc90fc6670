/*
 * Sticky-header linear layout manager over a SpacerAdapter that opts into predictive item
 * animations, so RecyclerView can animate rows entering and leaving.
 */
package com.calnolix.calnolix.common.views

import android.content.Context
import com.jay.widget.StickyHeadersLinearLayoutManager
import spacer.SpacerAdapter

class CommonStickyHeaderLayoutManager(context: Context?) : StickyHeadersLinearLayoutManager<SpacerAdapter>(context) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return true
    }
}
