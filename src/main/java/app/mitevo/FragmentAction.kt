/*
 * Runnable that applies one of two view changes to MiteVoFragment, picked by the type number;
 * MiteVoObserver posts it so it runs after layout.
 */
package app.mitevo

import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.modules.miteVo.MiteVoFragment

class FragmentAction(
    private val fragment: MiteVoFragment,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            FIX_ELEVATION -> {
                // The animator is cleared first, otherwise it can set the elevation again on state
                // changes.
                fragment.appBarLayout?.stateListAnimator = null
                fragment.appBarLayout?.elevation = 0f
                fragment.headerView?.elevation = 0f
            }
            else -> {
                val buttonHeight =
                    fragment.findViewCached<BaseButton2>(R.id.toolbarButton)?.height
                // Any other type gives pill-shaped ends: height 48 gives radius 24, and integer
                // division turns 47 into 23; a missing button is skipped.
                if (buttonHeight != null) {
                    fragment.findViewCached<BaseButton2>(R.id.toolbarButton)?.cornerRadius = buttonHeight / 2
                }
            }
        }
    }

    companion object {
        private val FIX_ELEVATION = 0
    }
}
