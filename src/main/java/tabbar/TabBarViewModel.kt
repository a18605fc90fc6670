package tabbar

import androidx.lifecycle.LiveData
import app.mvp.ComponentModels

/** A screen's tab bar: the tabs and which one is selected. */
class TabBarViewModel(val viewState: LiveData<out ComponentModels.SelectionModel<*>>)
