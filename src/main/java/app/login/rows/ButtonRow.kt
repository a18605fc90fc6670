/*
 * Builds a Groupie view-binding row for one login button, choosing its look from the FieldRow case
 * in item and its content from the ButtonRowState. bind sets the id, text colour, style, icon,
 * label and loading indicator, and attaches a ButtonClickHandler that carries the listener and
 * this row. Last, it rewrites the button's size inside the binding's icon layout through a
 * ConstraintSet. EMAIL_BUTTON and FACEBOOK_BUTTON become card buttons with a fixed height and
 * stretched width. FORGOT_PASSWORD_BUTTON and PRIVACY_POLICY_BUTTON become text buttons that wrap
 * their content with padding.
 */
package app.login.rows

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.actions.ButtonClickHandler
import app.mvp.ComponentModels.ButtonModel
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle
import bindings.TextGroup
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2
import java.util.Locale
import login.form.ButtonRow as ButtonRowState
import login.form.FieldRow
import com.xwray.groupie.viewbinding.BindableItem

class ButtonRow(
    val item: FieldRow,
    val state: ButtonRowState,
    private val listener: ButtonClickListener
) : BindableItem<TextGroup>() {

    override fun getLayout(): Int {
        return R.layout.login_row_button
    }

    /**
     * One id per FieldRow type name, so two rows of the same type would share an id.
     */
    override fun getId(): Long {
        return item.typeName().hashCode().toLong()
    }

    interface ButtonClickListener {
        fun onButtonClick(model: ButtonModel, item: FieldRow)
    }

    private lateinit var binding: TextGroup

    override fun bind(viewBinding: TextGroup, position: Int) {
        with(viewBinding) {
            binding = this
            // The id changes before the ConstraintSet clone below, so the clone and
            // getConstraint(button.id) find the button under this new id.
            if (item is FieldRow.EMAIL_BUTTON) {
                button.id = R.id.emailButton
            }
            with(icon.context) {
                // badgeCount is passed to getDrawable as a drawable resource id; when it is null,
                // the drawable is null and the button shows no icon.
                val drawable =
                    state.button.badgeCount?.let { button.context.getDrawable(it) }
                // Only FACEBOOK_BUTTON gets white text; every other case, including unlisted ones,
                // resolves the primary colour.
                val textColor: Int = when (item) {
                    is FieldRow.EMAIL_BUTTON -> ThemeColor.PrimaryColor.resolveColor(button.context)
                    is FieldRow.FACEBOOK_BUTTON -> ThemeColor.WhiteColor.resolveColor(button.context)
                    is FieldRow.PRIVACY_POLICY_BUTTON, is FieldRow.FORGOT_PASSWORD_BUTTON ->
                        ThemeColor.PrimaryColor.resolveColor(button.context)
                    else -> ThemeColor.PrimaryColor.resolveColor(button.context)
                }

                // Card cases uppercase the label with the default locale and get null text when
                // the label is null. Text cases keep the label as given, allow two lines and apply
                // a custom font at heading size.
                when (item) {
                    is FieldRow.EMAIL_BUTTON -> {
                        button.style = BaseButton2.CardButtonStyle.OUTLINED
                        button.letterSpacing = .1f
                        button.textColor = textColor
                        button.icon = drawable
                        button.text = state.button.label?.toString()?.uppercase(Locale.getDefault())
                    }
                    is FieldRow.FACEBOOK_BUTTON -> {
                        button.style = BaseButton2.CardButtonStyle.BASE
                        button.letterSpacing = .1f
                        // Here this is the icon view's context from the enclosing with block.
                        button.background.setTint(ContextCompat.getColor(this, R.color.facebook_blue))
                        button.textColor = textColor
                        button.icon = drawable
                        button.text = state.button.label?.toString()?.uppercase(Locale.getDefault())
                    }
                    is FieldRow.FORGOT_PASSWORD_BUTTON, is FieldRow.PRIVACY_POLICY_BUTTON -> {
                        button.style = BaseButton2.CardButtonStyle.TEXT
                        button.maxLines = 2
                        button.letterSpacing = .0f
                        button.textColor = textColor
                        button.icon = drawable
                        button.text = state.button.label
                        val fontStyle = FontStyle.CustomFontStyle(
                            R.font.gilroy_semi_bold,
                            R.dimen.font_heading_5_size
                        )
                        fontStyle.applyTo(button)
                    }
                    else -> Unit
                }
                // Any state other than LOADING shows the text, so a rebound row leaves progress
                // mode once its state changes.
                when (state.button.currentState) {
                    ButtonModel.ButtonState.LOADING -> {
                        button.showProgress()
                    }
                    else -> {
                        button.showText()
                    }
                }
                button.setOnClickListener(ButtonClickHandler(listener, this@ButtonRow))
                // Starts empty; only the two branches below fill it, by cloning icon's current
                // constraints before editing the button's entry.
                val constraintSet = ConstraintSet()

                // Size the button inside the row's constraint layout
                if (item is FieldRow.EMAIL_BUTTON || item is FieldRow.FACEBOOK_BUTTON) {
                    button.setPadding(0, 0, 0, 0)
                    constraintSet.clone(icon)
                    val height = button.resources.getDimension(R.dimen.login_row_button_height)
                    // A width of 0 means match constraints in ConstraintLayout, so the card
                    // stretches between the horizontal constraints the layout gives it.
                    constraintSet.getConstraint(button.id).layout.mHeight = height.toInt()
                    constraintSet.getConstraint(button.id).layout.mWidth = 0
                } else if (item is FieldRow.FORGOT_PASSWORD_BUTTON
                    || item is FieldRow.PRIVACY_POLICY_BUTTON
                ) {
                    // Text buttons get the same 10 dp padding on all four sides, while card
                    // buttons above get none.
                    val dp10 = ScreenUtils.dpToPx(10f)
                    button.setPadding(dp10, dp10, dp10, dp10)
                    constraintSet.clone(icon)
                    constraintSet.getConstraint(button.id).layout.mHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    constraintSet.getConstraint(button.id).layout.mWidth = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }
                // Pushes the edited constraints back onto icon so the new height and width take
                // effect.
                constraintSet.applyTo(icon)
            }
        }
    }
}
