package com.calnolix.calnolix.common.views.button

/** Shows [icon] beside [text] on this button, tinted with [tintRes], at [iconSize] pixels. */
fun BaseButton.setupIcon(icon: Int?, text: CharSequence?, tintRes: Int? = null, iconSize: Int? = null) =
    ButtonBinder.bind(this, icon, text, tintRes, iconSize)
