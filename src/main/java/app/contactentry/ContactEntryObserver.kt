/*
 * Receives androidx Observer updates and turns them into fragment changes. One instance applies
 * header models, and another rebuilds the RecyclerView's Groupie sections from section states. The
 * mode given at construction fixes which path runs, so each observed source needs its own instance
 * with the matching mode. A wrong pairing fails with a ClassCastException.
 */
package app.contactentry

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.contactentry.list.ContactEntryItem
import app.contactentry.state.ContactField
import app.contactentry.state.ContactSectionBase
import app.dispatch.DispatchRunnable
import app.mvp.ComponentModels
import com.calnolix.calnolix.R.id as ViewIds
import com.calnolix.calnolix.modules.contactEntry.ContactEntryFragment
import com.xwray.groupie.Section

/**
 * Observer of the fragment's data: [mode] 0 applies a screen model to the fragment,
 * any other value rebuilds the list's sections from the given section states.
 */
class ContactEntryObserver(private val fragment: ContactEntryFragment,
                           private val mode: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            // Mode 0 expects a TitledButtonPair; any other value type throws ClassCastException
            // here.
            0 -> fragment.applyHeaderState(value as ComponentModels.TitledButtonPair)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val sections = value as List<ContactSectionBase>
                // Each section state becomes a new Groupie Section whose items are built anew: one
                // ContactEntryItem per field, in the order the state lists them.
                val groups = sections.map { section ->
                    val group = Section()
                    group.update(section.items.map { field ->
                        when (field) {
                            is ContactField.FirstName -> {
                                // Each item gets its own watcher, bound to this field, its
                                // edit-text state and the fragment's presenter.
                                val listener = ContactEntryFragment.EditTextWatcher(field, field.state.editText, fragment.presenter)
                                ContactEntryItem(field, field.state, listener)
                            }
                            is ContactField.LastName -> {
                                val listener = ContactEntryFragment.EditTextWatcher(field, field.state.editText, fragment.presenter)
                                ContactEntryItem(field, field.state, listener)
                            }
                            is ContactField.PhoneNumber -> {
                                val listener = ContactEntryFragment.EditTextWatcher(field, field.state.editText, fragment.presenter)
                                ContactEntryItem(field, field.state, listener)
                            }
                        }
                    })
                    group
                }
                // requireView throws if the fragment has no view yet or any more. post queues the
                // groups on the view's main-thread message queue, so they are applied after this
                // callback returns.
                fragment.requireView().findViewById<RecyclerView>(ViewIds.recyclerView).post(DispatchRunnable(fragment, groups))
            }
        }
    }

}
