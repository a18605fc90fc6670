package app.cardlist

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.addcard.ui.ErrorHandler
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.mvp.ComponentModels
import app.orders.OrderRepository
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.modules.cardList.CardListFragment
import com.calnolix.calnolix.modules.cardList.CardListRouter

class CardListViewModel
  : BaseViewModel() {
  lateinit var paymentService: OrderRepository

  // UI state
  val loading = MutableLiveData(false)
  val empty = MutableLiveData(false)
  val sections = MutableLiveData<List<Section>>(listOf())

  // Router
  var router: CardListRouter? = null

  // Data state
  var cards: List<CardModel> = listOf()
  var defaultCard: CardModel? = null
  var fragment: CardListFragment? = null

  fun updateCards(cards: List<CardModel>) {
    this.cards = cards
    // The default card is the first one whose isDefault is true; a null flag counts as not
    // default, and this is null when no card qualifies.
    defaultCard = cards.firstOrNull { it.isDefault == true }

    // The add-card row is always appended last, so an empty card list still yields a one-item
    // section.
    val cardSection = cards.map {
      Item.CardItem(it, it.isDefault == true)
    } + listOf(Item.AddCardItem)

    // The header title is null while no fragment is attached.
    sections.value = listOf(
        Section.ItemSection(cardSection, fragment?.getString(R.string.card_list_section_header_title_payment_methods))
    )
  }

  override fun trackScreen() {
    eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.PaymentMethodSelector))

    // Show the loading state until the first sections arrive
    loading.value = (sections.value ?: listOf()).isEmpty()

    compositeDisposable.add(paymentService.getCards()
        .doOnError(ErrorHandler(eventLogger, 9))
        .observeOn(scheduler.main())
        .subscribeOn(scheduler.io())
        .subscribe(CardListConsumer(this, 0), CardListConsumer(this, 1))
    )
  }

  // MARK: - BaseViewModel

  override fun onCreate2(savedInstanceState: Bundle?) {
    // The router is built only once; if the fragment's router is not a BaseActivity, null is
    // passed instead.
    if (router == null) {
      router = CardListRouter(fragment?.router as? BaseActivity)
    }
  }

  // The router is unregistered before both references are dropped.
  override fun onCleared() {
    super.onCleared()
    router?.unregister()
    fragment = null
    router = null
  }

  // MARK: - Sections

  sealed class Item {
    data class CardItem(val card: CardModel, val isSelected: Boolean) : Item() {
      override fun toString(): String = "Card(card=$card, isSelected=$isSelected)"
    }

    object AddCardItem : Item()
  }

  sealed class Section(items: List<Item>, title: String?) : ComponentModels.SectionContent<Item>(items, title) {
    /**
     * Every ItemSection reports its class name as its id, so all instances share one id.
     */
    override val id: String
      get() = when (this) {
        is ItemSection -> javaClass.name
      }

    data class ItemSection(override var items: List<Item>, override var title: String?) : Section(items, title) {
      override fun toString(): String = "Card(items=$items, title=$title)"
    }
  }
}
