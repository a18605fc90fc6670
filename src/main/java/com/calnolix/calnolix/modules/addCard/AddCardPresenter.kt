package com.calnolix.calnolix.modules.addCard

import androidx.lifecycle.MutableLiveData
import app.addcard.ui.AddCardQueryMapper
import app.addcard.ui.AddCardSearchListener
import app.addcard.ui.ErrorHandler
import app.location3.LocationDataSource
import app.orders.OrderRepository
import app.search.EventDispatcher
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.cardList.CardListRouter
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Add-card screen: card entry, billing address with place search, and saving the card as a
 * payment source.
 */
class AddCardPresenter : BaseViewModel() {
    lateinit var paymentService: OrderRepository
    lateinit var locationService: LocationDataSource

    val stripe: Stripe by lazy { Stripe(context, PaymentConfiguration.getInstance(context).publishableKey) }

    // UI state
    val loading = MutableLiveData(false)
    val query = MutableLiveData(false)
    val results = MutableLiveData<List<SearchSection>>(listOf())
    val screenState = MutableLiveData(ScreenState.ENTERING)
    val errorState = MutableLiveData(false)

    /** Address-line text as typed; the first value (the prefilled text) starts no search. */
    val queryRelay: PublishSubject<String> = PublishSubject.create()
    val initialQueryRelay: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    var initial = false
    var location: LocationModel? = null
    var view: AddCardFragment? = null
    var router: CardListRouter? = null

    override fun onCreate2(savedInstanceState: android.os.Bundle?) {
        if (router == null) router = CardListRouter(view?.router)
        compositeDisposable.b(queryRelay
            .filter(AddCardSearchListener(this, 0))
            .doOnNext(AddCardSearchListener(this, 2))
            .doOnNext { initialQueryRelay.onNext(it) }
            .debounce(300, TimeUnit.MILLISECONDS, scheduler.io())
            .filter { it.isNotEmpty() }
            .observeOn(scheduler.main())
            .doOnNext(AddCardSearchListener(this, 1))
            .switchMap { text ->
                @Suppress("UNCHECKED_CAST")
                (AddCardQueryMapper(this, 0).apply(text) as Observable<List<AutocompletePrediction>>)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.main())
                    .doOnError(AddCardSearchListener(this, 4))
                    .onErrorResumeNext { Observable.empty() }
            }
            .subscribe(AddCardSearchListener(this, 3), ErrorHandler(eventLogger)))
    }

    /** Marks one search result as selected (or not), leaving the others as they are. */
    fun updateSelection(item: SearchItem, selected: Boolean) {
        results.value = results.value?.map { section ->
            SearchSection.Results(section.items.map {
                if (it == item && it is SearchItem.SearchResult) it.copy(selected = selected) else it
            })
        }
    }

    /** The card was saved: leave the screen. */
    fun onRequestComplete() {
        loading.value = false
        EventDispatcher(this).run()
    }

    fun onRequestError(error: Throwable) {
        AddCardSearchListener(this, 5).accept(error)
    }

    override fun onCleared() {
        super.onCleared()
        router?.unregister()
        view = null
        router = null
    }

    enum class ScreenState { ENTERING, ADDING, SEARCHING }

    sealed class SearchItem {
        data class SearchResult(
            val result: AutocompletePrediction,
            val selected: Boolean,
            val initialQuery: String
        ) : SearchItem()

        /** Rows that stand for no place. */
        sealed class ManualEntry : SearchItem()

        data class EmptyState(val title: String?, val subtitle: String?, val icon: Int) : ManualEntry()
    }

    sealed class SearchSection(val items: List<SearchItem>) {
        class Results(items: List<SearchItem>) : SearchSection(items)
    }
}
