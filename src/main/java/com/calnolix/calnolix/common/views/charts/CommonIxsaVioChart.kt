/*
 * Wraps an MPAndroidChart line chart in a full-size ConstraintLayout. init styles the chart and
 * its axes once. bindState turns a ChartModel's entries into one line data set and sizes both axes
 * around them, and onValueSelected fills in and places a marker for the touched point. Each chart
 * Entry carries the model entry's id as its data, and a selection uses that id to find the model
 * entry and its label. The bound model is kept in a field, so a selection before the first
 * bindState does nothing. Every bind detaches the marker until the next selection attaches it
 * again.
 */
package com.calnolix.calnolix.common.views.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chart.ChartMarkerView
import app.chart.DecimalValueFormatter
import app.chart.IntegerValueFormatter
import com.calnolix.calnolix.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import app.mvp.ComponentModels.ChartModel
import app.mvp.ComponentModels.ChartModel.ChartState
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor

class CommonIxsaVioChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0), OnChartValueSelectedListener {
    /**
     * Created in code rather than inflated; init adds it as the only child and it fills this
     * layout.
     */
    private val lineChart = LineChart(context)
    private val marker = ChartMarkerView(context)
    /**
     * Holds the last model passed to bindState; it stays null until then, and onValueSelected
     * returns early while it is null.
     */
    private var state: ChartModel<*>? = null
    /**
     * Colours are resolved once here and reused by every bind and selection.
     */
    private val backgroundColor = ThemeColor.ClearColor.resolveColor(context)
    private val highlightColor = ThemeColor.PrimaryColor.resolveColor(context)
    private val labelColor = ThemeColor.GrayColor.resolveColor(context)
    private val axisColor = ThemeColor.LightGrayColor.resolveColor(context)
    private val valueTextColor = ThemeColor.WhiteColor.resolveColor(context)

    init {
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        lineChart.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        addView(lineChart)

        val fontStyle = FontStyle.Heading4

        // Falls back to 14 when the font style yields no size; both axes use the same size.
        val fontSize = fontStyle.resolveSizeSp(resources)?.toFloat() ?: 14F

        lineChart.apply {
            setTouchEnabled(true)
            minOffset = 15F
            extraTopOffset = 5F
            extraBottomOffset = 5F
            extraLeftOffset = 5F
            extraRightOffset = 5F
            setBackgroundColor(backgroundColor)
            description?.isEnabled = false
            setNoDataText("")
            setBorderColor(backgroundColor)
            setGridBackgroundColor(backgroundColor)
            setDrawBorders(false)
            setDrawGridBackground(true)
            setPinchZoom(false)
            isDoubleTapToZoomEnabled = false
            legend.isEnabled = false
            axisRight.isEnabled = false
            // The marker is attached here, but bindState clears it and onValueSelected puts it
            // back, so after a bind it only appears on a selection.
            marker = this@CommonIxsaVioChart.marker
            setOnChartValueSelectedListener(this@CommonIxsaVioChart)
            xAxis.apply {
                isEnabled = true
                typeface = fontStyle.loadTypeface(context)
                textSize = fontSize
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawLimitLinesBehindData(false)
                axisLineColor = axisColor
                textColor = labelColor
                setCenterAxisLabels(true)
                position = XAxis.XAxisPosition.BOTTOM
                setAvoidFirstLastClipping(true)
                isGranularityEnabled = true
            }
            axisLeft.apply {
                setUseAutoScaleMaxRestriction(false)
                setDrawAxisLine(false)
                setDrawGridLines(true)
                setCenterAxisLabels(true)
                gridColor = axisColor
                mDecimals = 0
                textColor = labelColor
                axisLineColor = axisColor
                typeface = fontStyle.loadTypeface(context)
                textSize = fontSize
                // Forces five evenly spaced labels across the padded range that bindState sets.
                setLabelCount(5, true)
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                isGranularityEnabled = true
                valueFormatter = IntegerValueFormatter()
            }
        }
    }

    /**
     * Must run before a selection can show anything; it replaces the chart data and recomputes
     * both axis ranges from the new entries.
     */
    fun bindState(state: ChartModel<*>) {
        this.state = state

        // EMPTY draws the line, circles and highlight in the gray label colour; STANDARD uses the
        // primary colour.
        val graphColor = when (state.config) {
            ChartState.EMPTY -> labelColor
            ChartState.STANDARD -> highlightColor
        }

        // An empty chart dims the whole view, not just the line.
        this.alpha = when (state.config) {
            ChartState.EMPTY -> 0.2F
            ChartState.STANDARD -> 1.0F
        }

        val data = ArrayList<Entry>()

        // The model id goes into Entry.data so that onValueSelected can find the model entry
        // again.
        state.entries.forEach { entry ->
            data.add(Entry(entry.xValue, entry.yValue, entry.id))
        }

        // A single unlabeled data set holds every point; each circle is a graphColor ring around a
        // valueTextColor hole.
        val dataSet = LineDataSet(data, null).apply {
            setCircleColor(backgroundColor)
            color = graphColor
            fillColor = backgroundColor
            fillAlpha = 0
            setValueTextColor(backgroundColor)
            circleRadius = 4F
            circleHoleRadius = 2F
            lineWidth = 2F
            setDrawFilled(true)
            circleHoleColor = this@CommonIxsaVioChart.valueTextColor
            circleColors = listOf(graphColor)
            setDrawHighlightIndicators(false)
            valueTypeface = FontStyle.Paragraph.loadTypeface(context)
            isHighlightEnabled = true
            setDrawVerticalHighlightIndicator(true)
            highLightColor = graphColor
            highlightLineWidth = 2F
            valueFormatter = DecimalValueFormatter()
        }

        lineChart.axisLeft.apply {
            granularity = state.yAxisSpacing
            // Pads the data by six units above and below; for example, y values 70 and 80 give an
            // axis from 64 to 86, and no entries give -6 to 6.
            axisMinimum = (state.entries.map { it.yValue }.minOrNull() ?: 0F) - 6F
            axisMaximum = (state.entries.map { it.yValue }.maxOrNull() ?: 0F) + 6F
        }

        lineChart.xAxis.apply {
            // A new formatter on each bind captures this state, so x labels come from the latest
            // model.
            valueFormatter = LabelFormatter(state)
            granularity = state.xAxisSpacing
            // With two or more points the x range hugs the data by 0.01, so x 1 to 7 gives 0.99 to
            // 7.01. One point at x 3 widens the range to 2 to 4, and no points give -1 to 1.
            if (data.size.toDouble() > 1.0) {
                axisMinimum = (state.entries.map { it.xValue }.minOrNull() ?: 0F) - 0.01F
                axisMaximum = (state.entries.map { it.xValue }.maxOrNull() ?: 0F) + 0.01F
            } else {
                axisMinimum = (state.entries.map { it.xValue }.minOrNull() ?: 0F) - 1
                axisMaximum = (state.entries.map { it.xValue }.maxOrNull() ?: 0F) + 1
            }
        }

        lineChart.apply {
            this.data = LineData(dataSet)
            // Cleared so that a marker from an earlier selection is not drawn over the new data.
            marker = null
            invalidate()
            notifyDataSetChanged()
        }
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        // Matches on the id stored in Entry.data, and the first entry with that id wins. If
        // nothing matches or the label is null, the method ends without touching the marker.
        val point = state?.entries?.firstOrNull {
            it.id == entry?.data
        }?.label ?: return

        val state = state?.config ?: return

        val chart = lineChart

        marker.findViewById<TextView>(R.id.titleTextView)?.text = point.titleText
        marker.findViewById<TextView>(R.id.subtitleTextView)?.text = point.subtitleText

        when (state) {
            // The title tint follows the same EMPTY/STANDARD colour choice as the line.
            ChartState.EMPTY -> ThemeColor.GrayColor.tintText(marker.findViewById<TextView>(R.id.titleTextView))
            ChartState.STANDARD -> ThemeColor.PrimaryColor.tintText(marker.findViewById<TextView>(R.id.titleTextView))
        }

        highlight?.let {
            // On the right half of the chart the marker is shifted to the left of the touch point.
            if (it.xPx.toInt() > chart.width / 2) {
                // Offsets start from marker.x and scale with the marker width. For a 100 px wide
                // marker at x 0, this gives -160 px here and -40 px on the left half. Both
                // branches raise the marker by the full chart height.
                marker.offset = MPPointF(
                    (marker.x - marker.width * 1.6).toFloat(),
                    (-chart.height).toFloat()
                )
                marker.findViewById<TextView>(R.id.titleTextView)?.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                marker.findViewById<TextView>(R.id.subtitleTextView)?.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            } else {
                marker.offset = MPPointF(
                    (marker.x - marker.width * 0.4).toFloat(),
                    (-chart.height).toFloat()
                )
                marker.findViewById<TextView>(R.id.titleTextView)?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                marker.findViewById<TextView>(R.id.subtitleTextView)?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
        }

        // Reverses the null set in bindState, so the chart draws the marker with the texts, tint
        // and offset set above.
        lineChart.marker = marker
    }

    /**
     * Deselecting leaves the marker and its texts as they are.
     */
    override fun onNothingSelected() {}

    /**
     * Delegates each x-axis label to the model's formattedXAxisValue function.
     */
    private class LabelFormatter(
        private val state: ChartModel<*>
    ) : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            return state.formattedXAxisValue.invoke(value)
        }
    }
}
