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
        ThemeColor.White.applyTextColor(button)
        button.letterSpacing = 0.1f
        button.text = state.title
        // LOADING shows progress and LOADED hides it 400 ms later. Any other state leaves progress
        // as it was.
        when (state.config) {
            ComponentModels.ConfigurableItem.ItemState.LOADING -> showProgress()
            // A new Timer is created on every LOADED bind, and hideProgress runs on that timer's
            // own thread.
            ComponentModels.ConfigurableItem.ItemState.LOADED -> Timer().schedule(object : TimerTask() {
                override fun run() {
                    hideProgress()
                }
            }, 400L)
            else -> Unit
        }
        button.setOnClickListener(ToolbarClickListener(listener, state, 2))
        post(DispatchRunnable(this))
    }

    override fun getLayout(): Int {
        return R.layout.food_detail_toolbar_bottom
    }

    /**
     * Uses the runtime class name, so each subclass gets a different tag.
     */
    override val toolbarTag = javaClass.name

    companion object {
        const val INITIAL_STATE = 0
    }
}
