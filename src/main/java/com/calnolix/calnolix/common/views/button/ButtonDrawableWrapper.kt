/*
 * Pairs a drawable shown in a button's text with its callback.
 */
package com.calnolix.calnolix.common.views.button

import android.graphics.drawable.Drawable

class ButtonDrawableWrapper(val drawable: Drawable, val callback: Drawable.Callback)
