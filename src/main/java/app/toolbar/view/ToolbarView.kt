package app.toolbar.view

import android.content.Context
import app.actionsheet.DispatchRunnable
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.toolbar.BaseToolbarView
import app.toolbar.ToolbarClickListener
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import kotlinx.android.synthetic.main.food_detail_toolbar_bottom.view.button
import java.util.Timer
import java.util.TimerTask

class ToolbarView(context: Context) : BaseToolbarView(context) {
    override fun bind(state: ComponentModels.ConfigurableItem, listener: BaseToolbarView.ToolbarListener) {
        FontStyle.Heading4Weight2.applyTo(button)
        ThemeColor.WhiteColor.tintButton(button)
        button.letterSpacing = 0.1f
        button.text = state.title
        // LOADING shows the toolbar with progress and STANDARD shows it and hides progress 400 ms
        // later. HIDDEN leaves the toolbar as it was.
        when (state.config) {
            ComponentModels.ConfigurableItem.ItemState.LOADING -> showToolbar { showProgress() }
            // A new Timer is created on every STANDARD bind; hideProgress posts from that timer's
            // own thread to the UI thread.
            ComponentModels.ConfigurableItem.ItemState.STANDARD -> showToolbar { val timer = Timer(); timer.schedule(object : TimerTask() {
                override fun run() {
                    hideProgress()
                    timer.cancel()
                }
            }, 400L) }
            else -> Unit
        }
        button.setOnClickListener(ToolbarClickListener(listener, state, 2))
        post(DispatchRunnable(this))
    }

    override val layout: Int
        get() = R.layout.food_detail_toolbar_bottom

    /**
     * Uses the runtime class name, so each subclass gets a different tag.
     */
    override val toolbarTag = javaClass.name

    companion object {
        const val INITIAL_STATE = 0
    }
}
