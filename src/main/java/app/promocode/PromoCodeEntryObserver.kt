/*
 * Hands one observed value to the fragment, based on the kind fixed at construction: 0 applies
 * header state, 1 rebuilds the item list as Groupie sections, and any other kind binds the
 * toolbar. Each instance handles a single kind, so each observed source needs its own observer
 * with the matching kind. The value is cast without checks, so a kind that does not match the
 * data's type throws at the cast.
 */
package app.promocode

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.promoCodeEntry.PromoCodeEntryFragment
import app.dispatch.DispatchRunnable
import com.xwray.groupie.Section
import app.contacts.entry.ContactEntryItem
import app.listrows.ItemListState
import app.listrows.PromoCodeItem
import app.mvp.ComponentModels

class PromoCodeEntryObserver(
    val fragment: PromoCodeEntryFragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val headerState = value as ComponentModels.TitledButtonPair?
                fragment.applyHeaderState(headerState)
            }
            1 -> {
                // Every item in each state must be a PromoCodeItem, or the cast below throws.
                @Suppress("UNCHECKED_CAST")
                val itemListStates = value as List<ItemListState>
                // Each ItemListState becomes one Section group, keeping the input order.
                val list = mutableListOf<Section>()
                itemListStates.forEach { itemListState ->
                    val group = Section()
                    val items = itemListState.items.map { blogItem ->
                        val promoItem = blogItem as PromoCodeItem
                        val itemListState = when (promoItem) {
                            is PromoCodeItem.PROMO_CODE -> {
                                // Each PROMO_CODE item gets its own watcher, tied to that item's
                                // edit text state and the fragment's presenter, so edits are
                                // reported per item.
                                val watcher = PromoCodeEntryFragment.ItemTextWatcher(promoItem, promoItem.state.editText, fragment.presenter)

                                ContactEntryItem(promoItem, promoItem.state, watcher)
                            }
                        }
                        itemListState
                    }
                    group.update(items)
                    list.add(group)
                }
                val recyclerView =
                    fragment.findCachedViewById(R.id.recyclerView) as RecyclerView
                // Posting puts the list update on the view's message queue, so DispatchRunnable
                // runs after this call returns, not inside it.
                recyclerView.post(DispatchRunnable(fragment, list))
            }
            else -> {
                // A null item, or a fragment with no toolbar view yet, leaves the toolbar unbound.
                val item = value as ComponentModels.ConfigurableItem?
                if (item != null) {
                    val toolbar = fragment.toolbarView
                    if (toolbar != null) {
                        // A new listener is made per emission; its button clicks go to the
                        // presenter's onToolbarCreated.
                        val toolbarListener = PromoCodeEntryToolbarListener(fragment)
                        toolbar.bind(item, toolbarListener)
                    }
                }
            }
        }
    }
}
