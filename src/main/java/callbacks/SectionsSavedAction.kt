package callbacks

import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorInteractor
import ut.a_2

/** Tells the meal section screen that its sections were saved. */
class SectionsSavedAction(private val interactor: FenraNexCreatorInteractor) : a_2 {
    override fun run() {
        interactor.presenter?.onComplete()
    }
}
