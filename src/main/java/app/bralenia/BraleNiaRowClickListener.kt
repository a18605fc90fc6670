package app.bralenia

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fentalin.CourseRowItem
import bralenia.BraleNiaCardRow
import com.calnolix.calnolix.modules.braleNia.BraleNiaFragment
import gr.h_2
import gr.k_2

/**
 * id 0 listens on the section list (course rows), id 1 on the option cards.
 */
class BraleNiaRowClickListener(val fragment: BraleNiaFragment, val id: Int) : k_2 {
    override fun g(item: h_2<*>, view: View) {
        val presenter: BraleNiaPresenterView = ViewModelProvider(fragment)[BraleNiaViewModel::class.java]
        when {
            id == 0 && item is CourseRowItem -> presenter.onRowClicked(item.item)
            id == 1 && item is BraleNiaCardRow -> presenter.onCardClicked(item.item)
        }
    }
}
