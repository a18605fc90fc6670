/*
 * Routes item clicks on the BraleNia screen to its view model. With id 0 a course row's route goes
 * to onRowClicked, and with id 1 a card row's item goes to onCardClicked.
 */
package app.bralenia

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fentalin.CourseRowItem
import bralenia.BraleNiaCardRow
import com.calnolix.calnolix.modules.braleNia.BraleNiaFragment
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

/**
 * id 0 listens on the section list (course rows), id 1 on the option cards.
 */
class BraleNiaRowClickListener(val fragment: BraleNiaFragment, val id: Int) : OnItemClickListener {
    override fun onItemClick(item: Item<*>, view: View) {
        val presenter: BraleNiaPresenterView = ViewModelProvider(fragment)[BraleNiaViewModel::class.java]
        // Any other pairing of id and item type is ignored.
        when {
            id == 0 && item is CourseRowItem -> presenter.onRowClicked(item.item)
            id == 1 && item is BraleNiaCardRow -> presenter.onCardClicked(item.item)
        }
    }
}
