package app.actionsheet

/**
 * A card of the action sheet whose click goes to its listener.
 */
class NutrientCard(val listener: Listener) {
    interface Listener {
        fun onCardClick()
    }
}
