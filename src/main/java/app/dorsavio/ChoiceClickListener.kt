package app.dorsavio

import android.view.View

/**
 * Forwards one of the owner's two options, with the owner's item, to its listener.
 */
class ChoiceClickListener(
        val owner: DualEditTextRow,
        private val index: Int
): View.OnClickListener {

    // Index 0 reports the first option, any other index the second one
    override fun onClick(view: View?) {
        when(index) {
            0 -> {
                owner.listener.onUnitChanged(owner.state.buttonLeft, owner.item)
            }
            else -> {
                owner.listener.onUnitChanged(owner.state.buttonRight, owner.item)
            }
        }
    }
}
