package dorratix

import android.view.View
import com.calnolix.calnolix.modules.dorraTix.DorraTixFragment
import norleno.DorraTixEntryRow

/** A tapped target row opens its editor; switch rows handle their own taps. */
class DorraTixRowClickListener(private val fragment: DorraTixFragment) : gr.k_2 {
    override fun g(item: gr.h_2<*>, view: View) {
        if (item is DorraTixEntryRow) fragment.viewModel?.openEditor(item.item)
    }
}
