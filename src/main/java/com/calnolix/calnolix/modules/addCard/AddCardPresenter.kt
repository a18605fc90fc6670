package com.calnolix.calnolix.modules.addCard

import androidx.lifecycle.MutableLiveData
import app.addcard.ui.AddCardQueryMapper
import app.addcard.ui.AddCardSearchListener
import app.location3.LocationDataSource
import app.orders.OrderRepository
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.models.location.LocationModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Add-card screen: the card entry plus a billing address whose first line searches places; a
 * picked place fills the address fields.
 */
class AddCardPresenter : BaseViewModel() {
    internal lateinit var paymentService: OrderRepository
    lateinit var locationService: LocationDataSource

    var view: AddCardFragment? = null
    var router: AddCardRouter? = null

    /** The place picked from the search results; the save reads the billing address from it. */
    var location: LocationModel? = null

    /** False drops the next query: the one the address field fires when a picked place fills it. */
    var initial = true

    val loading = MutableLiveData(false)
    /** True while a place search runs (shows the search progress). */
    val query = MutableLiveData(false)
    val errorState = MutableLiveData(false)
    val screenState = MutableLiveData(ScreenState.ENTERING)
    val results = MutableLiveData<List<SearchSection>>(listOf())

    /** Text typed into the first address line. */
    val queryRelay: BehaviorSubject<String> = BehaviorSubject.create()
    /** The last query that was searched. */
    val initialQueryRelay: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    val stripe: Stripe by lazy { Stripe(context, PaymentConfiguration.getInstance(context).publishableKey) }

    enum class ScreenState { ENTERING, SEARCHING, ADDING }

    sealed class SearchItem {
        data class SearchResult(
            val prediction: AutocompletePrediction,
            val selected: Boolean,
            val initialQuery: String,
        ) : SearchItem() {
            val result: AutocompletePrediction get() = prediction
        }

        /** Rows that are not search results (the only one is the empty state). */
        sealed class ManualEntry : SearchItem()

        data class EmptyState(val title: CharSequence?, val description: CharSequence?, val icon: Int) : ManualEntry() {
            val subtitle: CharSequence? get() = description
        }
    }

    sealed class SearchSection(val items: List<SearchItem>) {
        class Results(items: List<SearchItem>) : SearchSection(items)
    }

    fun attach(fragment: AddCardFragment) {
        view = fragment
        if (router == null) router = AddCardRouter(fragment.router)
    }

    /** Searches places for the typed address, the latest query only. */
    fun observeQueries() {
        val listener = AddCardSearchListener(this, 4)
        @Suppress("UNCHECKED_CAST")
        compositeDisposable.add(queryRelay
            .filter(AddCardSearchListener(this, 0))
            .doOnNext(AddCardSearchListener(this, 2))
            .debounce(300, TimeUnit.MILLISECONDS)
            .filter { it.isNotBlank() }
            .doOnNext { initialQueryRelay.onNext(it) }
            .observeOn(scheduler.main())
            .doOnNext(AddCardSearchListener(this, 1))
            .switchMap { text ->
                (AddCardQueryMapper(this, 0).apply(text) as Observable<List<AutocompletePrediction>>)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.main())
                    .doOnError(listener)
                    .onErrorResumeWith(Observable.empty())
            }
            .subscribe(AddCardSearchListener(this, 3), listener))
    }

    fun updateSelection(item: SearchItem, selected: Boolean) {
        results.value = results.value?.map { section ->
            SearchSection.Results(section.items.map {
                if (it == item && it is SearchItem.SearchResult) it.copy(selected = selected) else it
            })
        }
    }

    fun onRequestComplete() {
        loading.value = false
        errorState.value = false
        router?.navigateNext()
    }

    fun onRequestError(error: Throwable) {
        errorState.value = true
        AddCardSearchListener(this, 5).accept(error)
    }

    override fun onCleared() {
        super.onCleared()
        router?.unregister()
        router = null
        view = null
    }
}
