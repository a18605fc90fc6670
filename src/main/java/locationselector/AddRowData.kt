/*
 * Holds optional title text and icon resource id for an add row.
 */
package locationselector

data class AddRowData(
    val titleText: String? = null,
    val addIcon: Int? = null
) {
    override fun toString(): String = "AddRow(titleText=$titleText, addIcon=$addIcon)"
}
