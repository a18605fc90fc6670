/*
 * Pairs an option card's title text with an integer icon value.
 */
package app.nutrition.screen

data class OptionCard(val titleText : CharSequence, val icon : Int)
