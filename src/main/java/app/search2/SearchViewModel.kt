/*
 * Runs the search screen. It takes arguments, a query stream and a load view, and turns the
 * interactor's results and errors into SearchState actions, all reduced into one SearchStateModel.
 * It also turns item, sheet and button taps into router navigation. The expected order is
 * setLoadView, showSortedResults and setQuery, then onCreate2, which builds the router, subscribes
 * the query stream into state.query and starts the first search for the tab selected in
 * state.tabBar. Back navigation stores a callback in state.goBackAction, and hideProgress and
 * showEmptyResults run it later unless state.didGoBack is true.
 */
package app.search2

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.food.list.CreateFlowAction
import app.food.list.IconButton
import app.food.list.NamedListItem
import app.food.list.SearchState
import app.food.list.SearchState2
import app.model.events.EventType
import app.mvp.ComponentModels
import app.nutrition.Nutrient
import app.router.BaseActivity
import app.ui.ActionAdapter
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.modules.search.SearchInteractor
import com.calnolix.calnolix.modules.search.SearchRouter
import com.calnolix.calnolix.modules.search.state.SearchStateModel
import io.reactivex.rxjava3.core.Observable

class SearchViewModel : BaseViewModel(), SearchPresenter, SearchResultsListener {
    /**
     * Set only by showSortedResults. Nearly every method reads args.config or args.fenraNex, so
     * calling them before showSortedResults throws UninitializedPropertyAccessException.
     */
    lateinit var args: SearchFragmentArgs
    /**
     * Set through setLoadView. It must be set before onCreate2, because the activity is reached
     * through it; otherwise the back handler is not installed and the router is built with a null
     * activity.
     */
    var view: SearchLoadView? = null
    var router: SearchNavigationView? = null
    /**
     * The single state object that every reduceSearchState call in this class mutates and that the
     * view observes through its fields.
     */
    override val state: SearchStateModel = SearchStateModel()

    var interactor: SearchInteractorContract = SearchInteractor(
        this
    )

    /**
     * Replaced by setQuery. onCreate2 subscribes whatever stream is stored at that moment, so a
     * stream set later is not picked up by that subscription.
     */
    var queryObservable: Observable<String> =
        Observable.just("")

    /**
     * Every state change in this class goes through reduceSearchState on this one instance, always
     * with `state` as the target.
     */
    val stateReducer =
        ActionAdapter(
            app,
            12
        )

    // Restarts the search for the selected tab, seeded with the current query.
    fun refreshQuery() {
        // Refreshes the interactor before a new search is started for the current tab.
        interactor.refresh()
        // startWithItem returns a new stream that first emits the current query, or "" when it is
        // null, and then the live query. Only that new stream is handed on, and queryObservable
        // itself is left unchanged.
        queryObservable.startWithItem(state.query.value ?: "")
            .also {
                val fenraNex = args.fenraNex
                // The selected tab picks the interactor call. The ORDER tab passes no fenraNex,
                // and a null or unmatched selection starts no search.
                when (state.tabBar.value?.selectedItem) {
                    is NamedListItem.FOOD -> interactor.showMealLogResults(
                        it, fenraNex
                    )
                    is NamedListItem.MEAL -> interactor.showFoodLogResults(
                        it, fenraNex
                    )
                    is NamedListItem.ORDER -> interactor.showQuery(it)
                    else -> Unit
                }
            }
    }

    override fun handleBackPress(perform: (() -> Unit)?) {
        // The callback is stored, not run here. It is run later by hideProgress or
        // showEmptyResults once the interactor reports back.
        state.goBackAction.value = perform
        stateReducer.reduceSearchState(state, SearchState.Closed)
       // LOGGING asks the interactor to show the log section for args.fenraNex, and CREATING
       // clears results. Any other config only records the callback and closes the search state.
       when (args.config) {
           SearchStateModel.Config.LOGGING -> {
               interactor.showLogSection(args.fenraNex)
           }
           SearchStateModel.Config.CREATING -> {
               interactor.clearResults()
           }
           else -> Unit
       }
    }

    override fun detachView() {
        // Clearing first stops query emissions before the interactor is refreshed and the view
        // and router references are dropped.
        compositeDisposable.clear()
        interactor.refresh()
        // This is reached through view, so it has to run before view is set to null on the next
        // line.
        view?.router?.backHandler = null
        view = null
        router = null
    }

    override fun setLoadView(view: SearchLoadView?) { this.view = view }

    /**
     * Despite the name, this only stores the fragment arguments that the rest of the class reads
     * from args.
     */
    override fun showSortedResults(args: SearchFragmentArgs) {
        this.args = args
    }

    override fun showSearchFilter(toolbar: ComponentModels.ConfigurableItem) {
        // Closes the search state before navigating, as handleBackPress does.
        stateReducer.reduceSearchState(state, SearchState.Closed)
        router?.navigateNext()

    }


    /**
     * Returns the same state.actionSheet object on every access. It is not a copy.
     */
    override val sheetStateLiveData
        get() = state.actionSheet


    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        // dispose, unlike the clear in detachView, leaves the composite unusable, and any later
        // add to it is disposed at once.
        compositeDisposable.dispose()
        view = null
        router = null

    }


    override fun onCreate2(savedInstanceState: Bundle?) {
        // The cast yields null when the context is not a BaseActivity, so neither the back handler
        // nor the router gets an activity.
        val activity = view?.getContext2() as? BaseActivity
        activity?.backHandler = this
        router = SearchRouter(
            activity
        )
        // Each query emission is written straight to state.query, which is what refreshQuery later
        // seeds from.
        compositeDisposable.add(
            queryObservable.subscribe { state.query.value = it }
        )

        when {
            // With subscriptions already active, only the search is rerun. Otherwise ConfigLoaded
            // is reduced first, so the first refreshQuery runs against the state for args.config
            // and args.fenraNex.
            interactor.hasActiveSubscriptions() ->
                refreshQuery()
            else -> {
                stateReducer.reduceSearchState(
                    state,
                    SearchState.ConfigLoaded(
                        args.config,
                        args.fenraNex
                    )
                )
                refreshQuery()

                // These two calls run only on the first setup, after the initial search has been
                // started.
                interactor.hideFoodEntries()
                interactor.hideLogSections()
            }
        }
    }

    override fun hideProgress() {
        when {
            // When didGoBack is already true, neither the reset nor the stored back callback runs.
            state.didGoBack.value == true -> Unit
            else -> {
                stateReducer.reduceSearchState(state, SearchState.Reset)
                // Runs the callback that handleBackPress stored, if any. A null perform or no
                // earlier back press does nothing.
                state.goBackAction.value?.invoke()
            }
        }
    }

    override fun showEmptyResults() {
        when {
            state.didGoBack.value == true -> Unit
            else -> {
                // Same guard as hideProgress, but the state is reduced with Back instead of Reset
                // before the stored callback runs.
                stateReducer.reduceSearchState(state, SearchState.Back)
                state.goBackAction.value?.invoke()
            }
        }
    }

    override fun showCombinedResults(
        query: String,
        mealEntries: List<MealEntryModel>,
        mealSearchResults: List<MealSearchResultModel>,
        createdMealSearchResults: List<MealSearchResultModel>,
        favoritedMealSearchResults: List<MealSearchResultModel>,
        totalFoodSearchEntries: List<FoodSearchEntryModel>,
        totalMealSearchEntries: List<MealSearchEntryModel>,
        filteredFoodSearchEntries: List<FoodSearchEntryModel>,
        filteredMealSearchEntries: List<MealSearchEntryModel>,
        totalSearchEntryNutrients: Map<Nutrient, Double>,
        filteredSearchEntryNutrients: Map<Nutrient, Double>,
        hasNoFavoritesEntries: Boolean
    ) {
        // MealResults receives createdMealSearchResults as its last argument, not in the position
        // it has in this method's parameters, so keep this order if either signature changes.
        stateReducer.reduceSearchState(
            state,
            SearchState.MealResults(
                query,
                mealEntries,
                mealSearchResults,
                favoritedMealSearchResults,
                totalFoodSearchEntries,
                totalMealSearchEntries,
                filteredFoodSearchEntries,
                filteredMealSearchEntries,
                totalSearchEntryNutrients,
                filteredSearchEntryNutrients,
                hasNoFavoritesEntries,
                createdMealSearchResults
            )
        )
    }

    override fun showFoodResults(
        query: String,
        foodEntries: List<FoodEntryModel>,
        foodSearchResults: List<FoodSearchResultModel>,
        createdFoods: List<FoodModel>,
        totalMealSearchEntries: List<MealSearchEntryModel>,
        filteredFoodSearchEntries: List<FoodSearchEntryModel>,
        filteredMealSearchEntries: List<MealSearchEntryModel>,
        totalSearchEntryNutrients: Map<Nutrient, Double>,
        filteredSearchEntryNutrients: Map<Nutrient, Double>,
        totalFoodSearchEntries: List<FoodSearchEntryModel>
    ) {
        stateReducer.reduceSearchState(
            state,
            SearchState.SearchResults(
                query,
                foodEntries,
                foodSearchResults,
                createdFoods,
                totalMealSearchEntries,
                filteredFoodSearchEntries,
                filteredMealSearchEntries,
                totalSearchEntryNutrients,
                filteredSearchEntryNutrients,
                totalFoodSearchEntries
            )
        )
    }

    override fun showProductResults(
        query: String,
        orderedProducts: List<ProductModel>,
        totalFoodSearchEntries: List<FoodSearchEntryModel>,
        totalMealSearchEntries: List<MealSearchEntryModel>,
        filteredFoodSearchEntries: List<FoodSearchEntryModel>,
        filteredMealSearchEntries: List<MealSearchEntryModel>,
        totalSearchEntryNutrients: Map<Nutrient, Double>,
        filteredSearchEntryNutrients: Map<Nutrient, Double>
    ) {
        stateReducer.reduceSearchState(
            state,
            SearchState.ProductResults(
                query,
                orderedProducts,
                totalFoodSearchEntries,
                totalMealSearchEntries,
                filteredFoodSearchEntries,
                filteredMealSearchEntries,
                totalSearchEntryNutrients,
                filteredSearchEntryNutrients
            )
        )
    }

    override fun showLoadError(error: Throwable) {
        stateReducer.reduceSearchState(state, SearchState.Submit)
        // A BusEvent error is shown as a snack built from the error itself. Any other Throwable
        // gets a generic alert using the search-results message.
        when (error) {
            is BusEvent -> view?.showErrorSnack(error)
            else -> view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.search_alert_message_error_getting_search_results)
            )
        }
    }

    override fun showSearchError(error: Throwable) {
        // Same error display as showLoadError, but the state is reduced with Refresh instead of
        // Submit.
        stateReducer.reduceSearchState(state, SearchState.Refresh)
        when (error) {
            is BusEvent -> view?.showErrorSnack(error)
            else -> view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.search_alert_message_error_getting_search_results)
            )
        }
    }

    override fun showProductSection(selectedItem: NamedListItem) {
        // Picking the tab that is already selected does nothing. When tabBar is null, any item
        // counts as a change, so the selection is reduced and the search restarts.
        if (selectedItem != state.tabBar.value?.selectedItem) {
            stateReducer.reduceSearchState(state, SearchState.ItemSelected(selectedItem))
            refreshQuery()
        }
    }

    override fun showFenraNex(item: SearchState2) {
        val fenraNex = args.fenraNex
        // A null isPremiumUser counts as not premium. For example, a non-premium user tapping a
        // meal whose sourceType is not Created is sent to the upgrade entry instead of the meal.
        val canUpgradeMealAction = state.isPremiumUser.value ?: false
        when (item) {
            is SearchState2.FOOD ->
                router?.showNavigation(
                    LogAction.FoodItem(
                        fenraNex,
                        item.model
                    )
                )
            is SearchState2.FOOD_ENTRY ->
                router?.showNavigation(
                    LogAction.FoodEntryItem(
                        fenraNex,
                        item.model
                    )
                )
            is SearchState2.FOOD_SEARCH_ENTRY ->
                router?.showNavigation(
                    LogAction.FoodSearchItem(
                        fenraNex,
                        item.model
                    )
                )
            is SearchState2.FOOD_SEARCH_RESULT ->
                router?.showNavigation(
                    LogAction. FoodSearchResultItem(
                        fenraNex,
                        item.model
                    )
                )
            is SearchState2.MEAL_ENTRY ->
                router?.showNavigation(
                    LogAction.MealEntryItem(
                        fenraNex,
                        item.model
                    )
                )
            is SearchState2.MEAL_SEARCH_ENTRY ->
                router?.showNavigation(
                    LogAction.MealSearchItem(
                        fenraNex,
                        item.model
                    )
                )
            is SearchState2.MEAL_SEARCH_RESULT ->
                // Without premium, only meals the user created can be opened.
                when {
                    canUpgradeMealAction || item.model.sourceType == EventType.Created -> {
                        router?.showNavigation(LogAction. MealSearchResultItem(fenraNex, item.model))
                    }
                    else -> router?.showNavigation(
                        LogAction.UpgradeEntry(
                            UpgradeEntryPointEnum.MealLibraryEntry
                        )
                    )
                }
            is SearchState2.ORDER_SEARCH_RESULT ->
                item.model.selectedSku?.deliveredMeal?.let {
                    // Navigation happens only when both selectedSku and its deliveredMeal are
                    // non-null. Otherwise the tap does nothing.
                    router?.showNavigation(
                        LogAction.MealItem2(
                            fenraNex,
                            it
                        )
                    )
                }
            else -> Unit
        }
    }

    override fun showFoodSection(item: SearchState2) {
        // Food and meal empty states ask the view to retry, the order empty state navigates, and
        // any other item is ignored.
        when (item) {
            is SearchState2.MEAL_EMPTY_STATE -> view?.retry()
            is SearchState2.FOOD_EMPTY_STATE -> view?.retry()
            is SearchState2.ORDER_EMPTY_STATE -> router?.showNavigation(LogAction.EmptyAction)
            else -> Unit
        }
    }

    override fun hideSection(item: SearchState2) {
        // Only search-entry items are forwarded, each to the interactor call for its model type.
        when (item) {
            is SearchState2.MEAL_SEARCH_ENTRY ->
                interactor.showMealSearchEntry(item.model)
            is SearchState2.FOOD_SEARCH_ENTRY ->
                interactor.showFoodSearchEntry(item.model)
            else -> Unit
        }
    }

    /**
     * Must be called before onCreate2 to take effect, because the subscription is made there from
     * the stream stored at that time.
     */
    override fun setQuery(query: Observable<String>) {
        this.queryObservable = query
    }

    override fun showFoodError(error: Throwable) {
        when {
            // Errors arriving after didGoBack is true are dropped with no state change or message.
            // Otherwise the state is reduced with Retry and a logging-items message is shown.
            state.didGoBack.value == true -> Unit
            else -> {
                stateReducer.reduceSearchState(state, SearchState.Retry)
                when (error) {
                    is BusEvent -> view?.showErrorSnack(error)
                    else -> view?.showAlert(
                        app.getString(
                            R.string.common_something_went_wrong
                        ),
                        app.getString(
                            R.string.search_alert_message_error_logging_items
                        )
                    )
                }
            }
        }
    }

    override fun showMealError(error: Throwable) {
        when {
            state.didGoBack.value == true -> Unit
            else -> {
                // Same handling as showFoodError, but the state is reduced with Confirm.
                stateReducer.reduceSearchState(state, SearchState.Confirm)
                when (error) {
                    is BusEvent -> view?.showErrorSnack(error)
                    else -> view?.showAlert(
                        app.getString(
                            R.string.common_something_went_wrong
                        ),
                        app.getString(
                            R.string.search_alert_message_error_logging_items
                        )
                    )
                }
            }
        }
    }

    override fun showProductError(error: Throwable) {
        // Unlike the food and meal errors, this has no didGoBack guard, so the Cancel reduction
        // and the message always happen.
        stateReducer.reduceSearchState(state, SearchState.Cancel)
        when (error) {
            is BusEvent -> view?.showErrorSnack(error)
            else -> view?.showAlert(
                app.getString(
                    R.string.common_something_went_wrong
                ),
                app.getString(
                    R.string.search_alert_message_error_getting_search_results
                )
            )
        }
    }

    /**
     * Logs a Search screen visit on every call; nothing here prevents repeats.
     */
    override fun trackScreen() =
        eventLogger.track(
            AnalyticsEvent.ScreenVisitedEvent(
                Screen.Search
            )
        )

    override fun onSheetAction(item: ComponentModels.SheetItem) {
        // The first pass records any CreateFlowAction in state. Sheet items that are not
        // CreateFlowAction cause neither a state change nor navigation.
        when (item) {
            is CreateFlowAction -> stateReducer.reduceSearchState(
                state,
                SearchState.ItemOpened(
                    item
                )
            )
        }
        // Only CREATE_FOOD and CREATE_MEAL navigate. Other CreateFlowAction values are reduced
        // above but do nothing here.
        when (item) {
            is CreateFlowAction.CREATE_FOOD -> router?.showNavigation(
                LogAction.SectionCollapsed(
                    args.fenraNex
                )
            )
            is CreateFlowAction.CREATE_MEAL -> router?.showNavigation(
                LogAction.SectionExpanded(
                    args.fenraNex
                )
            )
        }
    }

    override fun onButtonClicked(button: IconButton) {
        // args.fenraNex is read for every button, including BACK and ADD, so args must already be
        // set.
        val fenraNex = args.fenraNex
        // Every button is reduced into state before navigating. ADD does nothing beyond this
        // reduction.
        stateReducer.reduceSearchState(state, SearchState.ButtonClicked(button))
        when (button) {
            is IconButton.BACK -> router?.navigateNext()
            is IconButton.BARCODE -> router?.showNavigation(
                LogAction.SectionSelected(
                    fenraNex
                )
            )
            is IconButton.ADD -> Unit
        }
    }
}
