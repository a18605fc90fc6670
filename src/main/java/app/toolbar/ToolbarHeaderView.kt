/*
 * Builds a header bar by inflating base_toolbar_header into this ConstraintLayout and keeping its
 * title, subtitle and two buttons. Construction styles the subtitle, hides both buttons and the
 * subtitle, and clears the title. showBackButton later reveals the left button as a back arrow.
 * The view is its own LifecycleOwner, started on window attach and destroyed on detach, so
 * observers follow its time on screen.
 */
package app.toolbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.ButtonBinder
import java.util.LinkedHashMap

class ToolbarHeaderView @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: LifecycleRegistry get() = lifecycleRegistry

    lateinit var headerTitleTextView: TextView
    lateinit var headerSubtitleTextView: TextView
    lateinit var buttonLeft: BaseButton
    lateinit var buttonRight: BaseButton

    fun setTitle(title: String?) {
        headerTitleTextView.text = title
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Moves the registry from INITIALIZED to STARTED; observers receive ON_CREATE and then
        // ON_START.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Goes straight to DESTROYED; the registry dispatches ON_STOP and then ON_DESTROY to
        // observers still at STARTED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.base_toolbar_header, this)
        // A generated id lets a parent ConstraintLayout or a lookup reference this header.
        id = generateViewId()
        headerTitleTextView = findViewById<TextView>(R.id.headerTitleTextView)
        headerSubtitleTextView = findViewById<TextView>(R.id.headerSubtitleTextView)
        buttonLeft = findViewById<BaseButton>(R.id.buttonLeft)
        buttonRight = findViewById<BaseButton>(R.id.buttonRight)

        FontStyle.Heading5.applyTo(headerSubtitleTextView)
        ThemeColor.LightGrayColor.tintText(headerSubtitleTextView)
        // buttons and subtitle stay hidden until configured
        buttonLeft.visibility = View.INVISIBLE
        buttonRight.visibility = View.INVISIBLE
        buttonRight.setStyle(BaseButton.ButtonStyle.TEXT)
        headerSubtitleTextView.visibility = View.GONE
        headerTitleTextView.text = null
        LinkedHashMap<Int, View>()
    }

    fun showBackButton(){
        buttonLeft.visibility = View.VISIBLE
        val primaryColor = ThemeColor.PrimaryColor
        // Icon only with no text, tinted with R.color.primary; the 22 dp icon size becomes pixels
        // by density, e.g. 44 px at density 2.
        ButtonBinder.bind(
            buttonLeft,
            R.drawable.common_arrow_back_extended,
            null,
            R.color.primary,
            iconSize = ScreenUtils.dpToPx(22f)
        )
    }
}
