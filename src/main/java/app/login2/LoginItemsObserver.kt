/*
 * Observes login screen data and turns it into screen content. A titled button pair goes to the
 * fragment's header. A list of form sections becomes expandable groups of rows, one group per
 * section in the same order. The groups are posted to the recycler view. Text fields become
 * EditTextRow with a TextInputListener. Each button kind becomes a ButtonRow with its own listener
 * class, and every listener forwards to the view model.
 */
package app.login2

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchRunnable
import app.login.rows.ButtonRow
import app.login.rows.EditTextRow
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.login.LoginFragment
import app.groupie.ExpandableGroup
import login.form.FieldRow
import login.form.FormSection

// kind 0 observes the titled button pair, any other kind observes the form sections
class LoginItemsObserver(private val fragment: LoginFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when(kind) {
            0 -> {
                // A null pair is passed straight to applyHeaderState; a value of another type
                // throws ClassCastException here.
                val pair = o as ComponentModels.TitledButtonPair?
                fragment.applyHeaderState(pair)
            }
            else -> {
                // Unchecked cast: the element types are not checked here. A list of other objects
                // fails only when an element's items are read.
                val itemWrapper = o as List<FormSection>
                // Groups are built on the calling thread and then posted to the recycler view, so
                // DispatchRunnable applies them on a later turn of its message queue. The view
                // lookup is cast without a null check, so this branch requires the fragment's view
                // to exist.
                val groups = itemWrapper.map {

                    // A fresh group per section means earlier groups are never reused; every
                    // change rebuilds the whole list.
                    val section = ExpandableGroup()
                    section.addAll(
                        it.items
                            .map { item ->
                                when (item) {
                                    is FieldRow.NAME -> EditTextRow(
                                        item,
                                        item.state,
                                        LoginFragment.TextInputListener(
                                            item,
                                            item.state,
                                            fragment.viewModel
                                        )
                                    )
                                    is FieldRow.EMAIL -> EditTextRow(
                                        item,
                                        item.state,
                                        LoginFragment.TextInputListener(
                                            item,
                                            item.state,
                                            fragment.viewModel
                                        )
                                    )
                                    is FieldRow.PASSWORD -> {
                                        // Name, email and password rows all get a listener holding
                                        // the row, its state and the view model as read right now.
                                        // A null view model or a later replacement is kept as it
                                        // was at build time.
                                        EditTextRow(
                                            item,
                                            item.state,
                                            LoginFragment.TextInputListener(
                                                item,
                                                item.state,
                                                fragment.viewModel
                                            )
                                        )
                                    }
                                    is FieldRow.PRIVACY_POLICY_BUTTON -> {
                                        // The four button kinds each get their own listener class:
                                        // privacy policy First, forgot password Second, email
                                        // Third, Facebook Fourth. All of them forward the same
                                        // way.
                                        ButtonRow(
                                            item,
                                            item.state,
                                            FirstItemButtonListener(
                                                fragment
                                            )
                                        )
                                    }
                                    is FieldRow.FORGOT_PASSWORD_BUTTON -> {
                                        ButtonRow(
                                            item,
                                            item.state,
                                            SecondItemButtonListener(
                                                fragment
                                            )
                                        )
                                    }
                                    is FieldRow.EMAIL_BUTTON -> {
                                        ButtonRow(
                                            item,
                                            item.state,
                                            ThirdItemButtonListener(
                                                fragment
                                            )
                                        )
                                    }
                                    is FieldRow.FACEBOOK_BUTTON -> {
                                        ButtonRow(
                                            item,
                                            item.state,
                                            FourthItemButtonListener(
                                                fragment
                                            )
                                        )
                                    }
                                }
                            }
                    )
                    // The labelled return gives the group back from the map lambda; it does not
                    // return from onChanged.
                    return@map section
                }
                (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).post(DispatchRunnable(fragment, groups))
            }
        }


    }

}
