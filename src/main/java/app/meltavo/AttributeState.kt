/*
 * Wraps an attribute card in one case per attribute kind, so callers can tell the kinds apart
 * while reading the same card property.
 */
package app.meltavo

sealed class AttributeState(open val viewModel: AttributeCard?) {

    data class CookTimeAttribute(override val viewModel: AttributeCard) :
        AttributeState(viewModel)

    data class PrepTimeAttribute(override val viewModel: AttributeCard) :
        AttributeState(viewModel)

    data class DifficultyAttribute(override val viewModel: AttributeCard) :
        AttributeState(viewModel)

    data class MealTypeAttribute(override val viewModel: AttributeCard) :
        AttributeState(viewModel)

    /**
     * Carries a null card; as a plain class, two instances never compare equal.
     */
    class EmptyAttribute : AttributeState(null)
}
