/*
 * Passes the gender card picked in a GenderRow to the presenter; ignored while the presenter is
 * null.
 */
package app.mitevo

import app.dorsavio.GenderRow
import com.calnolix.calnolix.modules.miteVo.MiteVoFragment
import survey.GenderCard

class MiteVoCardListener(private val fragment: MiteVoFragment) :
    GenderRow.GenderListener {

    override fun onGenderSelected(card: GenderCard) {
        fragment.presenter?.onCardSelected(card)
    }
}
