/*
 * Asks the card list's router to navigate onward and does nothing when no router is set.
 */
package app.cardlist

class DetachRouterLambda(val viewModel: CardListViewModel): Function0<Unit> {
    override fun invoke() {
      viewModel.router?.navigateNext()
    }
}
