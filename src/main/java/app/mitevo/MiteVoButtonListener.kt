/*
 * Forwards a unit change from a DualEditTextRow to the presenter's onButtonClicked; with no
 * presenter attached, the event is dropped.
 */
package app.mitevo

import app.dorsavio.DualEditTextRow
import com.calnolix.calnolix.modules.miteVo.MiteVoFragment
import survey.MeasurementUnit
import survey.OnboardingStep

class MiteVoButtonListener(private val fragment: MiteVoFragment) :
    DualEditTextRow.UnitListener {

    override fun onUnitChanged(button: MeasurementUnit, item: OnboardingStep) {
        fragment.presenter?.onButtonClicked(button, item)
    }
}
