package app.options

/**
 * Represents an action button.
 *
 */
sealed class ActionButton(
    open val state: OptionCard
) {

    /**
     * Creates a new instance of [ShopAction].
     *
     */
    data class ShopAction(
        override val state: OptionCard
    ) : ActionButton(state)

    /**
     * Creates a new instance of [CreatePlanAction].
     *
     */
    data class CreatePlanAction(
        override val state: OptionCard
    ) : ActionButton(state)

    /**
     * Creates a new instance of [LogAction].
     *
     */
    data class LogAction(
        override val state: OptionCard
    ) : ActionButton(state)
}
