package com.calnolix.calnolix.common.views.button

import androidx.annotation.ColorRes

/**
 * How a button shows its progress ring: the ring's color, null for the drawable's own.
 */
class ButtonParams {
    @ColorRes
    var progressColorRes: Int? = null
}
