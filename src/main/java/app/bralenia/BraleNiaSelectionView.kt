/*
 * A navigable view told which BraleNia action was picked.
 */
package app.bralenia

import app.mvp.NavigableView

interface BraleNiaSelectionView : NavigableView {
    fun onSelect(destination: BraleNiaAction)
}
