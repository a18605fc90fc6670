package com.calnolix.calnolix.common.views.button

import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton

/** Shows [image] beside [text] on this button, as [ButtonBinder.bind] does. */
fun MaterialButton.bind(@DrawableRes image: Int?, text: CharSequence? = null, iconSize: Int? = null) =
    ButtonBinder.bind(this, image, text, iconSize = iconSize)
