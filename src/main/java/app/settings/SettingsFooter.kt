package app.settings

import app.mvp.ComponentModels

data class SettingsFooter(val logoutButton: ComponentModels.ButtonModel, val versionNumberText: CharSequence) {
  /**
   * Holds the fully qualified runtime class name, unlike the short "Footer" used by toString.
   */
  val className = javaClass.name

  // String form uses the model's short name "Footer"
  override fun toString() = "Footer(logoutButton=$logoutButton, versionNumberText=$versionNumberText)"
}
