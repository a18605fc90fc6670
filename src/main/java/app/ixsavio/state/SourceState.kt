package app.ixsavio.state

import androidx.lifecycle.MutableLiveData
import app.ixsavio.chart.EmptyStateView
import app.ixsavio.chart.ItemsState
import app.ixsavio.chart.StatsPeriod
import app.mvp.ComponentModels

/**
 * The weight screen's state: header, range tabs, loading flag, sections and empty state.
 */
class SourceState(
    val headerState: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val selectionState: MutableLiveData<ComponentModels.SelectionModel<StatsPeriod>> = MutableLiveData(),
    val blogState: MutableLiveData<Boolean> = MutableLiveData(),
    val bodyState: MutableLiveData<List<ItemsState>> = MutableLiveData(),
    val blogCompletionState: MutableLiveData<EmptyStateView> = MutableLiveData()
) {
    /** The range tabs as the screen observes them. */
    val listState: MutableLiveData<ComponentModels.SelectionModel<StatsPeriod>> get() = selectionState
}
