/*
 * Copies a button's text color resource into the params' progress color.
 */
package com.calnolix.calnolix.common.views.button

class ShowProgressAction(
    private val button: BaseButton
) : (ButtonParams) -> Unit {

    override fun invoke(params: ButtonParams) {
        params.progressColorRes = button.textColorRes
    }
}
