/*
 * Forwards each click to the fragment's presenter as onButtonClicked with the stored button. When
 * kind is 1, it first hides the fragment's loading indicator.
 */
package app.search2

import android.view.View
import app.food.list.IconButton
import com.calnolix.calnolix.modules.search.SearchFragment

class SearchClickListener constructor(
  val fragment: SearchFragment,
  val button: IconButton,
  val kind: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    // If the presenter is null, a click does nothing, apart from hideLoading when kind is 1.
    when (kind) {
      0 -> {
        fragment.presenter?.onButtonClicked(button)
      }
      1 -> {
        fragment.hideLoading()
        fragment.presenter?.onButtonClicked(button)
      }
      else -> {
        fragment.presenter?.onButtonClicked(button)
      }
    }
  }
}
