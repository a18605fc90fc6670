/*
 * Applies LiveData updates to the log fragment's views, with type choosing at construction which
 * payload the observer expects and which views it touches. Each branch casts the incoming value
 * first, so a value of another class throws there. The branches cover the date label, the log
 * sections list, the left header button, a fixed or a modal action sheet, the nutrient pager and
 * the loading state. The list and pager work is posted to their views rather than applied inside
 * onChanged.
 */
package app.log.nav

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.diary.items.LogListItem
import app.diary.items.LogSectionItem
import app.diary.items.SheetItem
import app.diary.items.ContentState
import app.diary.items.FocusableList
import app.log.nutrient.LogPageSummaryModel
import app.log.nutrient.NutrientPageItem
import app.log.rows.CourseRowItem
import app.log.rows.EmptySectionRowItem
import app.log.rows.EmptyStateRowItem
import app.log.rows.ExerciseEntryRowItem
import app.log.rows.ExtraRowItem
import app.log.rows.FoodEntryItem
import app.log.rows.MealEntryItem
import app.log.rows.MealViewHolder
import app.log.rows.PromptRow
import app.screen.ScreenUtils
import app.ui2.PagerRunnable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.log.LogFragment
import log.section.LogSectionHeader
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item

class LogObserver(
    val fragment: LogFragment,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(type) {
            0 -> {
                t as String
                (fragment.findCachedViewById(R.id.dateTextView) as TextView).text = t
                fragment.updateFadeForProgress(
                    (fragment.findCachedViewById(R.id.motionLayout) as MotionLayout).progress
                )
            }
            1 -> {
                t as List<LogSectionItem>

                // Builds one Section per LogSectionItem in input order, so an empty input yields
                // no sections and the adapter ends up empty.
                val models = ArrayList<Section>()

                t.forEach {
                    val group = Section()

                    // These sections are shown without a header
                    if (it !is LogSectionItem.EMPTY_STATE &&
                        it !is LogSectionItem.PROMPT &&
                        it !is LogSectionItem.COURSE
                    ) {
                        group.setHeader(LogSectionHeader(it, fragment))
                    }

                    val rows = ArrayList<com.xwray.groupie.Item<*>>()

                    it.items.forEach {
                        // This when has no else branch, so every LogListItem subtype must be
                        // mapped here or the code stops compiling.
                        rows.add(
                            when(it) {
                                is LogListItem.FOOD_ENTRY -> FoodEntryItem(
                                    it
                                )
                                is LogListItem.MEAL_ENTRY -> MealEntryItem(
                                    it,
                                    fragment
                                )
                                is LogListItem.EXERCISE_ENTRY -> ExerciseEntryRowItem(
                                    it
                                )
                                is LogListItem.EMPTY_STATE -> EmptyStateRowItem(
                                    it,
                                    fragment
                                )
                                is LogListItem.EMPTY_SECTION_STATE -> EmptySectionRowItem(
                                    it
                                )
                                is LogListItem.PROMPT -> PromptRow(
                                    it
                                )
                                is LogListItem.EXTRA -> ExtraRowItem(
                                    it
                                )
                                is LogListItem.COURSE -> CourseRowItem(
                                    it
                                )
                                is LogListItem.MEAL -> MealViewHolder(
                                    it,
                                    fragment
                                )
                            }
                        )
                    }

                    // The rows replace the group's contents in one update; any header was already
                    // set above.
                    group.update(rows)

                    models.add(group)
                }

                (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).post {
                    // This runs from the RecyclerView's post queue after onChanged returns and
                    // replaces all groups at once. The layout manager is then told the adapter
                    // changed, with the same adapter passed as both old and new.
                    fragment.adapter.update(models, true)
                    fragment.layoutManager?.onAdapterChanged(fragment.adapter, fragment.adapter)
                }
            }
            2 -> {
                // True hides the left header button with INVISIBLE, which keeps its layout space,
                // and false shows it.
                t as Boolean
                (fragment.findCachedViewById(R.id.headerButtonLeft) as ConstraintLayout).visibility = if (t) View.INVISIBLE else View.VISIBLE
            }
            3 -> {
                t as SheetItem.MAIN

                // With no actionSheet, the safe call skips show and the next line returns, so the
                // peek height is left alone.
                fragment.actionSheet?.show(t, fragment.presenter, BaseActionSheet.SheetMode.FIXED, LogItemViewMapper(fragment))
                val sheet = fragment.actionSheet ?: return

                val peeking = t.isPeeking
                // This is the pixel value that ScreenUtils.dpToPx returns for 39.
                val height = ScreenUtils.dpToPx(39F)

                // A peeking sheet gets the fixed peek height, otherwise the peek height is reset to 0
                if (peeking) {
                    val behavior = sheet.sheetBehavior
                    // The peek height is set only when the current value differs from height. With the value
                    // already equal, nothing further happens.
                    if (behavior == null || behavior.peekHeight != height) {
                        behavior?.peekHeight = height
                        // Returning here means a peeking sheet never reaches the non-peeking
                        // branch below. With a null behavior, the assignment is skipped and the
                        // method still returns.
                        return
                    }
                }

                if (!peeking) {
                    val behavior = sheet.sheetBehavior
                    // Only a non-zero peek height is reset, so a value that is already zero is not
                    // written again.
                    if (behavior != null && behavior.peekHeight != 0) {
                        behavior.peekHeight = 0
                    }
                }
            }
            4 -> {
                t as SheetItem

                val mode = BaseActionSheet.SheetMode.MODAL

                // Sheets are cached in fragment.actionSheets under the value that t.detachView()
                // returns, so later items with the same key reuse one sheet and its attachment.
                var sheet = fragment.actionSheets[t.detachView()]

                if (sheet == null) {
                    sheet = BaseActionSheet<SheetItem>()
                    sheet.presenter = fragment.presenter
                    sheet.mode = mode

                    // The sheet is attached only when both the router and its rootLayout
                    // CoordinatorLayout are found; otherwise it is still cached, but unattached.
                    val activityRoot: CoordinatorLayout? = fragment.router?.findViewById(R.id.rootLayout)
                    if (activityRoot != null) {
                        val activity = fragment.router
                        if (activity != null) {
                            sheet.attach(
                                activity = activity,
                                layout = activityRoot
                            )
                        }
                    }

                    fragment.actionSheets[t.detachView()] = sheet
                }

                // Whether cached or new, the sheet is shown as modal with LogItemViewMapperAlt,
                // whereas the fixed sheet above uses LogItemViewMapper.
                sheet.show(t, fragment.presenter, mode, LogItemViewMapperAlt(fragment))
            }
            5 -> {
                t as FocusableList

                // The FocusableList is stored on the fragment before the pager work is posted, so
                // pendingState already holds it while the runnable waits.
                fragment.pendingState = t

                val contents = ArrayList<Item>()

                t.items.forEach {
                    // As with the log rows, this when has no else branch, so each ContentState
                    // subtype needs a page item here. Both kinds read fragment.progress now, not
                    // when the runnable runs.
                    contents.add(
                        when(it) {
                            is ContentState.SUMMARY -> LogPageSummaryModel(
                                it,
                                fragment,
                                fragment.progress
                            )
                            is ContentState.NUTRIENT -> NutrientPageItem(
                                it,
                                fragment,
                                fragment.progress
                            )
                        }
                    )
                }

                (fragment.findCachedViewById(R.id.pager) as ViewPager2).post(
                    PagerRunnable(
                        fragment = fragment,
                        contents = contents,
                        focusable = t
                    )
                )
            }
            else -> {
                // Any type other than 0 to 5 lands here and expects a Boolean. True hides the
                // pager container and false shows it, and the same flag goes to setLoading; a
                // missing container is skipped by the safe call.
                t as Boolean
                fragment.findCachedViewById(R.id.pagerContainer)?.visibility = if (t) View.INVISIBLE else View.VISIBLE
                fragment.setLoading(t)
            }
        }
    }
}
