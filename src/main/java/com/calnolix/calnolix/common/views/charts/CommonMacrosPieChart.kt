/*
 * Shows a macro breakdown as a ring-shaped pie chart with up to three legend rows, all inflated
 * from one layout. bindState restyles the rows and the chart on every call and builds one slice
 * per model entry, coloured from that entry. When the values sum to zero or less, it switches to a
 * single gray placeholder ring. The first three entries also fill the legend rows, and rows
 * without an entry are hidden. An id-to-view cache sits alongside the direct lookups.
 */
package com.calnolix.calnolix.common.views.charts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.calnolix.calnolix.R
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.card.MaterialCardView
import app.mvp.ComponentModels.EntryList
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor

class CommonMacrosPieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    init {
        // Attaches the layout's views directly to this view; the !! lookups below throw if any of
        // those ids is missing.
        LayoutInflater.from(context)
            .inflate(R.layout.common_pie_chart_macros, this)
    }

    /**
     * Each call reapplies all styling and replaces the chart data; bindState keeps no fields of
     * its own between calls.
     */
    fun bindState(state: EntryList<*>) {

        // Right texts show values in black Heading4, and left texts show descriptions in gray
        // Paragraph.
        ThemeColor.BlackColor.tintText(findViewById<TextView>(R.id.nutrient0TitleTextViewRight))
        ThemeColor.BlackColor.tintText(findViewById<TextView>(R.id.nutrient1TitleTextViewRight))
        ThemeColor.BlackColor.tintText(findViewById<TextView>(R.id.nutrient2TitleTextViewRight))

        ThemeColor.GrayColor.tintText(findViewById<TextView>(R.id.nutrient0TitleTextViewLeft))
        ThemeColor.GrayColor.tintText(findViewById<TextView>(R.id.nutrient1TitleTextViewLeft))
        ThemeColor.GrayColor.tintText(findViewById<TextView>(R.id.nutrient2TitleTextViewLeft))

        FontStyle.Paragraph.applyTo(findViewById<TextView>(R.id.nutrient0TitleTextViewLeft))
        FontStyle.Paragraph.applyTo(findViewById<TextView>(R.id.nutrient1TitleTextViewLeft))
        FontStyle.Paragraph.applyTo(findViewById<TextView>(R.id.nutrient2TitleTextViewLeft))

        FontStyle.Heading4.applyTo(findViewById<TextView>(R.id.nutrient0TitleTextViewRight))
        FontStyle.Heading4.applyTo(findViewById<TextView>(R.id.nutrient1TitleTextViewRight))
        FontStyle.Heading4.applyTo(findViewById<TextView>(R.id.nutrient2TitleTextViewRight))

        findViewById<PieChart>(R.id.pieChart)!!.legend.isEnabled = false
        findViewById<PieChart>(R.id.pieChart)!!.description?.isEnabled = false
        findViewById<PieChart>(R.id.pieChart)!!.setCenterText(null)

        // A 65 percent hole turns the pie into a ring, and a transparent circle radius of zero
        // leaves the hole edge plain.
        findViewById<PieChart>(R.id.pieChart)!!.setHoleRadius(65F)
        findViewById<PieChart>(R.id.pieChart)!!.setTransparentCircleRadius(0F)

        findViewById<PieChart>(R.id.pieChart)!!.setHoleColor(ThemeColor.ClearColor.resolveColor(context))

        // Slices show percentages of the total and entry labels are off; value texts are coloured
        // clear below, so no text shows on the ring.
        findViewById<PieChart>(R.id.pieChart)!!.setUsePercentValues(true)
        findViewById<PieChart>(R.id.pieChart)!!.setDrawEntryLabels(false)

        // A single slice of 100 fills the whole ring in extra-light gray as the empty state.
        val data = PieEntry(100F, "empty_state")
        val emptyDataSet = PieDataSet(listOf(data), null).apply {
            colors = listOf(ThemeColor.ExtraLightGrayColor.resolveColor(context))
        }
        val emptyData = PieData(emptyDataSet).apply {
            setValueTextColor(ThemeColor.ClearColor.resolveColor(context))
        }

        val chartData = state.entries.map { PieEntry(it.value, it.id) }
        val dataSet = PieDataSet(chartData, null).apply {
            // Colours are mapped in entry order, so slice i takes entry i's colour.
            colors = state.entries.map { it.color.resolveColor(context) }
        }
        val pieData = PieData(dataSet).apply {
            setValueTextColor(ThemeColor.ClearColor.resolveColor(context))
        }

        // Summed as a Double; entries 0, 0 and 0 total 0 and select the placeholder, and an empty
        // list does the same.
        var totalValue = 0.0

        state.entries.forEach { value ->
            totalValue += value.value
        }

        // Fall back to a placeholder ring when there is nothing to show.
        findViewById<PieChart>(R.id.pieChart)!!.data = if (totalValue <= 0) {
            emptyData
        } else {
            pieData
        }

        // Only the first three entries get legend rows; any further entries still appear as
        // slices.
        val nutrient0Data = state.entries.getOrNull(0)
        val nutrient1Data = state.entries.getOrNull(1)
        val nutrient2Data = state.entries.getOrNull(2)

        val nutrient0Visible = if (nutrient0Data == null) View.GONE else View.VISIBLE
        val nutrient1Visible = if (nutrient1Data == null) View.GONE else View.VISIBLE
        val nutrient2Visible = if (nutrient2Data == null) View.GONE else View.VISIBLE

        findViewById<Group>(R.id.nutrient0Group)!!.visibility = nutrient0Visible
        findViewById<Group>(R.id.nutrient1Group)!!.visibility = nutrient1Visible
        findViewById<Group>(R.id.nutrient2Group)!!.visibility = nutrient2Visible

        // A missing entry skips the swatch tint, so its hidden row keeps whatever tint it had.
        nutrient0Data?.color?.tintCardBackground(findViewById<MaterialCardView>(R.id.nutrient0LegendCardView))
        nutrient1Data?.color?.tintCardBackground(findViewById<MaterialCardView>(R.id.nutrient1LegendCardView))
        nutrient2Data?.color?.tintCardBackground(findViewById<MaterialCardView>(R.id.nutrient2LegendCardView))

        // A missing entry sets these texts to null, which clears them while the group is hidden.
        findViewById<TextView>(R.id.nutrient0TitleTextViewLeft)!!.text = nutrient0Data?.descriptionText
        findViewById<TextView>(R.id.nutrient1TitleTextViewLeft)!!.text = nutrient1Data?.descriptionText
        findViewById<TextView>(R.id.nutrient2TitleTextViewLeft)!!.text = nutrient2Data?.descriptionText

        findViewById<TextView>(R.id.nutrient0TitleTextViewRight)!!.text = nutrient0Data?.formattedValue
        findViewById<TextView>(R.id.nutrient1TitleTextViewRight)!!.text = nutrient1Data?.formattedValue
        findViewById<TextView>(R.id.nutrient2TitleTextViewRight)!!.text = nutrient2Data?.formattedValue

        findViewById<PieChart>(R.id.pieChart)!!.invalidate()
        findViewById<PieChart>(R.id.pieChart)!!.notifyDataSetChanged()
    }

    /**
     * Holds each view by id once findCachedView has found it.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * If the id is not found, the non-local return gives null before getOrPut stores anything, so
     * only found views are cached; the cast to T is unchecked.
     */
    private fun <T : View> findCachedView(id: Int): T? {
        return viewCache.getOrPut(id) {
            findViewById<T?>(id) ?: return null
        } as T
    }
}
