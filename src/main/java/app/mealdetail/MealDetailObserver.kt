/*
 * Routes LiveData updates to the meal detail fragment, and the constructor's type decides how each
 * value is read: 0 is a header, 1 a list of detail sections, 2 a loading config, 3 a toolbar
 * state, and any other number an action sheet. Each branch casts data to its expected type, so an
 * observer given the wrong number fails at the cast on its first update. The header branch fills
 * pendingUpdates, which the section branch then puts first in the adapter. The toolbar branch
 * restyles the floating menu in place and rewires its constraints.
 */
package app.mealdetail

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import app.actionsheet.DispatchRunnable
import app.mealdetail2.CounterRow
import app.mealdetail2.DescriptionRow
import app.mealdetail2.DirectionRow
import app.mealdetail2.IngredientRow
import app.mealdetail2.MealDetailNutrientsRow
import app.mealdetail2.MealItemRow
import app.mvp.ComponentModels
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.mealdetail.MealDetailCounterItem
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.modules.mealDetail.MealDetailFragment
import com.calnolix.calnolix.modules.mealDetail.MealDetailStateModel
import com.google.android.material.card.MaterialCardView
import app.groupie.ExpandableGroup
import mealdetail.StateClickListener
import click.MealDetailHeader as MealDetailHeaderItem

/**
 * type is fixed per instance, so each observed stream needs its own observer built with the
 * matching number.
 */
class MealDetailObserver(val fragment: MealDetailFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                // Replaces the header group's content with one header row built from the new
                // MealDetailHeader. The same group object is reused by the section branch.
                fragment.pendingUpdates.update(listOf(

                    MealDetailHeaderItem(
                        data as MealDetailHeader,
                        fragment.secondaryAdapter,
                        fragment,
                        fragment
                    )

                ))
            }
            1 -> {
                fragment.run {
                    // Each section becomes its own ExpandableGroup. For example, three sections
                    // yield three groups, plus the header group, four in all.
                    val groups = (data as List<DetailSection>).map { section ->
                        ExpandableGroup().apply {
                            // Counter and nutrients sections get no header row, so their items
                            // show directly. Every other section gets a MealDetailCounterItem
                            // header.
                            if (section !is DetailSection.CounterSection && section !is DetailSection.NutrientsSection) {
                                setHeader(MealDetailCounterItem(section, this@run))
                            }
                            // With no else branch, this when compiles only if it covers every
                            // DetailItem kind, so a new kind needs its row added here. CounterRow
                            // is the only row that also receives the fragment.
                            update(section.items.map { item ->
                                when (item) {
                                    is DetailItem.CounterItem -> CounterRow(item, this@run)
                                    is DetailItem.DescriptionItem -> DescriptionRow(item)
                                    is DetailItem.DirectionItem -> DirectionRow(item)
                                    is DetailItem.IngredientItem -> IngredientRow(item)
                                    is DetailItem.MealItem2 -> MealItemRow(item)
                                    is DetailItem.NutrientsItem -> MealDetailNutrientsRow(item)
                                }
                            })
                        }
                    }
                    // Copies the groups into a mutable list with pendingUpdates at index 0, so the
                    // header group is resent above the sections on every section update.
                    adapter.update((groups.toMutableList()).apply { add(0, pendingUpdates) })

                }
            }
            2 -> {
                data as MealDetailStateModel.Config
                // Only LOADING turns the loading state on; any other config turns it off.
                fragment.setLoading(data == MealDetailStateModel.Config.LOADING)
            }
            3 -> {

                data as ToolbarState

                // When floatingMenu is null, nothing in this branch runs, including the click
                // listener setup.
                fragment.floatingMenu?.run {

                    // The casts fail if the menu layout holds other view types at these ids.
                    val buttonLeft = findViewCached(R.id.buttonLeft) as BaseButton2
                    val buttonRight = findViewCached(R.id.buttonRight) as BaseButton2
                    val containerView = findViewCached(R.id.containerView) as MaterialCardView
                    val separator = findViewCached(R.id.separator) as MaterialCardView
                    val toolbar = findViewCached(R.id.toolbar) as ConstraintLayout

                    // Update base styling
                    FontStyle.Heading4.applyTo(buttonLeft)
                    FontStyle.Heading4.applyTo(buttonRight)

                    // Update state specific configurations
                    when (data.config) {
                        ComponentModels.ConfigurableItem.ItemState.HIDDEN -> hideToolbar()
                        ComponentModels.ConfigurableItem.ItemState.STANDARD -> showToolbar()
                        // LOADING leaves the current visibility as it is.
                        ComponentModels.ConfigurableItem.ItemState.LOADING -> Unit
                    }

                    // Both icons are resolved with the left button's context
                    val iconLeft = data.buttonLeft.icon?.let { buttonLeft.context.getDrawable(it) }
                    val iconRight = data.buttonRight.icon?.let { buttonLeft.context.getDrawable(it) }
                    val titleLeft = data.buttonLeft.label
                    val titleRight = data.buttonRight.label
                    // leftBg and rightBg feed setTextColor below, not backgrounds. Every config
                    // except EDITING_MEAL_ENTRY gives OffWhite. These when expressions are exhaustive, so a
                    // new Config value must be added here.
                    val leftBg = when (data.viewConfig) {
                        MealDetailStateModel.Config.CREATING_SEARCH_ENTRY -> ThemeColor.OffWhiteColor
                        MealDetailStateModel.Config.LOADING -> ThemeColor.OffWhiteColor
                        MealDetailStateModel.Config.EDITING_SEARCH_ENTRY -> ThemeColor.OffWhiteColor
                        MealDetailStateModel.Config.GENERATING_MEAL, MealDetailStateModel.Config.EDITING_MEAL -> ThemeColor.OffWhiteColor
                        // Example: EDITING_MEAL_ENTRY gives gray left text and primary right text,
                        // which pairs with the white card set below. Every other config gives
                        // off-white text on both buttons.
                        MealDetailStateModel.Config.EDITING_MEAL_ENTRY -> ThemeColor.GrayColor
                    }
                    val rightBg = when (data.viewConfig) {
                        MealDetailStateModel.Config.CREATING_SEARCH_ENTRY, MealDetailStateModel.Config.LOADING, MealDetailStateModel.Config.EDITING_SEARCH_ENTRY -> ThemeColor.OffWhiteColor
                        MealDetailStateModel.Config.GENERATING_MEAL, MealDetailStateModel.Config.EDITING_MEAL -> ThemeColor.OffWhiteColor
                        MealDetailStateModel.Config.EDITING_MEAL_ENTRY -> ThemeColor.PrimaryColor
                    }
                    // EDITING_MEAL_ENTRY draws a 1.5dp light stroke on white; the others reset the stroke to 0
                    // on PrimaryColor. LOADING and the search entry configs leave the separator tint alone
                    // because the separator is hidden below.
                    when (data.viewConfig) {
                        MealDetailStateModel.Config.CREATING_SEARCH_ENTRY, MealDetailStateModel.Config.LOADING, MealDetailStateModel.Config.EDITING_SEARCH_ENTRY -> {
                            containerView.strokeWidth = 0
                            ThemeColor.PrimaryColor.tintCardBackground(containerView)
                        }
                        MealDetailStateModel.Config.EDITING_MEAL_ENTRY -> {
                            ThemeColor.ExtraLightGrayColor.applyCardStroke(containerView, ScreenUtils.dpToPx(1.5f))
                            ThemeColor.WhiteColor.tintCardBackground(containerView)
                            ThemeColor.ExtraLightGrayColor.tintCardBackground(separator)
                        }
                        MealDetailStateModel.Config.GENERATING_MEAL, MealDetailStateModel.Config.EDITING_MEAL -> {
                            containerView.strokeWidth = 0
                            ThemeColor.PrimaryColor.tintCardBackground(containerView)
                            ThemeColor.PrimaryDarkColor.tintCardBackground(separator)
                        }
                    }
                    ThemeColor.ClearColor.tintCardBackground(buttonLeft)
                    ThemeColor.ClearColor.tintCardBackground(buttonRight)
                    buttonLeft.run {
                        icon = iconLeft
                        text = titleLeft
                        textColor = leftBg.resolveColor(context)
                        iconMargin = ScreenUtils.dpToPx(6f)
                    }
                    buttonRight.run {
                        icon = iconRight
                        text = titleRight
                        textColor = rightBg.resolveColor(context)
                        iconMargin = ScreenUtils.dpToPx(6f)
                    }
                    // Each update installs new listeners that capture this data. The third
                    // argument is 0 for the left button and 1 for the right.
                    buttonLeft.setOnClickListener(StateClickListener(fragment, data, 0))
                    buttonRight.setOnClickListener(StateClickListener(fragment, data, 1))
                    // Any state other than LOADING shows the label; the same rule applies to the
                    // right button below.
                    when (data.buttonLeft.currentState) {
                        ComponentModels.ButtonModel.ButtonState.LOADING -> buttonLeft.showProgress()
                        else -> buttonLeft.showText()
                    }
                    when (data.buttonRight.currentState) {
                        ComponentModels.ButtonModel.ButtonState.LOADING -> buttonRight.showProgress()
                        else -> buttonRight.showText()
                    }
                    // post queues the DispatchRunnable to run after this method returns, so it
                    // runs after the visibility and constraint changes below.
                    post(DispatchRunnable(this))
                    when (data.viewConfig) {
                        // With the left button and separator gone, the right button's start is
                        // pinned to the container's start, so it takes the space on its own.
                        MealDetailStateModel.Config.CREATING_SEARCH_ENTRY, MealDetailStateModel.Config.LOADING, MealDetailStateModel.Config.EDITING_SEARCH_ENTRY -> {
                            buttonLeft.visibility = View.GONE
                            buttonRight.visibility = View.VISIBLE
                            separator.visibility = View.GONE
                            // clone copies the toolbar's current constraints, so applyTo writes
                            // back only the changed start edge of the right button.
                            with(ConstraintSet()) {
                                clone(toolbar)
                                clear(buttonRight.id, ConstraintSet.START)
                                connect(
                                    buttonRight.id,
                                    ConstraintSet.START,
                                    containerView.id,
                                    ConstraintSet.START
                                )
                                applyTo(toolbar)
                            }
                        }
                        // All three views show, and the right button's start is attached to the
                        // separator's end.
                        MealDetailStateModel.Config.GENERATING_MEAL, MealDetailStateModel.Config.EDITING_MEAL, MealDetailStateModel.Config.EDITING_MEAL_ENTRY -> {
                            buttonLeft.visibility = View.VISIBLE
                            buttonRight.visibility = View.VISIBLE
                            separator.visibility = View.VISIBLE
                            with(ConstraintSet()) {
                                clone(toolbar)
                                clear(buttonRight.id, ConstraintSet.START)
                                connect(
                                    buttonRight.id,
                                    ConstraintSet.START,
                                    separator.id,
                                    ConstraintSet.END
                                )
                                applyTo(toolbar)
                            }
                        }
                    }

                }
            }
            else -> {
                // Any type other than 0 to 3 lands here. The sheet is shown modally with the
                // viewModel, and ItemMapper turns ExpandableDetails items into expandable rows.
                data as ComponentModels.ActionSheet
                fragment.actionSheet.show(data, fragment.viewModel, BaseActionSheet.SheetMode.MODAL, ItemMapper)
            }
        }
    }
}
