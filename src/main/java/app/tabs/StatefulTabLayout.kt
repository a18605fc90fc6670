/*
 * Shows a tab strip that mirrors a SelectionModel. setState sets visibility from the model state.
 * It reselects the tab when an equal model arrives again, and otherwise rebuilds every tab from
 * the model's labeled items. Height and colors come from resources at construction, and tab labels
 * are restyled after each rebuild.
 */
package app.tabs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mvp.ComponentModels.LabeledItem
import app.mvp.ComponentModels.SelectionModel
import app.mvp.ComponentModels.SelectionModel.SelectionState
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.google.android.material.tabs.TabLayout
import androidx.core.content.ContextCompat

class StatefulTabLayout(context: Context) : TabLayout(context, null) {
  private var currentModel: SelectionModel<LabeledItem>? = null

  init {
    id = View.generateViewId()
    layoutParams =
      ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        resources.getDimension(R.dimen.common_tab_layout_height).toInt(),
        )
    setTabTextColors(
      ContextCompat.getColorStateList(
        context,
        R.color.primary,
        ),
      )
    val normalColor = ContextCompat.getColor(context, R.color.calnolix_light_gray)
    val selectedColor = ContextCompat.getColor(context, R.color.primary)
    setBackgroundColor(ThemeColor.WhiteColor.resolveColor(context))
    // This call sets both the normal and the selected color, replacing the state list set just
    // above.
    setTabTextColors(normalColor, selectedColor)

    setSelectedTabIndicatorColor(selectedColor)
  }

  fun <I : LabeledItem> setState(model: SelectionModel<I>?) {
    // STANDARD shows the layout and HIDDEN hides it. A null model leaves visibility unchanged.
    when (model?.state) {
      SelectionState.STANDARD -> visibility = View.VISIBLE
      SelectionState.HIDDEN -> visibility = View.GONE
      else -> {}
    }

    // An equal model only reselects its selectedIndex, without rebuilding the tabs. If the model
    // or its index is null, the method returns here with nothing selected.
    if (currentModel == model) {
      getTabAt(model?.selectedIndex ?: return)?.let { selectTab(it, true) }
      return
    } else {
      currentModel = model as SelectionModel<LabeledItem>?
    }

    // Tabs are cleared and then re-added in item order. The tab at selectedIndex is marked
    // selected as it is added.
    removeAllTabs()

    model?.items?.onEachIndexed { index, labeledItem ->
      newTab()
        .apply { setText(labeledItem.label) }
        .also { addTab(it, index, model.selectedIndex == index) }
    }
    // Walks two levels below the first child and gives every TextView found zero letter spacing
    // and the Heading4 style. A child that is not a ViewGroup ends setState early, so later tabs
    // keep their old styling.
    getChildAt(0).let { it as? ViewGroup }?.childCount?.let { childCount ->
            getChildAt(0).let { it as? ViewGroup }?.let {
        for (i in 0 until childCount) {
          val childCount2 = it.getChildAt(i).let { it as? ViewGroup }?.childCount ?: return
                    it.getChildAt(i).let { it as? ViewGroup }?.let {
                for (j in 0 until (childCount2)) {
                  it.getChildAt(j).also { child ->
                    if (child is TextView) {
                      child.letterSpacing = 0f
                      FontStyle.Heading4.applyTo(child)
                    }
                  }
                }
              }
        }
      }
    }
  }
}
