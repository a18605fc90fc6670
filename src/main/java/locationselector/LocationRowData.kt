/*
 * Holds what a location row displays: title, subtitle, icon and checkmark resource ids, and
 * whether it is selected.
 */
package locationselector

data class LocationRowData(
    val titleText: String? = null,
    val subtitleText: String? = null,
    val icon: Int? = null,
    val checkmarkIcon: Int? = null,
    val selected: Boolean = false
) {
    override fun toString(): String =
        "LocationRow(titleText=$titleText, subtitleText=$subtitleText, icon=$icon, " +
            "checkmarkIcon=$checkmarkIcon, isSelected=$selected)"
}
