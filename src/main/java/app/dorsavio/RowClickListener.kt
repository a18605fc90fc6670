package app.dorsavio

import android.view.View

// kind 0 selects the first option, any other value the second
class RowClickListener(val owner: GenderRow, val kind: Int): View.OnClickListener {

    /**
     * Every click reports its option again; repeated clicks are not filtered.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> owner.listener.onGenderSelected(owner.item.state.maleCard)
            else -> owner.listener.onGenderSelected(owner.item.state.femaleCard)
        }
    }

}
