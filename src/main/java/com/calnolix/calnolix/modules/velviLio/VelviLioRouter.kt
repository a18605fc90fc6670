/*
 * Turns each VelviLioEvent into navigation. Every event first goes to showItems, then the when
 * picks what happens next. Back goes to MiteVo with an empty argument, and close opens the
 * location selector in STANDARD config. Onboarding and create advance with navigateNext and then
 * trim the back stack. An event none of the four branches names gets only showItems.
 */
package com.calnolix.calnolix.modules.velviLio

import app.router.BaseActivity
import app.velvilio.ActionVelviLioFragmentToLocationSelectorFragment
import app.velvilio.ActionVelviLioFragmentToMiteVoFragment
import app.velvilio.VelviLioEvent
import app.velvilio.VelviLioPresenter
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import com.calnolix.calnolix.modules.root.RootActivity

class VelviLioRouter : BaseRouter, VelviLioPresenter {

    constructor(baseActivity: BaseActivity?) : super(baseActivity)

    override fun bindView(event: VelviLioEvent) {
        showItems(event)

        when(event) {
            VelviLioEvent.BackEvent -> navigateDirections(
                ActionVelviLioFragmentToMiteVoFragment(MiteVoContracts.Argument.Empty),
                null
            )
            // With inclusive false, storeFragment stays and only the destinations above it are
            // popped.
            VelviLioEvent.OnboardingEvent -> {
                navigateNext()
                navControllerData?.value?.popBackStack(R.id.storeFragment, false)
            }
            VelviLioEvent.CloseEvent -> navigateDirections(
                ActionVelviLioFragmentToLocationSelectorFragment(config=LocationSelectorStateModel.Config.STANDARD),
                null
            )
            VelviLioEvent.CreateEvent -> {
                navigateNext()
                val popped = navControllerData?.value?.popBackStack(R.id.logFragment, false)
                    ?: navControllerData?.value?.popBackStack(R.id.profileFragment, false)
                    ?: false
                // Falls back to storeFragment when popped is false, meaning neither earlier pop
                // removed anything.
                if (!popped) {
                    navControllerData?.value?.popBackStack(R.id.storeFragment, false)
                }
                (activity as? RootActivity)?.selectTab(R.id.log_nav_graph)
            }
        }
    }
}
