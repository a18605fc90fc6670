/*
 * Applies card list LiveData values to the CardListFragment, and kind fixes how each value is cast
 * and used. Kind 0 turns a Boolean into the header's leading button state, and kind 1 passes a
 * Boolean to setLoading. Any other kind treats the value as the list of sections to show.
 */
package app.cardlist

import androidx.lifecycle.Observer
import app.cardlist.CardListViewModel.Item
import app.cardlist.CardListViewModel.Section
import app.cards.CardRowItem
import app.mvp.ComponentModels
import app.sections.SectionTitleItem
import com.calnolix.calnolix.modules.cardList.CardListFragment

/**
 * Observes the card list live data; [kind] selects which value is handled.
 */
class CardListObserver(private val fragment: CardListFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val isLoading = value as Boolean
                val buttonState = if (isLoading) {
                    ComponentModels.ButtonModel.ButtonState.LOADING
                } else {
                    ComponentModels.ButtonModel.ButtonState.STANDARD
                }
                val state = fragment.headerState
                val leadingButton = fragment.headerState.leadingButton
                // The header state is copied with only the leading button's state replaced, and a
                // missing leading button stays null. It is stored on the fragment before being
                // applied, so the next copy starts from it.
                val headerState = state.copy(leadingButton = leadingButton?.copy(currentState = buttonState))
                fragment.headerState = headerState
                fragment.applyHeaderState(headerState)
            }
            1 -> {
                val isLoading = value as Boolean
                fragment.setLoading(isLoading)
            }
            else -> {
                val sections = value as List<Section>
                val groups =
                    sections.map { section ->
                        val group = com.xwray.groupie.Section()
                        group.setHeader(SectionTitleItem(section))
                        // This when has no else branch, so each new Item subtype needs a case
                        // here; both current subtypes become a CardRowItem.
                        group.update(section.items.map { item ->
                            when (item) {
                                is Item.CardItem,
                                is Item.AddCardItem -> CardRowItem(item)
                            }
                        })
                        group
                    }
                // Each change hands the adapter the complete list of groups.
                fragment.adapter.update(groups)
            }
        }
    }
}
