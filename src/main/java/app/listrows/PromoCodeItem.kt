/*
 * Sealed promo code item whose single variant overrides the wrapped entry row state.
 */
package app.listrows

sealed class PromoCodeItem(open val state: EntryRow) {

    data class PROMO_CODE(
        override val state: EntryRow,
    ) : PromoCodeItem(state)

}
