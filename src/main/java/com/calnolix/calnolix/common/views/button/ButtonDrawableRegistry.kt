package com.calnolix.calnolix.common.views.button

import android.view.View
import android.widget.TextView
import java.util.WeakHashMap

/**
 * Drawables shown inside button texts, keyed by button; entries go away with their buttons.
 */
object ButtonDrawableRegistry {

    val BUTTON_ORIGINAL_TEXT = WeakHashMap<TextView, CharSequence>()

    val BUTTON_CALLBACKS = WeakHashMap<TextView, ButtonDrawableWrapper>()

    /**
     * Stops a button's animated drawable while the button is off screen and restarts it after.
     */
    val ON_ATTACH_STATE_LISTENER = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            (BUTTON_CALLBACKS[v]?.drawable as? android.graphics.drawable.Animatable)?.start()
        }

        override fun onViewDetachedFromWindow(v: View) {
            (BUTTON_CALLBACKS[v]?.drawable as? android.graphics.drawable.Animatable)?.stop()
        }
    }

    fun clearImageSpan(view: TextView) {
        val wrapper = BUTTON_CALLBACKS.remove(view) ?: return
        (wrapper.drawable as? android.graphics.drawable.Animatable)?.stop()
        wrapper.drawable.callback = null
        view.removeOnAttachStateChangeListener(ON_ATTACH_STATE_LISTENER)
    }
}
