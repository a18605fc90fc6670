/*
 * Binds one login form entry field, picked by the FieldRow case in item, to its EntryRow state
 * inside a Groupie view-binding row. bind gives known cases fixed view ids, then styles and tints
 * the field and its icon. It attaches the shared listener as the text watcher and, through
 * EditorActionHandler, as the editor action target. Finally it copies masking, hint, text, return
 * key and input flags from state. unbind clears those hooks through the binding saved in bind, so
 * bind must run first.
 */
package app.login.rows

import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import app.form.rows.EditorActionHandler
import app.mvp.ComponentModels.TextFieldModel
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.util.setTextIfChanged
import app.util.setTintResource
import bindings.EditTextBinding
import com.calnolix.calnolix.R
import java.util.Objects
import login.form.EntryRow
import login.form.FieldRow
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class EditTextRow(
    val item: FieldRow,
    val state: EntryRow,
    val editTextEventListener: EditTextEventListener
) : BindableItem<EditTextBinding>() {
    interface EditTextEventListener : TextWatcher {
        fun onFieldEvent(model: TextFieldModel, item: FieldRow)
    }

    override fun getLayout(): Int {
        return R.layout.login_row_edit_text
    }

    /**
     * Equality and hashCode use only item, so rows for the same field match whatever state or
     * listener they hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other?.javaClass != EditTextRow::class.java) {
            return false
        }

        return if (other is EditTextRow) {
            item == other.item
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * The id comes from the FieldRow type name, so, for example, all PASSWORD rows share one id.
     */
    override fun getId(): Long {
        return item.typeName().hashCode().toLong()
    }

    lateinit var binding: EditTextBinding

    override fun bind(viewBinding: EditTextBinding, position: Int) {
        with(viewBinding) {
            binding = this
            // Only EMAIL, PASSWORD and NAME get fixed ids; other cases keep whatever id the view
            // already had.
            when (item) {
                is FieldRow.EMAIL -> {
                    editText.id = R.id.emailEditText
                }
                is FieldRow.PASSWORD -> {
                    editText.id = R.id.passwordEditText
                }
                is FieldRow.NAME -> {
                    editText.id = R.id.nameEditText
                }
                else -> Unit
            }
            FontStyle.Body2.applyTo(editText)
            ThemeColor.BlackColor.tintText(editText)
            editText.addTextChangedListener(editTextEventListener)
            editText.setOnEditorActionListener(EditorActionHandler(this@EditTextRow))
            iconImageView.setTintResource(R.color.primary)
            iconImageView.setImageResource(state.icon)
            // Set in both branches, because a view reused from a password row would otherwise keep
            // masking a non-password field.
            if (item is FieldRow.PASSWORD) {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                editText.transformationMethod = null
            }
            editText.hint = state.editText.hint
            editText.setTextIfChanged(state.editText.text)
            editText.imeOptions = state.editText.returnKeyType.imeOptions
            // setRawInputType changes the input type flags without resetting the transformation
            // method set above, so password masking survives.
            editText.setRawInputType(state.editText.inputType.inputFlags)
        }
    }

    /**
     * binding is lateinit and is set only in bind, so unbind on a row that was never bound would
     * throw.
     */
    override fun unbind(viewHolder: GroupieViewHolder<EditTextBinding>) {
        super.unbind(viewHolder)
        binding.editText.clearTextWatchers()
        binding.editText.setOnEditorActionListener(null)
    }
}
