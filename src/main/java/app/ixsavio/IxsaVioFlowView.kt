package app.ixsavio

import androidx.lifecycle.h0_2
import androidx.lifecycle.Lifecycle
import app.mvp.NavigableView

interface IxsaVioFlowView : NavigableView {
    fun navigateTo(navigatable: IxsaVioAction)

    /**
     * Tagged with ON_DESTROY, like IxsaVioView.unregister.
     */
    @h0_2(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
