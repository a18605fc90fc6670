package app.settings

/**
 * Each case carries the row it renders; overriding state makes it part of each data class's
 * equality. Cases with equal rows still differ because they are different types.
 */
sealed class SettingsNavigation(open val state: SettingsRow) {
  data class FEEDBACK(override val state: SettingsRow) : SettingsNavigation(state)
  data class GOALS(override val state: SettingsRow) : SettingsNavigation(state)
  data class MEAL_SECTIONS(override val state: SettingsRow) : SettingsNavigation(state)
  data class PRIVACY_POLICY(override val state: SettingsRow) : SettingsNavigation(state)
  data class SUPPORT(override val state: SettingsRow) : SettingsNavigation(state)
  data class SURVEY(override val state: SettingsRow) : SettingsNavigation(state)
  data class UNITS(override val state: SettingsRow) : SettingsNavigation(state)
  data class UPGRADE(override val state: SettingsRow) : SettingsNavigation(state)
  data class WEEKLY_UPDATE(override val state: SettingsRow) : SettingsNavigation(state)
}
