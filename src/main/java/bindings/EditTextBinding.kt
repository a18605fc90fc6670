/*
 * A view binding for a row with a BaseEditText field and an icon beside it, both looked up by id
 * under the root passed to bind.
 */
package bindings

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.editText.BaseEditText

/**
 * Binding of login_row_edit_text: the field and the icon beside it.
 */
class EditTextBinding(private val rootView: View, val editText: BaseEditText, val iconImageView: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Looks up both children once, so the binding keeps the views found at bind time.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): EditTextBinding =
            EditTextBinding(view, view.findViewById(R.id.editText), view.findViewById(R.id.iconImageView))
    }
}
