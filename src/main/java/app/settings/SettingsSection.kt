/*
 * Groups SettingsNavigation entries into titled sections on the shared SectionContent model, with
 * four fixed section kinds.
 */
package app.settings

import app.mvp.ComponentModels

sealed class SettingsSection(items: List<SettingsNavigation>, title: String?) : ComponentModels.SectionContent<SettingsNavigation>(items, title) {

  /**
   * Uses the runtime class name, so every instance of one section kind shares an id whatever its
   * items or title.
   */
  override val id: String get() = javaClass.name

  /**
   * Title may be null; items and title are mutable overrides.
   */
  data class ContactSection(override var items: List<SettingsNavigation>, override var title: String?) : SettingsSection(items, title)
  data class GoalsSection(override var items: List<SettingsNavigation>, override var title: String?) : SettingsSection(items, title)
  data class LogSection(override var items: List<SettingsNavigation>, override var title: String?) : SettingsSection(items, title)
  data class PremiumSection(override var items: List<SettingsNavigation>, override var title: String?) : SettingsSection(items, title)
}
