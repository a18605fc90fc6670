/*
 * Applies LiveData updates to the menu item detail fragment, with one observer instance per data
 * stream and the selector fixing how the untyped value is read. Selector 0 refreshes the header
 * group, 1 rebuilds the whole list adapter from sections, 2 restyles and fills the bottom toolbar,
 * and any other value sets the fragment's loading state. The header group updated in case 0 is the
 * same fragment.loader that case 1 puts first in the list, so both cases share that group.
 */
package menuitemdetail

import app.mvp.ComponentModels.ConfigurableItem
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import app.actionsheet.DispatchRunnable
import app.extensions.hide
import app.extensions.show
import app.mealdetail.rows.Header
import app.mealdetail.rows.RowItem
import app.mealdetail.rows.Section
import app.mealdetail.rows.Toolbar
import menudetail.CounterItem
import menudetail.DescriptionItem
import menudetail.NutrientsItem
import menudetail.SizeOptionItem
import app.text.spans.FontStyle
import app.ui.cart.ClickHandler
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailFragment
import com.xwray.groupie.kotlinandroidextensions.Item
import list.decor.SectionHeaderItem
import menu.detail.MenuItemDetailHeader

class MenuItemDetailObserver(private val fragment: MenuItemDetailFragment, private val selector: Int) : Observer<Any?> {

	public override fun onChanged(data: Any?) {
		when (this.selector) {
			0 -> {
				// A null header is ignored, which leaves the previous header in place.
				val header = data as Header?
				if (header != null) {
					fragment.loader?.update(listOf(MenuItemDetailHeader(header, fragment)))
				}
			}
			1 -> {
				// Each section becomes its own Groupie Section, and option and size rows both map
				// to SizeOptionItem.
				val sections = data as List<Section>
				val groups = sections.map { section ->
					val group = com.xwray.groupie.Section()
					// Primary and summary sections are shown without a header row
					if (section !is Section.NutrientsSection && section !is Section.CounterSection) {
						group.setHeader(SectionHeaderItem(section))
					}
					val items = section.items.map { row ->
						val item: Item = when (row) {
							is RowItem.SizeOptionItem -> SizeOptionItem(row)
							is RowItem.OptionItem -> SizeOptionItem(row)
							is RowItem.DescriptionItem -> DescriptionItem(row)
							is RowItem.CounterItem -> CounterItem(row, fragment)
							is RowItem.NutrientsItem -> NutrientsItem(row)
						}
						item
					}
					group.update(items)
					group
				}.toMutableList()
				// The header group is inserted at index 0 so it stays above the sections. Without
				// a loader, the list holds only the sections.
				val headerSection = fragment.loader
				if (headerSection != null) {
					groups.add(0, headerSection)
				}
				fragment.adapter.update(groups)
			}
			2 -> {
				val state = data as Toolbar
				val toolbar = fragment.bottomBar
				// With no bottom bar, the whole toolbar update is dropped.
				if (toolbar != null) {
					val font = FontStyle.ButtonLabel
					font.applyTo(toolbar.findCachedViewById(R.id.titleTextView) as TextView)
					font.applyTo(toolbar.findCachedViewById(R.id.priceTextView) as TextView)
					val color = ThemeColor.WhiteColor
					color.tintText(toolbar.findCachedViewById(R.id.titleTextView) as TextView)
					color.tintText(toolbar.findCachedViewById(R.id.priceTextView) as TextView)
					(toolbar.findCachedViewById(R.id.titleTextView) as TextView).letterSpacing = 0.1f
					(toolbar.findCachedViewById(R.id.titleTextView) as TextView).text = state.title
					(toolbar.findCachedViewById(R.id.priceTextView) as TextView).text = state.priceText
					// STANDARD shows the toolbar, HIDDEN hides it, and LOADING leaves visibility as
					// it is.
					when (state.config) {
						ConfigurableItem.ItemState.STANDARD -> toolbar.showToolbar()
						ConfigurableItem.ItemState.HIDDEN -> toolbar.hideToolbar()
						else -> {}
					}
					(toolbar.findCachedViewById(R.id.buttonContainerView) as CardView).setOnClickListener(ClickHandler(fragment, state))
					toolbar.post(DispatchRunnable(toolbar))
				}
			}
			else -> {
				// Any selector other than 0 to 2 expects a non-null Boolean, and a null value
				// makes the cast throw.
				val baseFragment: BaseFragment = this.fragment
				baseFragment.setLoading(data as Boolean)
			}
		}
	}

}
