/*
 * Sealed set of settings navigation targets, each wrapping the SettingsRow that displays it; a
 * when over SettingsNavigation is exhaustive only if it covers all nine subtypes.
 */
package app.settings

/**
 * Subclasses override state, so data-class equality also checks the subtype: equal rows under
 * different targets are unequal.
 */
sealed class SettingsNavigation(open val state: SettingsRow) {
  data class Feedback(override val state: SettingsRow) : SettingsNavigation(state)
  data class Goals(override val state: SettingsRow) : SettingsNavigation(state)
  data class MealSections(override val state: SettingsRow) : SettingsNavigation(state)
  data class PrivacyPolicy(override val state: SettingsRow) : SettingsNavigation(state)
  data class Support(override val state: SettingsRow) : SettingsNavigation(state)
  data class Survey(override val state: SettingsRow) : SettingsNavigation(state)
  data class Units(override val state: SettingsRow) : SettingsNavigation(state)
  data class Upgrade(override val state: SettingsRow) : SettingsNavigation(state)
  data class BraleNia(override val state: SettingsRow) : SettingsNavigation(state)
}
