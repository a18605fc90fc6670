package app.ixsavio

import androidx.lifecycle.h0_2
import androidx.lifecycle.p_2
import app.mvp.NavigableView

interface IxsaVioFlowView : NavigableView {
    fun navigateTo(navigatable: IxsaVioAction)

    /**
     * Tagged with ON_DESTROY, like IxsaVioView.unregister.
     */
    @h0_2(p_2.b_2.ON_DESTROY)
    override fun unregister()
}
