/*
 * Carries only the non-null title text for an empty-state section row.
 */
package app.diary.items

data class EmptyStateSectionRow(val titleText: CharSequence)
