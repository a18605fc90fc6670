/*
 * Opens the keyboard through the fragment; MiteVoObserver passes it to HEIGHT rows.
 */
package app.mitevo

import com.calnolix.calnolix.modules.miteVo.MiteVoFragment

class RetrySurveyAction(
	private val surveyFragment: MiteVoFragment,
) : Function0<Unit> {

    override fun invoke() {
        surveyFragment.showKeyboard()
    }
}
