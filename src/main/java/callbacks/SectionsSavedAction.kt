package callbacks

import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorInteractor
import io.reactivex.rxjava3.functions.Action

/** Tells the meal section screen that its sections were saved. */
class SectionsSavedAction(private val interactor: FenraNexCreatorInteractor) : Action {
    override fun run() {
        interactor.presenter?.onComplete()
    }
}
