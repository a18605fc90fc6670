/*
 * Handles taps and long presses on card list rows and acts only on CardRowItem rows. A tap on a
 * card makes it the presenter's default card and republishes the sections so the selection follows
 * it. A tap on the add-card row navigates to the add-card screen. A long press on a card opens a
 * confirmation dialog and runs DeleteCardLambda only if its delete button is pressed.
 */
package app.cardlist

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.cardlist.CardListViewModel.Item.AddCardItem
import app.cardlist.CardListViewModel.Item.CardItem
import app.cardlist.CardListViewModel.Section
import app.cards.CardRowItem
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.cardList.CardListFragment
import com.calnolix.calnolix.modules.cardList.CardListRouter
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener

class CardListRowListener(private val fragment: CardListFragment, kind: Int) : OnItemLongClickListener, OnItemClickListener {
    override fun onItemClick(item: Item<*>, view: View) {
        if (item is CardRowItem) {
            val presenter = fragment.presenter
            val rowItem = item.item
            val sections = presenter.sections.value.orEmpty()
            if (rowItem is CardItem) {
                val card = rowItem.card
                presenter.defaultCard = card
                // New section and item lists are built rather than changed in place. Each card's
                // second argument is true only when its id matches the tapped card: tapping B in
                // A, B, C gives false, true, false. Add-card rows pass through unchanged.
                presenter.sections.value =
                    sections.map { section ->
                        val models = section.items.map { item ->
                            when (item) {
                                is CardItem -> CardItem(item.card, item.card.id == card.id)
                                is AddCardItem -> item
                            }
                        }
                        when (section) {
                            is Section.ItemSection -> Section.ItemSection(models, section.title)
                        }
                    }
            } else if (rowItem is AddCardItem) {
                val router = presenter.router
                // With a null router the tap does nothing.
                router?.apply {
                    navigateDirections(ActionOnlyNavDirections(R.id.action_cardListFragment_to_addCardFragment))
                }
            }
        }
    }

    override fun onItemLongClick(item: Item<*>, view: View): Boolean {
        if (item is CardRowItem) {
            val presenter = fragment.presenter
            val rowItem = item.item
            if (rowItem is CardItem) {
                val cancelAction = DialogAction(
                    presenter.app.getString(R.string.common_cancel),
                    DialogAction.ButtonStyle.NEGATIVE,
                    null
                )
                val deleteAction = DialogAction(
                    presenter.app.getString(R.string.common_delete),
                    DialogAction.ButtonStyle.POSITIVE
                ) {
                    // The deletion is created and run only when the delete button is clicked, not
                    // when the dialog opens.
                    DeleteCardLambda(presenter, rowItem).invoke()
                }
                val title =
                    presenter.app.getString(R.string.card_list_alert_title_confirm_delete_payment_method)
                val message =
                    presenter.app.getString(R.string.card_list_alert_message_confirm_delete_payment_method)
                // The dialog goes through the presenter's fragment, not the fragment held here; if
                // that is null, nothing appears.
                presenter.fragment?.showDialog(
                    title,
                    message,
                    listOf(cancelAction, deleteAction),
                    BaseDialog.DialogType.BOOLEAN
                )
            }
        }
        // The long press is consumed even when no dialog was shown, as happens for the add-card
        // row.
        return true
    }
}
