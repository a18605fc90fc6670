/*
 * Forwards a click to the row's listener, passing data.incrementButton for kind 0 and
 * data.decrementButton otherwise.
 */
package app.mealdetail2

import android.view.View

class RowClickListener(
  val row: CounterRow,
  val kind: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        row.listener.onAction(row.data.incrementButton)
      }
      else -> {
        row.listener.onAction(row.data.decrementButton)
      }
    }
  }

}
