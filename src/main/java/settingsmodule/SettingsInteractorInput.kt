package settingsmodule

/**
 * What the settings presenter asks of its interactor: log out, load the nutrition plan and
 * subscription state, and stop.
 */
interface SettingsInteractorInput {
    fun navigateBack()
    fun navigateToHome()
    fun hasActiveSubscriptions(): Boolean
    fun unregister()
}
