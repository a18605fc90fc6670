/*
 * Defines the one section kind that holds contact fields for the shared section model. Its id is
 * the class name, so every ContactList instance has the same id.
 */
package app.contactentry.state

import app.mvp.ComponentModels

sealed class ContactSectionBase(items: List<ContactField>) : ComponentModels.SectionContent<ContactField>(items) {
    override val id: String get() = when(this) {
        is ContactList -> this::class.java.name
    }

    data class ContactList(var contactItems: List<ContactField>) : ContactSectionBase(contactItems) {
        fun getVisibility(): List<ContactField> {
            return contactItems
        }

        override fun toString(): String = "CONTACT(items=$contactItems)"
    }

}
