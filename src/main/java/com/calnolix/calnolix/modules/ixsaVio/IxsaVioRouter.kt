package com.calnolix.calnolix.modules.ixsaVio

import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.router.BaseActivity
import app.ixsavio.IxsaVioAction
import ixsaVio.IxsaVioDirection
import app.ixsavio.IxsaVioFlowView

class IxsaVioRouter(activity: BaseActivity) :
    BaseRouter(activity), IxsaVioFlowView {

    override fun navigateTo(destination: IxsaVioAction) {
        onDestination(destination)
        // Only IxsaVioEntryAction is accepted. Any other action type throws
        // ClassCastException here, after onDestination has already run.
        val entry = (destination as IxsaVioAction.IxsaVioEntryAction).entry
        navigateDirections(IxsaVioDirection(entry), null)
    }
}
