/*
 * Shows meal-log actions as an expandable list in a bottom sheet, with a chevron header in place
 * of the standard drag handle. The single LogActionSheetArrowHeader instance is used in three
 * places: it is the group header that submitRows builds, it supplies the arrow view that onSlide
 * updates as the sheet moves, and it calls back into onArrowClicked. onViewCreated re-pins the
 * content to the top of the root layout, then sets the peek height once the sheet behavior exists.
 * submitRows keeps only known MealLogAction rows, in input order, beneath an optional header row.
 */
package com.calnolix.calnolix.modules.log.views.actionSheet

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.actionsheet.ActionSheetItem
import app.screen.ScreenUtils
import app.actionsheet.ExpandableItem
import app.diary.items.SheetItem
import app.diary.items.MealLogAction
import app.log.actionsheet.HeaderRow
import app.log.actionsheet.LogActionSheetArrowHeader
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import app.groupie.ExpandableGroup

class LogActionSheet : BaseActionSheet<SheetItem>(), LogActionSheetArrowHeader.ArrowHeaderListener {

    /**
     * Built with this sheet as its ArrowHeaderListener, so a tap on the arrow reaches
     * onArrowClicked.
     */
    val bottomSheetCallback = LogActionSheetArrowHeader(this)

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onArrowClicked() {
        // The presenter is not called when no view model has been submitted yet.
        viewModel?.let { presenter?.onSheetShown(it) }
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
        super.onSlide(bottomSheet, slideOffset)
        // arrowView stays null until the header has been bound, and slide updates before that are
        // dropped. Setting expansion does not redraw the view, so invalidate() is needed here.
        bottomSheetCallback.arrowView?.apply {
            expansion = slideOffset
            invalidate()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<CardView>(R.id.handleView).visibility = View.GONE
        // Pin the container's top to the top of the root layout
        val constraintSet = ConstraintSet()
        constraintSet.clone(view.findViewById<ConstraintLayout>(R.id.rootLayout))
        view.findViewById<CardView>(R.id.handleView).visibility = View.GONE
        // Clearing first removes the top anchor taken from the cloned layout, so the connect below
        // leaves a single top constraint.
        constraintSet.clear(view.findViewById<View>(R.id.containerView).id, ConstraintSet.TOP)
        constraintSet.connect(
            view.findViewById<View>(R.id.containerView).id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.applyTo(view.findViewById<ConstraintLayout>(R.id.rootLayout))

        // Posted after the base class attaches the sheet behavior, which then peeks 39 dp high.
        view.post {
            sheetBehavior?.isFitToContents = false
            sheetBehavior?.peekHeight = ScreenUtils.dpToPx(39f)
        }
    }

    override fun <T : ActionSheetItem> submitRows(
        viewModel: ComponentModels.ActionSheet,
        type: (ComponentModels.SheetItem) -> T?
    ) {
        val group = ExpandableGroup()
        // The arrow header leads the group and turns with the sheet.
        group.setHeader(bottomSheetCallback)

        // When present, the header row is added to the group before the action rows and so shows
        // above them.
        viewModel.header?.let { header -> group.add(HeaderRow(header)) }

        val children = arrayListOf<ExpandableItem>()
        for (item in viewModel.items) {
            // Each recognised MealLogAction becomes an ExpandableItem with its own state. Any
            // other item type gives null, and the continue drops it. Kept rows stay in the same
            // order as viewModel.items.
            val child = when (item) {
                is MealLogAction.LOG_FOOD -> ExpandableItem(item, item.state)
                is MealLogAction.LOG_WEIGHT -> ExpandableItem(item, item.state)
                is MealLogAction.UPDATE_PROTOCOL -> ExpandableItem(item, item.state)
                is MealLogAction.MEAL_SECTION -> ExpandableItem(item, item.state)
                is MealLogAction.CREATE_MEAL -> ExpandableItem(item, item.state)
                is MealLogAction.CREATE_MEAL_PLAN -> ExpandableItem(item, item.state)
                is MealLogAction.GENERATE_MEAL -> ExpandableItem(item, item.state)
                is MealLogAction.COPY_FROM -> ExpandableItem(item, item.state)
                is MealLogAction.COPY_DAY -> ExpandableItem(item, item.state)
                is MealLogAction.COPY_TO -> ExpandableItem(item, item.state)
                else -> null
            } ?: continue
            children.add(child)
        }
        group.addAll(children)

        // The adapter receives one top-level group, which replaces whatever it showed before.
        adapter.update(listOf(group))
    }
}
