/*
 * Deletes the card behind a list row through paymentService and then reloads the card list, with
 * the loading flag set while this runs.
 */
package app.cardlist

import app.addcard.ui.ErrorHandler

class DeleteCardLambda(val viewModel: CardListViewModel, val item: CardListViewModel.Item) : Function0<Unit> {
    override fun invoke() {
      // The cast throws ClassCastException for an AddCardItem, and a card with no id returns
      // before loading is turned on.
      val id = (item as CardListViewModel.Item.CardItem).card.id ?: return

      viewModel.loading.value = true
      viewModel.compositeDisposable.add(viewModel.paymentService.completeSalesOrder(id)
          .doOnError(CardListConsumer(viewModel, 3))
          .andThen(viewModel.paymentService.getCards())
          .doOnError(ErrorHandler(viewModel.eventLogger, 11))
          .observeOn(viewModel.scheduler.main())
          .subscribeOn(viewModel.scheduler.io())
          .subscribe(CardListConsumer(viewModel, 4), CardListConsumer(viewModel, 5))
      )
    }
}
