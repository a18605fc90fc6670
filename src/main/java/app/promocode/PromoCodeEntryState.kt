package app.promocode

import androidx.lifecycle.f0_2
import app.listrows.ItemListState
import app.mvp.ComponentModels

/** The promo code screen's state: header, entry rows, toolbar, and the problem with the entered code. */
class PromoCodeEntryState(
    val headerState: f0_2<ComponentModels.TitledButtonPair> = f0_2(),
    val bodyState: f0_2<List<ItemListState>> = f0_2(),
    val contentState: f0_2<ComponentModels.ConfigurableItem> = f0_2(),
    val blogState: f0_2<String> = f0_2(),
    /** The code as typed so far. */
    val code: f0_2<String> = f0_2()
)
