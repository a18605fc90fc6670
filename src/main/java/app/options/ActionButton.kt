package app.options

/**
 * Represents an action button.
 *
 */
internal sealed class ActionButton(
    open val state: OptionCard
) {

    /**
     * Creates a new instance of [SHOP].
     *
     */
    internal data class SHOP(
        override val state: OptionCard
    ) : ActionButton(state)

    /**
     * Creates a new instance of [CREATE_PLAN].
     *
     */
    internal data class CREATE_PLAN(
        override val state: OptionCard
    ) : ActionButton(state)

    /**
     * Creates a new instance of [LOG].
     *
     */
    internal data class LOG(
        override val state: OptionCard
    ) : ActionButton(state)
}
