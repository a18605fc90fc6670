package reducer

/**
 * The food creator's dispatcher. The view model holds one but sends nothing through it yet.
 */
class FoodCreatorDispatcher
