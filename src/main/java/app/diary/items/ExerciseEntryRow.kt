/*
 * Mutable title and subtitle both default to null, so a row can be created empty and filled later.
 */
package app.diary.items

data class ExerciseEntryRow(
    var title: String? = null,
    var subtitle: String? = null)
