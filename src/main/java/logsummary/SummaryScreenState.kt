package logsummary

import androidx.lifecycle.MutableLiveData
import app.logsummary.LogSummaryTab
import app.logsummary.LogSummaryState
import app.logsummary.SummarySection
import app.mvp.ComponentModels

/**
 * The day summary's state: loading flag, header, sections and tab bar, which the fragment
 * observes, and the loaded day the sections are rebuilt from when the tab changes.
 */
class SummaryScreenState(
    val toggleLiveData: MutableLiveData<Boolean> = MutableLiveData(),
    val headerLiveData: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val contentLiveData: MutableLiveData<List<SummarySection>> = MutableLiveData(),
    val statusLiveData: MutableLiveData<ComponentModels.SelectionModel<LogSummaryTab>> = MutableLiveData(),
    var loaded: LogSummaryState.Loaded? = null
)
