/*
 * Three navigation targets, each carrying the Row it displays.
 */
package app.orderstatus.model

sealed class Navigation(open val state: Row) {
    data class STORE(override val state: Row) : Navigation(state)
    data class DESTINATION(override val state: Row) : Navigation(state)
    data class CONTENTS(override val state: Row) : Navigation(state)
}
