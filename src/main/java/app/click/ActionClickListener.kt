/*
 * Routes a click on a meal detail header to its listener: action 0 goes back, and any other value
 * opens options.
 */
package app.click

import android.view.View
import click.MealDetailHeader

class ActionClickListener(
    private val owner: MealDetailHeader, private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> owner.listener.onBackClicked()
            else -> owner.listener.onOptionsClicked()
        }
    }
}
