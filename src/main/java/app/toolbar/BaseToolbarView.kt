package app.toolbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.mvp.ComponentModels.ConfigurableItem
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2

/**
 * A toolbar that floats at the bottom of a screen: [attachTo] inflates [layout] into it and pins
 * it to the bottom of the screen's root layout, hidden until [showToolbar].
 */
abstract class BaseToolbarView(context: Context) : ConstraintLayout(context) {

    interface ToolbarListener {
        fun onButtonClick(toolbar: ConfigurableItem)
    }

    abstract val toolbarTag: String

    @get:LayoutRes
    abstract val layout: Int

    open fun bind(state: ConfigurableItem, listener: ToolbarListener) {}

    open fun findCachedViewById(id: Int): View? = findViewById(id)

    fun attachTo(parent: ConstraintLayout) {
        if (childCount == 0) LayoutInflater.from(context).inflate(layout, this, true)
        if (id == View.NO_ID) id = View.generateViewId()
        tag = toolbarTag
        (parent.findViewWithTag<View>(toolbarTag))?.let { if (it !== this) parent.removeView(it) }
        if (this.parent == null) {
            parent.addView(this, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        ConstraintSet().apply {
            clone(parent)
            connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(parent)
        }
        alpha = 0f
        visibility = View.GONE
    }

    /**
     * Slides the toolbar in; [callback] runs once it is in place.
     */
    fun showToolbar(callback: (() -> Unit)? = null) {
        visibility = View.VISIBLE
        post(ToolbarAnimationRunnable(this, ANIMATION_DURATION, callback, 0))
    }

    /**
     * Slides the toolbar out; [callback] runs once it is gone.
     */
    fun hideToolbar(callback: (() -> Unit)? = null) {
        post(ToolbarAnimationRunnable(this, ANIMATION_DURATION, callback, 1))
    }

    fun showProgress() {
        runOnButton { (findCachedViewById(R.id.button) as? BaseButton2)?.showProgress() }
    }

    fun hideProgress() {
        runOnButton { (findCachedViewById(R.id.button) as? BaseButton2)?.showText() }
    }

    /**
     * Runs [action] on the UI thread, after the current layout pass.
     */
    fun runOnButton(action: () -> Unit) {
        post(action)
    }

    /**
     * Puts the button back to its label, enabled.
     */
    fun resetButton() {
        (findCachedViewById(R.id.button) as? BaseButton2)?.let {
            it.showText()
            it.isEnabled = true
        }
    }

    companion object {
        const val ANIMATION_DURATION = 250L
    }
}
