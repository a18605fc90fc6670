/*
 * Function object that puts the search toolbar's button into progress display.
 */
package search

import kotlinx.android.synthetic.main.search_toolbar_bottom.view.button

class ButtonAction(private val toolbar: SearchToolbar) : () -> Unit {
    override fun invoke() {
        toolbar.button.showProgress()
    }
}
