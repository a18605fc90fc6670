/*
 * Models a bottom sheet as one of two Serializable data variants: a cart sheet with price and
 * quantity, or a store-picker sheet. Each variant overrides currentState, passes its title up to
 * this base, and offers a no-argument constructor that yields null text with the STANDARD state.
 */
package com.calnolix.calnolix.modules.store.state

import java.io.Serializable

/**
 * Here title is a plain constructor parameter, not a property, so it can only be read through a
 * subclass.
 */
sealed class SheetState(
    title: String?,
    open val currentState: SheetStateType
) : Serializable {

    data class CartSheetState(
        val price: String?,
        val title: String?,
        val quantity: String?,
        override val currentState: SheetStateType
    ) : SheetState(title, currentState) {

        constructor() : this(
            price = null,
            title = null,
            quantity = null,
            currentState = SheetStateType.STANDARD
        )

        /**
         * This override replaces the default data class toString with a label prefix. Equality and
         * hashing stay generated.
         */
        override fun toString(): String =
            "CART(price=$price, title=$title, quantity=$quantity, currentState=$currentState)"
    }

    data class PickStoreSheetState(
        val title: String?,
        override val currentState: SheetStateType
    ) : SheetState(title, currentState) {

        constructor() : this(title = null, currentState = SheetStateType.STANDARD)

        override fun toString(): String =
            "PICK_STORE(title=$title, currentState=$currentState)"
    }

    enum class SheetStateType {
        LOADING, HIDDEN, STANDARD
    }
}
