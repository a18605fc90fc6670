package app.settings

/**
 * Two rows are equal only when both titleText and icon are equal.
 */
data class SettingsRow(val titleText: CharSequence, val icon: Int) {
  // String form uses the model's short name "Row"
  override fun toString() = "Row(titleText=$titleText, icon=$icon)"
}
