package app.cardlist

import app.addcard.ui.ErrorHandler

class DeleteCardLambda(val viewModel: CardListViewModel, val item: CardListViewModel.Item) : Function0<Unit> {
    override fun invoke() {
      // Non-card items fail the cast; cards without an id return before loading is shown.
      val id = (item as CardListViewModel.Item.CardItem).card.id ?: return

      viewModel.loading.value = true
      // The card list is fetched again only after the deletion call completes.
      viewModel.disposables.add(viewModel.paymentService.completeSalesOrder(paymentId = id)
          .doOnComplete(CardListConsumer(viewModel, 3))
          .ignoreElement()
          .andThen(viewModel.paymentService.cards)
          .onError(ErrorHandler(viewModel.eventLogger, 11))
          .observeOn(viewModel.scheduler.main())
          .subscribeOn(viewModel.scheduler.io())
          .subscribe(CardListConsumer(viewModel, 4), CardListConsumer(viewModel, 5))
      )
    }
}
