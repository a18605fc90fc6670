/*
 * A MaterialButton whose look comes from one of five preset styles and whose behaviour comes from
 * a ButtonState. The corner radius is read once from XML in the constructor and re-applied on
 * every layout, because a pill shape needs the measured height. setStyle sets the typography,
 * background tint, stroke and text color, stores the matching color resource in textColorRes, and
 * leaves the button enabled and visible. setState builds on that stored style, so setStyle should
 * run first. In the loading state, ShowProgressAction copies textColorRes into the params that are
 * handed to a posted DispatchRunnable.
 */
package com.calnolix.calnolix.common.views.button

import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import com.calnolix.calnolix.R
import com.google.android.material.button.MaterialButton
import app.dispatch.DispatchRunnable
import app.text.spans.FontStyle
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.resources.ResourceHolder
import app.screen.ScreenUtils
import styleable.ButtonAttrs
import app.ui.theme.ThemeColor

class BaseButton(context: Context, attrs: AttributeSet) : MaterialButton(context, attrs) {

    enum class ButtonStyle {
        BASE, TEXT, TEXT_SECONDARY, OUTLINED, OUTLINED_PRIMARY
    }

    /**
     * The last style passed to setStyle; setState reads it to re-apply the look or to pick
     * disabled colors.
     */
    internal var style = ButtonStyle.BASE

    /**
     * Zero means pill-shaped: onLayout then uses half the height as the radius.
     */
    private var customCornerRadius = 0

    /**
     * setStyle keeps this in step with each style's text color, and ShowProgressAction reads it as
     * the loading indicator color. The default matches BASE.
     */
    @ColorRes
    var textColorRes = R.color.calnolix_white

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, ButtonAttrs.BaseButton, 0, 0)
        // Falls back to the radius MaterialButton already has, so customCornerRadius is zero only
        // when the attribute or the inherited radius is zero.
        customCornerRadius = attributes.getDimensionPixelSize(R.styleable.BaseButton_baseButtonCornerRadius, cornerRadius)
        attributes.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Height is only final after layout. Example: a height of 48px with no custom radius gives
        // a radius of 24px. The else branch skips a redundant set when the radius already matches.
        if (customCornerRadius == 0) {
            cornerRadius = height / 2
        } else if (cornerRadius != customCornerRadius) {
            cornerRadius = customCornerRadius
        }
    }

    fun setState(state: ButtonState) {
        when (state) {
            ButtonState.STANDARD -> {
                isEnabled = true
                // setStyle itself enables the button and makes it visible, so STANDARD undoes
                // every other state.
                setStyle(style)
            }

            ButtonState.LOADING -> {
                // While loading, the button stays visible but cannot be clicked.
                isEnabled = false

                // Show the progress indicator in the current text color.
                val params = ButtonParams()
                // ShowProgressAction fills params.progressColorRes from textColorRes before the
                // runnable is posted, so the runnable receives params that are already filled.
                ShowProgressAction(this).invoke(params)
                // Posting makes it run on the UI thread after the current pass, once this state
                // change has been applied.
                post(DispatchRunnable(this, params))
                visibility = View.VISIBLE
            }

            ButtonState.DISABLED -> {
                isEnabled = false
                visibility = View.VISIBLE

                // Text-like and outlined styles switch to light gray text. No branch touches the
                // background tint set by setStyle.
                when (style) {
                    ButtonStyle.BASE -> {
                    }
                    ButtonStyle.TEXT -> {
                        val color = ThemeColor.LightGrayColor
                        color.tintText(this)
                    }

                    ButtonStyle.TEXT_SECONDARY -> {
                        val color = ThemeColor.LightGrayColor
                        color.tintText(this)
                    }

                    ButtonStyle.OUTLINED,
                    ButtonStyle.OUTLINED_PRIMARY -> {
                        val color = ThemeColor.LightGrayColor
                        color.tintText(this)
                        // The outline is redrawn in light gray at the same 1.5dp width that
                        // setStyle uses for outlined styles.
                        color.applyButtonStroke(this, ScreenUtils.dpToPx(1.5f))
                    }
                }
            }

            ButtonState.HIDDEN -> {
                // GONE also frees the button's layout space; any later setStyle call makes it
                // visible again.
                visibility = View.GONE
            }
        }
    }

    fun setStyle(style: ButtonStyle) {
        this.style = style

        // These typography and shadow settings are shared by every style and run before the
        // per-style branch.
        ellipsize = TextUtils.TruncateAt.END
        val fontStyle = FontStyle.Heading4
        fontStyle.applyTo(this)
        setLines(1)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        isAllCaps = false
        elevation = 0f
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context,
                R.animator.mtrl_btn_unelevated_state_list_anim)


        // Each branch sets the background tint, stroke width, drawn text color and matching
        // textColorRes together, so the resource and the visible color stay paired.
        when (style) {

            ButtonStyle.BASE -> {
                background.setTint(ResourceHolder.getColor(context, R.color.primary))
                strokeWidth = ScreenUtils.dpToPx(0f)
                val color = ThemeColor.WhiteColor
                textColorRes = R.color.calnolix_white
                color.tintText(this)
                fontStyle.applyTo(this)
                stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(context,
                        R.animator.mtrl_btn_unelevated_state_list_anim)
            }

            ButtonStyle.TEXT -> {
                background.setTint(ResourceHolder.getColor(context, R.color.clear))
                strokeWidth = ScreenUtils.dpToPx(0f)
                val color = ThemeColor.PrimaryColor
                textColorRes = R.color.primary
                color.tintText(this)
                fontStyle.applyTo(this)
                stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(context,
                        R.animator.mtrl_btn_unelevated_state_list_anim)
            }

            ButtonStyle.TEXT_SECONDARY -> {
                background.setTint(ResourceHolder.getColor(context, R.color.clear))
                strokeWidth = ScreenUtils.dpToPx(0f)
                val color = ThemeColor.DarkGrayColor
                textColorRes = R.color.calnolix_dark_gray
                color.tintText(this)
                fontStyle.applyTo(this)
                stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(context,
                        R.animator.mtrl_btn_unelevated_state_list_anim)
            }

            // Outlined styles take a ColorStateList for the stroke, clear the fill and use a 1.5dp
            // outline. The other styles force the stroke width to zero, so an outline from an
            // earlier style does not linger.
            ButtonStyle.OUTLINED -> {
                val strokeColor = ResourceHolder.getColorStateList(context, R.color.calnolix_extra_light_gray)
                background.setTint(ResourceHolder.getColor(context, R.color.clear))
                setStrokeColor(strokeColor)
                strokeWidth = ScreenUtils.dpToPx(1.5f)
                val color = ThemeColor.DarkGrayColor
                textColorRes = R.color.calnolix_dark_gray
                color.tintText(this)
                fontStyle.applyTo(this)
                stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(context,
                        R.animator.mtrl_btn_unelevated_state_list_anim)
            }

            ButtonStyle.OUTLINED_PRIMARY -> {
                val strokeColor = ResourceHolder.getColorStateList(context, R.color.primary)
                background.setTint(ResourceHolder.getColor(context, R.color.clear))
                setStrokeColor(strokeColor)
                strokeWidth = ScreenUtils.dpToPx(1.5f)
                val color = ThemeColor.PrimaryColor
                textColorRes = R.color.primary
                color.tintText(this)
                fontStyle.applyTo(this)
                stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(context,
                        R.animator.mtrl_btn_unelevated_state_list_anim)
            }
        }

        // Queued on the UI thread like the loading runnable, but given a null CharSequence?
        // instead of ButtonParams.
        post(DispatchRunnable(this, null as CharSequence?))
        // Because it ends enabled and visible, setStyle resets any DISABLED, LOADING or HIDDEN
        // look.
        isEnabled = true
        visibility = View.VISIBLE
    }
}
