/*
 * Three tab states, each wrapping an OptionCard. The base type allows null, but every subclass
 * narrows state to non-null.
 */
package app.shop

sealed class ShopState(
    open val state: OptionCard?
) {
    data class ShopTab(
        override val state: OptionCard
    ) : ShopState(state)

    data class LogTab(
        override val state: OptionCard
    ) : ShopState(state)

    data class CreatePlanTab(
        override val state: OptionCard
    ) : ShopState(state)
}
