/*
 * Predicate that reports whether a pickup page is focused.
 */
package app.pickuplocation

import app.pickup2.PickupPage

internal object LocationItemIdGetter : (PickupPage) -> Boolean {

    override fun invoke(input: PickupPage): Boolean {
        return input.isFocused
    }
}
