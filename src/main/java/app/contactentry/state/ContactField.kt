/*
 * Wraps an EntryRow in one of three field kinds so first name, last name and phone can be told
 * apart; each toString prints an upper-case tag with the row.
 */
package app.contactentry.state

sealed class ContactField(open val state : EntryRow) {

    data class FirstName(override val state: EntryRow) : ContactField(state) {
        override fun toString(): String = "FIRST_NAME(state=$state)"
    }

    data class LastName(override val state: EntryRow) : ContactField(state) {
        override fun toString(): String = "LAST_NAME(state=$state)"
    }

    data class PhoneNumber(override val state: EntryRow) : ContactField(state) {
        override fun toString(): String = "PHONE_NUMBER(state=$state)"
    }
}
