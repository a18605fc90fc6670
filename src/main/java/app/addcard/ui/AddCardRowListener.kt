/*
 * Does two jobs for the add-card fragment: each query string passed to accept is pushed into the
 * presenter's queryRelay, and a click on a SearchResult row starts a place-details fetch. The
 * fetch marks the row selected, then its result or error goes to AddCardActionConsumer type 0 or
 * 1.
 */
package app.addcard.ui

import android.view.View
import app.location.SearchResultItem
import com.calnolix.calnolix.modules.addCard.AddCardFragment
import com.calnolix.calnolix.modules.addCard.AddCardPresenter
import io.reactivex.rxjava3.functions.Consumer
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

/**
 * Forwards search queries to the presenter and loads place details when a search result row is clicked.
 */
public class AddCardRowListener : Consumer<Any?>, OnItemClickListener {
  private val fragment: AddCardFragment

  /**
   * The type argument is accepted but not stored or used.
   */
  public constructor(fragment: AddCardFragment, type: Int) {
    this.fragment = fragment
  }

  public override fun accept(t: Any?) {
    val query = t as String
    this.fragment.presenter.queryRelay.onNext(query)
  }

  public override fun onItemClick(row: Item<*>, view: View) {
    if (row is SearchResultItem) {
      val presenter = this.fragment.presenter
      val item = row.item
      // ManualEntry rows fall through, so clicking them does nothing here.
      if (item is AddCardPresenter.SearchItem.SearchResult) {
        presenter.updateSelection(item, true)
        presenter.view?.hideLoading()
        val disposables = presenter.compositeDisposable
        val locationService = presenter.locationService
        val placeId = item.result.placeId
        // Work runs on the io scheduler and results arrive on main, so the consumers can touch
        // views; doOnError passes the error to ErrorHandler before the type 1 consumer sees it.
        val disposable = locationService.fetchPlaceDetails(placeId)
          .doOnError(ErrorHandler(presenter.eventLogger, 2))
          .subscribeOn(presenter.scheduler.io())
          .observeOn(presenter.scheduler.main())
          .subscribe(AddCardActionConsumer(presenter, item, 0), AddCardActionConsumer(presenter, item, 1))
        // Kept in compositeDisposable so it is disposed together with the presenter's other
        // subscriptions.
        disposables.add(disposable)
      }
    }
  }
}
