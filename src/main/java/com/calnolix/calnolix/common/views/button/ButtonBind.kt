package com.calnolix.calnolix.common.views.button

import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton

/** Shows [image] beside [text] on this button, as [ButtonBinder.bind] does. */
fun MaterialButton.bind(@DrawableRes image: Int?, text: CharSequence? = null, iconSize: Int? = null) =
    ButtonBinder.bind(this, image, text, iconSize = iconSize)

/** Shows [image] alone on this button, tinted with [imageTintRes]. */
fun MaterialButton.applyIcon(@DrawableRes image: Int?, imageTintRes: Int?) =
    ButtonBinder.bind(this, image, null, imageTintRes)

/** Shows [image] beside [text] on this button, tinted with [imageTintRes]. */
fun MaterialButton.applyIconAndText(@DrawableRes image: Int?, text: CharSequence?, imageTintRes: Int?, iconSize: Int? = null) =
    ButtonBinder.bind(this, image, text, imageTintRes, iconSize)
