/*
 * Pairs the male and female cards that make up one row.
 */
package survey

data class GenderRow(val maleCard: GenderCard, val femaleCard: GenderCard)
