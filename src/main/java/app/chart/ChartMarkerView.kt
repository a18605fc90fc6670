/*
 * Chart marker popup that styles the title and subtitle text views of a fixed layout.
 * findCachedView memoizes id lookups. setup runs through post, so styling happens on a later pass
 * of the view's message queue rather than during construction.
 */
package app.chart

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.github.mikephil.charting.components.MarkerView
import com.calnolix.calnolix.R

class ChartMarkerView(context: Context) : MarkerView(context, R.layout.common_chart_marker_body_measurement) {

    /**
     * Only found views are stored, so a missing id is searched again on each call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    init {
        post {
            setup(this@ChartMarkerView)
        }
    }

    companion object {
        fun setup(markerView: ChartMarkerView) {
            with(markerView) {
                (findCachedView(R.id.titleTextView) as? TextView)?.let { titleTextView ->
                    titleTextView.ellipsize = TextUtils.TruncateAt.END
                }
                // The title gets end ellipsis, the Heading2 font and the primary tint, and the
                // subtitle gets Heading4 and gray. The TextView? casts pass null to the styling
                // calls when a view is missing.
                FontStyle.Heading2.applyTo(findCachedView(R.id.titleTextView) as TextView?)
                ThemeColor.PrimaryColor.tintText(findCachedView(R.id.titleTextView) as TextView?)

                (findCachedView(R.id.subtitleTextView) as? TextView)?.let { subtitleTextView ->
                    subtitleTextView.ellipsize = TextUtils.TruncateAt.END
                }
                FontStyle.Heading4.applyTo(findCachedView(R.id.subtitleTextView) as TextView?)
                ThemeColor.GrayColor.tintText(findCachedView(R.id.subtitleTextView) as TextView?)
            }
        }
    }
}
