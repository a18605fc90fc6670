/*
 * Closed set of entry row states, one wrapping an EntryRow, one a DateRow.
 */
package app.ixsavio.entry

sealed class EntryState {
    /**
     * Resolves to the concrete subclass name, for example the EntryStateDate class name.
     */
    val describeState: String
        get() = this::class.java.name

    data class EntryStateEntry(val state: EntryRow) : EntryState()
    data class EntryStateDate(val state: DateRow) : EntryState()
}
