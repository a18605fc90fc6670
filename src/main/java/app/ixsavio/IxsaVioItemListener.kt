package app.ixsavio

import app.ixsavio.chart.StatsSummaryState
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioFragment
import app.measurement.PagerItem

/**
 * This is a listener which propagates onclicks on the pager items
 */
class IxsaVioItemListener(
    private val fragment: IxsaVioFragment
) : PagerItem.PagerListener {

    /**
     * Dropped when the fragment has no presenter.
     */
    override fun onItemSelected(item: StatsSummaryState) {
        fragment.presenter?.onItemSelected(item)
    }
}
