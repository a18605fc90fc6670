package app.ixsavio

import androidx.lifecycle.h0_2
import androidx.lifecycle.p_2
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import app.mvp.LifecyclePresenter
import java.util.Date

interface IxsaVioView : LifecyclePresenter {

    /**
     * Either bound may be null.
     */
    fun setDateRange(min: Date?, max: Date?)

    fun showWeightEntry(weightEntry: WeightEntryModel?)

    /**
     * Tagged with the ON_DESTROY lifecycle event.
     */
    @h0_2(p_2.b_2.ON_DESTROY)
    override fun unregister()
}
