/*
 * Applies LiveData changes to the VelviLio fragment's views, and the index fixed at construction
 * decides how each value is cast and used. Index 0 fills the header and wires its taps to
 * ClickHandler. Index 1 turns option sections into Groupie sections and posts them to the recycler
 * view. Other indices drive the loading flag. Each instance must observe a stream whose values
 * match its index, because a mismatched value throws ClassCastException at the cast.
 */
package app.velvilio

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.carousel.DeferredTask
import app.mvp.ComponentModels
import app.options.Header
import app.options.ListItem
import app.options.OptionSection
import app.screen.ScreenUtils
import app.ui.logs.SectionHeaderItem
import kotlinx.android.synthetic.main.store_selector_fragment.*
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.calnolix.calnolix.modules.velviLio.VelviLioFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import sections.SectionOptionItem
import settings.CallbackHandler
import store.selector.LocationRowItem
import store.selector.LocationSectionItem
import store.selector.OptionRowItem

// index 0: header, 1: sections, 2: section updates, any other index: loading flag
class ChangeObserver(val fragment: VelviLioFragment, val index: Int): Observer<Any?>{
    override fun onChanged(value: Any?) {
        when(index) {
            0 ->{
                val input = value as Header
                fragment.headerView?.apply {
                    showBackButton()
                    buttonRight.isVisible = true
                    headerTitleTextView.text = input.titleText
                    buttonRight.text = input.buttonRight?.label
                    buttonRight.setStyle(BaseButton.ButtonStyle.TEXT)
                    // The button state is set only when the header supplies one; otherwise the
                    // button keeps its previous state.
                    input.buttonRight?.currentState?.let { buttonRight.setState(it) }
                    buttonRight.setOnClickListener(ClickHandler(fragment, 0))
                }

                // The subtitle is set up only when both a location button and its badgeCount
                // exist, and badgeCount is used as a drawable resource id.
                input.locationButton?.let { locationButton ->
                    locationButton.badgeCount?.let { iconRes ->
                        val drawable = fragment.context?.getDrawable(iconRes)
                        fragment.headerView?.headerSubtitleTextView?.let{text ->
                            text.isVisible = true
                            // A drawable needs bounds before it can be drawn inline with text;
                            // here the bounds are a 10dp square.
                            drawable?.setBounds(0, 0, ScreenUtils.dpToPx(10f), ScreenUtils.dpToPx(10f))
                            // If the drawable could not be loaded, for example because the
                            // fragment has no context, the plain label is shown instead.
                            text.text = drawable?.let { ButtonBinder.formatText(it, locationButton.label, 1, ScreenUtils.dpToPx(5f), false) } ?: locationButton.label
                            text.setTextColor(text.context.getColor(R.color.calnolix_light_gray))
                        }
                        fragment.headerView?.headerSubtitleTextView?.setOnClickListener(ClickHandler(fragment, 1))
                    }
                }
            }
            1 -> {
                // Unchecked cast: the element type is not verified here, so a list of the wrong
                // type fails only when an element is used.
                val section = value as List<OptionSection>
                val sectionsList = section.map { sectionItem ->
                    val group = Section()
                    when(sectionItem){
                        is OptionSection.OptionSectionGrid, is OptionSection.OptionSectionLocation -> {
                            // Grid and location sections share one header item type, while option
                            // sections get their own.
                            group.setHeader(SectionHeaderItem(sectionItem, fragment))
                        }
                        is OptionSection.OptionSectionOption -> {
                            group.setHeader(SectionOptionItem(sectionItem))
                        }
                    }

                    group.update(sectionItem.items.mapNotNull { item ->
                        val adapter = fragment.adaptersByKey[item.id] ?: GroupAdapter()
                        fragment.adaptersByKey[item.id] = adapter
                        adapter.setOnItemClickListener(CallbackHandler(fragment))
                        // Without a context every item maps to null and mapNotNull drops it, which
                        // leaves the section with only its header.
                        fragment.context?.let {
                            when (item) {
                                is ListItem.LocationItem -> LocationRowItem(item)
                                is ListItem.OptionItem -> OptionRowItem(item, adapter, it)
                                is ListItem.GridItem -> LocationSectionItem(item, adapter)
                            }
                        }
                    })
                    group
                }

                // Posting defers applying the new sections until the recycler view's message queue
                // runs the task, after the current change has been handled.
                fragment.recyclerView.post(DeferredTask(fragment, sectionsList))
            }
            2 -> {
                // The update is only type-checked; nothing else is done with it.
                value as ComponentModels.ConfigurableItem
            }
            else -> {
                // Any index other than 0, 1 or 2 expects a Boolean; a null value throws at this
                // cast.
                fragment.setLoading(value as Boolean)

            }
        }

    }

}
