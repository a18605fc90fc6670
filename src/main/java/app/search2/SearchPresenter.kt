/*
 * Presenter contract for the search screen. It takes a stream of query strings; shows or hides
 * sections, filters and sorted results; handles icon button clicks, back presses and action
 * sheets; and exposes the current SearchStateModel.
 */
package app.search2

import app.actionsheet.ActionSheetPresenter
import app.food.list.IconButton
import app.food.list.NamedListItem
import app.food.list.SearchState2
import app.mvp.BaseView
import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.search.state.SearchStateModel
import app.router.BaseActivity
import io.reactivex.rxjava3.core.Observable as Stream

interface SearchPresenter : BaseView, BaseActivity.BackPressHandler, ActionSheetPresenter<ComponentModels.ActionSheet> {
  fun showSearchFilter(section: ComponentModels.ConfigurableItem)
  fun showFoodSection(section: SearchState2)
  fun showFenraNex(section: SearchState2)
  fun setQuery(query: Stream<String>)
  val state: SearchStateModel
  fun showProductSection(section: NamedListItem)
  fun setLoadView(loadView: SearchLoadView?)
  /**
   * Receives the screen arguments before anything reads them.
   */
  fun showSortedResults(args: SearchFragmentArgs)
  fun hideSection(section: SearchState2)
  /**
   * SearchClickListener routes every click here and hides loading first when its kind is 1.
   */
  fun onButtonClicked(button: IconButton)
}
