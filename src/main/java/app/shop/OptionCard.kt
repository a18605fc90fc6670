/*
 * Immutable pair of non-null label text and an integer icon.
 */
package app.shop

data class OptionCard(
    val titleText: CharSequence,
    val icon: Int
) {
}
