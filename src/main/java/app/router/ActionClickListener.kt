/*
 * Dialog button listener that runs the action's optional onClick and then dismisses the dialog,
 * whatever the variant or the button index.
 */
package app.router

import android.content.DialogInterface
import com.calnolix.calnolix.modules.base.view.DialogAction

class ActionClickListener(
        val action: DialogAction,
        val variant: Int
) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, i: Int) {
    when (variant) {
      DEFAULT_MODE -> {
        // The callback runs before dismiss, so it still sees the dialog open.
        action.onClick?.invoke()
        di.dismiss()
      }
      else -> {
        action.onClick?.invoke()
        di.dismiss()
      }
    }
  }

  private companion object {
    private const val DEFAULT_MODE = 0
  }
}
