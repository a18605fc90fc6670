package app.meltavo

/**
 * viewModel is null only for EmptyAttribute.
 */
sealed class AttributeState(open val viewModel: AttributeCard?) {

    data class COOK_TIME(override val viewModel: AttributeCard) :
        AttributeState(viewModel)

    data class DIFFICULTY(override val viewModel: AttributeCard) :
        AttributeState(viewModel)

    data class MEAL_TYPE(override val viewModel: AttributeCard) :
        AttributeState(viewModel)

    /**
     * Not a data class, so two instances are never equal.
     */
    class EmptyAttribute : AttributeState(null)
}
