package com.calnolix.calnolix.modules.ixsaVio

import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.router.BaseActivity
import app.ixsavio.IxsaVioAction
import app.ixsavio.IxsaVioEntryAction
import app.ixsavio.IxsaVioFlowView

class IxsaVioRouter(activity: BaseActivity?) :
    BaseRouter(activity), IxsaVioFlowView {

    override fun navigateTo(destination: IxsaVioAction) {
        showItems(destination)
        // Only OpenWeightEntry is accepted. Any other action type throws
        // ClassCastException here, after showItems has already run.
        val entry = (destination as IxsaVioAction.OpenWeightEntry).entry
        navigateDirections(IxsaVioEntryAction(entry), null)
    }
}
