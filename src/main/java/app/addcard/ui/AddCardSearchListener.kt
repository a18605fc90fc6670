/*
 * Turns add-card search events into presenter state, with the constructor's kind picking the role.
 * As a predicate it reads and then sets the presenter's initial flag. As a consumer it does one of
 * several things: it sets the query flag, posts a string to a DispatchRunnable, renders
 * predictions or a search error into the results list, or reports a failure. The result and
 * search-error branches write state only while a view is attached.
 */
package app.addcard.ui

import app.dispatch.DispatchRunnable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.addCard.AddCardPresenter
import com.calnolix.calnolix.modules.addCard.AddCardPresenter.SearchItem
import com.calnolix.calnolix.modules.addCard.AddCardPresenter.SearchSection
import com.google.android.libraries.places.api.model.AutocompletePrediction
import app.core.base.BusEvent
import functions.Consumer
import functions.Predicate

class AddCardSearchListener(val viewModel: AddCardPresenter, val kind: Int) :
    Predicate<String>, Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            1 -> {
                viewModel.query.value = true
            }
            2 -> {
                // The runnable is posted to the activity's UI thread; with no view or activity
                // nothing is dispatched.
                viewModel.view?.activity?.runOnUiThread(DispatchRunnable(viewModel, value as String))
            }
            3->{
                @Suppress("UNCHECKED_CAST")
                val query = value as List<AutocompletePrediction>
                // All writes sit inside run on the view, so with no view attached the query flag
                // and results stay as they were.
                viewModel.view?.run {
                    viewModel.query.value = false

                    val initialQuery = viewModel.initialQueryRelay.getValue() ?: ""

                    // An empty list shows the no-results row only when an initial query exists.
                    // With an empty initial query it falls to the else branch and yields a Results
                    // section with no items.
                    if(query.isEmpty() && initialQuery.isNotEmpty()) {
                        viewModel.results.value = listOf(SearchSection.Results(listOf(SearchItem.EmptyState(
                            title = getString(R.string.add_card_row_title_no_results_found),
                            description = null,
                            icon = R.drawable.common_icon_search
                        ))))
                    } else {
                        viewModel.results.value = listOf(SearchSection.Results(query.map {
                            // Each prediction becomes an unselected row carrying the initial
                            // query.
                            SearchItem.SearchResult(
                                prediction = it,
                                selected = false,
                                initialQuery = initialQuery,
                            )
                        }))
                    }
                }
            }
            4-> {
                viewModel.view?.run {
                    viewModel.query.value = false
                            viewModel.results.value = listOf(SearchSection.Results(listOf(
                        SearchItem.EmptyState(
                            title = getString(R.string.common_error),
                            description = getString(R.string.add_card_row_subtitle_problem_searching),
                            icon = R.drawable.common_icon_warning
                        )
                    )))
                }
            }
            else -> {
                viewModel.apply {
                    // Loading is cleared even when no view is attached.
                    loading.value = (false)
                    loading.value = (false)

                    // A BusEvent goes to the snack bar; any other value shows the
                    // generic alert, and only when a view exists.
                    if (value is BusEvent) {
                        view?.showErrorSnack(value, false)
                    } else if (view != null) {
                        view?.showAlert(
                            app.getString(R.string.common_something_went_wrong),
                            app.getString(R.string.add_card_alert_message_error_saving_payment_method),
                            false
                        )
                    }
                }

            }
        }
    }

    // Drops the first query and lets every later one through.
    override fun test(query: String): Boolean {
        // also hands back the flag as read before setting it, so only a call made while initial is
        // still false returns false.
        return viewModel.initial.also {
            viewModel.apply { initial = true}
        }
    }

}
