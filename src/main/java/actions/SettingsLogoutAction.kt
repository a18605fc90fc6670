package actions

import com.calnolix.calnolix.modules.settings.SettingsInteractor
import io.reactivex.rxjava3.functions.Action

/** The logout finished: the settings screen is told, and closes the app. */
class SettingsLogoutAction(private val interactor: SettingsInteractor) : Action {
    override fun run() {
        interactor.presenter?.onSettingsLoaded()
    }
}
