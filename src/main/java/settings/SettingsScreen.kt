/*
 * Adds nothing to MessageView; SettingsView.attachPresenter takes it as its presenter type.
 */
package settings

import app.mvp.MessageView

interface SettingsScreen : MessageView
