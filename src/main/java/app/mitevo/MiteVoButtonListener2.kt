/*
 * Relays a unit change from a DualEditTextRow to the fragment's presenter as a button click, and
 * does nothing while the presenter is null.
 */
package app.mitevo

import app.dorsavio.DualEditTextRow
import com.calnolix.calnolix.modules.miteVo.MiteVoFragment
import survey.MeasurementUnit
import survey.OnboardingStep

class MiteVoButtonListener2(private val fragment: MiteVoFragment) : DualEditTextRow.UnitListener {
    override fun onUnitChanged(button: MeasurementUnit, item: OnboardingStep) {
        fragment.presenter?.onButtonClicked(button, item)
    }
}
