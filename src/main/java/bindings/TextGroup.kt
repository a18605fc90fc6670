package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2

/**
 * Binding of login_row_button: the row's constraint layout (icon) and its button.
 */
class TextGroup(val icon: ConstraintLayout, val button: BaseButton2) : ViewBinding {
    override fun getRoot(): View = icon

    companion object {
        @JvmStatic
        fun bind(view: View): TextGroup = TextGroup(view as ConstraintLayout, view.findViewById(R.id.button))
    }
}
