/*
 * Lists the contact-entry actions: five argument-free singletons, an edit carrying an optional key
 * and field, and a nullable loaded user.
 */
package app.contactentry.state

import com.calnolix.calnolix.models.user.UserModel

sealed class ContactAction {
    object Cancel : ContactAction()
    object Done : ContactAction()
    object Retry : ContactAction()
    object Back : ContactAction()
    object Clear : ContactAction()
    class ItemEdited(val key: String?, val item: ContactField) : ContactAction()
    class UserLoaded(val user: UserModel?) : ContactAction()
}
