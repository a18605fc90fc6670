/*
 * Turns chart states into the LiveData values of a body-measurement weight screen: the header,
 * range tabs, loading flag, stat pager, chart, entry list and empty state. WeightReducer.reduce
 * picks a branch from the incoming ChartState and writes only the SourceState fields that branch
 * owns, so values set by earlier calls stay in place. A Loaded state drives the main path. Its
 * entry weights are read as pounds and converted to the profile's unit. They become two three-card
 * stat pages, chart points and list rows, and blogState is cleared once everything is published.
 */
package app.ixsavio.chart

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ixsavio.state.SourceState
import app.common.CommonUtils.runSafely
import app.dateselect.DateFormatter
import app.model.unit.WeightUnit
import app.mvp.ComponentModels
import app.search.formatDouble
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.units.WeightConverter
import app.util.ListUtils
import app.util.applyColorSpan
import app.util.applyFontSpan
import app.util.concatOrNull
import app.util.div
import app.util.minus
import app.util.roundToMultiple
import app.util.times
import com.calnolix.calnolix.R
import dateformat.DateFormatOption
import kotlin.math.absoluteValue

/**
 * Holds no state of its own between calls besides the tab factory, so each reduce call works only
 * from its arguments and the current LiveData values.
 */
internal class WeightReducer(
    context: Context
) {

    /**
     * Its context also supplies every string resource read below, so the reducer needs no separate
     * Context field.
     */
    @JvmField
    val resources = RangeTabsFactory(context)

    /**
     * Writes the result into mutableState rather than returning it. selectionState and
     * blogCompletionState are cast to MutableLiveData<Any?> before they are assigned, so the value
     * types are not checked at compile time. A state matching no branch leaves everything
     * unchanged.
     */
    fun reduce(
        mutableState: SourceState,
        state: ChartState
    ) {
        // Loading and Empty are compared with ==, while the other three are matched with is,
        // because they carry data.
        when {
            state == ChartState.Loading -> {

                val header = ComponentModels.TitledButtonPair(
                    title = resources.context.getString(R.string.body_measurement_header_title_weight),
                    leadingButton = ComponentModels.ButtonModel(icon = R.drawable.common_icon_plus),
                    trailingButton = ComponentModels.ButtonModel(icon = R.drawable.common_arrow_back_extended)
                )

                // Passing null builds the tabs with no selected item. ItemSelected later rebuilds
                // them with a selection.
                val selected = resources.buildTabs(null)

                mutableState.headerState.value = header
                (mutableState.selectionState as MutableLiveData<Any?>).value = selected
                // Loading and ItemSelected set blogState to true, and only the Loaded and Empty
                // branches set it back to false.
                mutableState.blogState.value = true
            }
            state is ChartState.ItemSelected -> {
                val selected = resources.buildTabs(state.selectedItem)
                (mutableState.selectionState as MutableLiveData<Any?>).value = selected
                mutableState.blogState.value = true
            }
            state is ChartState.ItemClicked -> {
                // Edits the sections already published instead of rebuilding from data. If
                // bodyState holds null, nothing is mapped and null is written back.
                val current = mutableState.bodyState.value
                val updated = current?.map { itemState ->
                    val newItems = itemState.items.map { child ->
                        if (child is ChartViewState.PagerState) {
                            // Selects the first pager page whose typeName matches the clicked
                            // item. With no match the pager falls back to page 0. For pages
                            // [change, average], clicking an average-type item selects index 1.
                            val newIndex = ListUtils.findIndex(child.state.items) {
                                it.typeName == state.item.typeName
                            } ?: 0
                            val updatedSelection = StatsPager(child.state.items, newIndex)
                            ChartViewState.PagerState(updatedSelection)
                        } else child
                    }
                    // The rebuilt children are kept only for PagerItems sections. Any other
                    // section is returned as it was, and its mapped list is discarded.
                    when (itemState) {
                        is ItemsState.PagerItems -> ItemsState.PagerItems(newItems)
                        else -> itemState
                    }
                }
                mutableState.bodyState.value = updated
            }
            state is ChartState.Loaded -> {

                val rangeEntries = state.rangeEntries
                val currentWeekEntries = state.currentWeekEntries
                val lastWeekEntries = state.lastWeekEntries
                val averageWeight = state.averageWeight
                val fitnessProfile = state.fitnessProfile

                // A missing fitness profile shows everything in pounds, and a missing profile also
                // leaves the start weight null.
                val desiredUnit = fitnessProfile?.weightUnits ?: WeightUnit.Pounds
                val startWeight = fitnessProfile?.startingWeight

                // Entries without a weight are skipped before averaging; a week with no weights
                // gives a null average.
                val lastWeekAverage = runSafely {
                    // Example: weights 180.0, null and 182.0 average to 181.0.
                    lastWeekEntries
                        .mapNotNull { it.weight }
                        .takeIf { it.isNotEmpty() }
                        ?.average()
                }

                val currentWeekAverage = runSafely {
                    currentWeekEntries
                        .mapNotNull { it.weight }
                        .takeIf { it.isNotEmpty() }
                        ?.average()
                }

                // Stored weights are always taken as pounds, so this converts from pounds to the
                // display unit. A null average stays null, as the later ?.let calls expect.
                val lastWeekAverageWeight = WeightConverter.convert(
                    value = lastWeekAverage,
                    currentUnit = WeightUnit.Pounds,
                    desiredUnit = desiredUnit
                )

                val currentWeekAverageWeight = WeightConverter.convert(
                    value = currentWeekAverage,
                    currentUnit = WeightUnit.Pounds,
                    desiredUnit = desiredUnit
                )

                // Both operands may be null, so the nullable operators from app.util are used
                // here. The null checks below show the result is nullable too.
                val weightChange = currentWeekAverageWeight - lastWeekAverageWeight

                // The change relative to last week, in percent. Example: last week 180.0 and this
                // week 178.0 give a change of -2.0 and about -1.11 percent, which selects the down
                // arrow. A change of exactly 0 or a null gives no icon.
                val percentChange = (weightChange / lastWeekAverageWeight) * 100.0

                val trendIcon = when {
                    percentChange != null && percentChange < 0 -> R.drawable.common_arrow_down_filled
                    percentChange != null && percentChange > 0 -> R.drawable.common_arrow_up_filled
                    else -> null
                }

                val unitSpan = desiredUnit.value.applyFontSpan(
                    FontStyle.Paragraph,
                    resources.context
                )

                // Shown on any card whose value is null, and also when formatting or span joining
                // returns null.
                val fallbackText =
                    "---"
                        .applyFontSpan(FontStyle.Heading2, resources.context)
                        .applyColorSpan(ThemeColor.BlackColor, resources.context)

                val lastWeekText = lastWeekAverageWeight?.let {
                    // Rounded to steps of 0.1 before display, so an average of 181.04 is shown
                    // from 181.0.
                    it.roundToMultiple(0.1)
                        .formatWithUnit(
                            style = FontStyle.Heading2,
                            context = resources.context,
                            separator = " ",
                            unit = unitSpan
                        )
                        ?.applyColorSpan(ThemeColor.BlackColor, resources.context)
                } ?: fallbackText

                val currentWeekText = currentWeekAverageWeight?.let {
                    it.roundToMultiple(0.1)
                        .formatWithUnit(
                            style = FontStyle.Heading2,
                            context = resources.context,
                            separator = " ",
                            unit = unitSpan
                        )
                        ?.applyColorSpan(ThemeColor.BlackColor, resources.context)
                } ?: fallbackText

                // The sign is dropped with absoluteValue, so only the trend icon tells a gain from
                // a loss. Example: -1.111… is shown as 1.111 followed by a paragraph-styled "%".
                val percentChangeText = percentChange?.let {
                    formatDouble(
                        value = it.absoluteValue.roundToMultiple(
                            step = 0.001
                        )
                    )
                        .applyFontSpan(FontStyle.Heading2, resources.context)
                        .concatOrNull(
                            "%".applyFontSpan(FontStyle.Paragraph, resources.context)
                        )
                        ?.applyColorSpan(ThemeColor.PrimaryColor, resources.context)
                } ?: fallbackText

                // Card order is last-week average, current-week average, then percent change. Only
                // the third card carries an icon.
                val averageCards = listOf(
                    MeasurementStatCard(
                        titleText = lastWeekText,
                        subtitleText = resources.context.getString(R.string.body_measurement_card_subtitle_last_avg),
                        icon = null
                    ),
                    MeasurementStatCard(
                        titleText = currentWeekText,
                        subtitleText = resources.context.getString(R.string.body_measurement_card_subtitle_current_avg),
                        icon = null
                    ),
                    MeasurementStatCard(
                        titleText = percentChangeText,
                        subtitleText = resources.context.getString(R.string.body_measurement_card_subtitle_percent_change),
                        icon = trendIcon
                    )
                )

                val averageStatPage = StatsSummaryState.AverageStatsState(StatPage(averageCards))

                // The second page compares the overall average weight from the state with the
                // profile's starting weight, both converted to the display unit.
                val startWeightNew = WeightConverter.convert(
                    value = startWeight,
                    currentUnit = WeightUnit.Pounds,
                    desiredUnit = desiredUnit
                )
                val currentAverageWeightNew = WeightConverter.convert(
                    value = averageWeight,
                    currentUnit = WeightUnit.Pounds,
                    desiredUnit = desiredUnit
                )

                // Unlike the percent card, this value keeps its sign. Example: start 200.0 and
                // average 185.0 give -15.0 with the down arrow.
                val changeNew = currentAverageWeightNew - startWeightNew

                val trendIconNew = when {
                    changeNew != null && changeNew < 0 -> R.drawable.common_arrow_down_filled
                    changeNew != null && changeNew > 0 -> R.drawable.common_arrow_up_filled
                    else -> null
                }

                val unitPart = desiredUnit.value.applyFontSpan(
                    FontStyle.Paragraph,
                    resources.context
                )

                val fallbackUnusual =
                    "---"
                        .applyFontSpan(FontStyle.Heading2, resources.context)
                        .applyColorSpan(ThemeColor.BlackColor, resources.context)

                val startWeightText = startWeightNew?.let {
                    it
                        .roundToMultiple(0.1)
                        .formatWithUnit(FontStyle.Heading2, resources.context, " ", unitPart)
                        ?.applyColorSpan(ThemeColor.BlackColor, resources.context)
                } ?: fallbackUnusual

                val averageWeightText = currentAverageWeightNew?.let {
                    it
                        .roundToMultiple(0.1)
                        .formatWithUnit(FontStyle.Heading2, resources.context, " ", unitPart)
                        ?.applyColorSpan(ThemeColor.BlackColor, resources.context)
                } ?: fallbackUnusual

                val weightChangeText = changeNew?.let {
                    it
                        .roundToMultiple(0.1)
                        .formatWithUnit(FontStyle.Heading2, resources.context, " ", unitPart)
                        ?.applyColorSpan(ThemeColor.BlackColor, resources.context)
                } ?: fallbackUnusual

                val weightCards = listOf(
                    MeasurementStatCard(
                        titleText = startWeightText,
                        subtitleText = resources.context.getString(R.string.body_measurement_card_subtitle_start),
                        icon = null
                    ),
                    MeasurementStatCard(
                        titleText = averageWeightText,
                        subtitleText = resources.context.getString(R.string.body_measurement_card_subtitle_current),
                        icon = null
                    ),
                    MeasurementStatCard(
                        titleText = weightChangeText,
                        subtitleText = resources.context.getString(R.string.body_measurement_card_subtitle_change),
                        icon = trendIconNew
                    )
                )

                val weightStatPage = StatsSummaryState.ChangeStatsState(StatPage(weightCards))

                // The change page comes first, so it is page 0 and the fallback index when
                // findIndex finds nothing.
                val statPages = listOf(
                    weightStatPage,
                    averageStatPage
                )

                // The matcher is given no selected item. The ?: 0 therefore decides the starting
                // page whenever no page matches.
                val statsSelection = StatsPager(
                    items = statPages,
                    index = ListUtils.findIndex(
                        items = statPages,
                        matcher = SameItemMatcher(
                            selectedItem = null
                        )
                    ) ?: 0
                )


                val averageStatsItem =
                    listOf(ChartViewState.PagerState(state = statsSelection))
                val statsSection = ItemsState.PagerItems(items = averageStatsItem)
                // The chart uses the entries in reverse order, while the entry list below keeps
                // the original order. The x value is taken from loggedAt.time.
                val entries = rangeEntries
                    .reversed()
                    .mapNotNull {
                        // The pair of units is matched by equality against fixed pairs. The entry
                        // weight is divided or multiplied by the same factor, or passed through
                        // when the units match.
                        val weight = when ((WeightUnit.Pounds to desiredUnit) as Pair<*, *>) {
                            WeightUnit.Pounds to WeightUnit.Kilograms -> it.weight / 2.20462
                            WeightUnit.Kilograms to WeightUnit.Pounds -> it.weight * 2.20462
                            else -> it.weight
                        }
                            ?: return@mapNotNull null
                        val loggedAt = it.loggedAt
                            ?: return@mapNotNull null

                        // The marker title is the rounded number in Heading2, a space, and the
                        // unit in Paragraph style. If joining returns null, the marker shows an
                        // empty title.
                        val amount =
                            formatDouble(weight.roundToMultiple(step = 0.1)).applyFontSpan(
                                font = FontStyle.Heading2,
                                context = resources.context
                            )
                                .concatOrNull(" ")
                                .concatOrNull(
                                    desiredUnit.value.applyFontSpan(
                                        font = FontStyle.Paragraph,
                                        context = resources.context
                                    )
                                )

                        val date = DateFormatter.format(loggedAt, DateFormatOption.ShortDateFormat.SHORT) ?: return@mapNotNull null
                        ChartEntry(
                            xValue = loggedAt.time.toFloat(),
                            yValue = weight.toFloat(),
                            marker = ChartEntryMarker(
                                titleText = amount ?: "",
                                subtitleText = date
                            ),
                            weightEntry = it
                        )
                    }

                // The y axis uses a step of 2 and integer labels, so the 0.1-rounded weights in
                // the markers are more precise than the axis labels.
                val chartSection = ItemsState.ChartItems(
                    items = listOf(
                        ChartViewState.ChartState(
                            ChartRow(
                                chart = ChartData(
                                    entries = entries,
                                    formattedXAxisValue = DateLabelFormatter,
                                    formattedYAxisValue = IntegerLabelFormatter,
                                    xAxisGranularity = 1f,
                                    yAxisGranularity = 2f,
                                    config = ComponentModels.ChartModel.ChartState.STANDARD
                                )
                            )
                        )
                    )
                )

                // Builds the list rows with the same weight conversion and null filtering as the
                // chart, but as plain strings without spans. The full date is in "MMM d, yyyy"
                // form, for example Mar 5, 2024.
                val mappedEntries = rangeEntries
                    .mapNotNull { entry ->

                        val weight = when ((WeightUnit.Pounds to desiredUnit) as Pair<*, *>) {
                            WeightUnit.Pounds to WeightUnit.Kilograms -> entry.weight / 2.20462
                            WeightUnit.Kilograms to WeightUnit.Pounds -> entry.weight * 2.20462
                            else -> entry.weight
                        }
                            ?: return@mapNotNull null
                        val date = entry.loggedAt
                            ?: return@mapNotNull null

                        val amount = buildString {
                            append(formatDouble(weight.roundToMultiple(step = 0.1)))
                            append(" ")
                            append(desiredUnit.value)
                        }

                        ChartViewState.EntryState(
                            state = EntryRow(
                                titleLeftText = amount,
                                titleRightText = DateFormatter.format(date, DateFormatOption.CustomDateFormat("MMM d, yyyy")) ?: return@mapNotNull null
                            ),
                            weightEntry = entry
                        )
                    }

                val entrySection = ItemsState.EntryItems(
                    items = mappedEntries,
                    title = resources.context.getString(R.string.body_measurement_section_header_title_entries)
                )

                // Section order on screen is stats pager, chart, then entry list.
                val sections = listOf(
                    statsSection,
                    chartSection,
                    entrySection
                )

                // Visibility depends on the raw rangeEntries, so a range whose entries are all
                // filtered out still shows empty sections instead of the empty state.
                val emptyState = EmptyStateView(
                    titleText = resources.context.getString(R.string.body_measurement_empty_state_title_weight),
                    subtitleText = resources.context.getText(R.string.body_measurement_empty_state_subtitle_weight),
                    button = ComponentModels.ButtonModel(
                        label = resources.context.getString(R.string.body_measurement_empty_state_button_weight)
                    ),
                    isVisible = rangeEntries.isEmpty()
                )

                // The body, the empty state and the loading flag are written in that order, so the
                // sections are already set when blogState turns false.
                mutableState.bodyState.value = sections
                (mutableState.blogCompletionState as MutableLiveData<Any?>).value = emptyState
                mutableState.blogState.value = false
            }
            // Only the loading flag is cleared. The header, tabs and body keep whatever earlier
            // states set.
            state == ChartState.Empty -> {
                mutableState.blogState.value = false
            }

        }
    }
}
