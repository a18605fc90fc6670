package app.shop

/**
 * Each subclass narrows state to non-null. Only the base type allows null.
 */
sealed class ShopState(
    open val state: LogEventSink?
) {
    data class SHOP(
        override val state: LogEventSink
    ) : ShopState(state)

    data class LOG(
        override val state: LogEventSink
    ) : ShopState(state)

    data class CREATE_PLAN(
        override val state: LogEventSink
    ) : ShopState(state)
}
