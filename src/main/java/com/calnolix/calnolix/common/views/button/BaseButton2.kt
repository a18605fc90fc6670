/*
 * A MaterialCardView that acts as a button by hosting a ConstraintLayout with a single-line
 * TextView label and an indeterminate ProgressBar stacked over it. Assigning style resets
 * typography, colors, stroke and visibility. Assigning text, textColor, icon or iconMargin
 * rebuilds the label text through getResolvedText, which adds a tinted icon span and a color span.
 * Assigning state builds on the current style and switches between label and spinner, light gray
 * disabled colors, or GONE. The constructor builds the views, applies BASE and then overrides it
 * with XML attributes; onLayout finishes the corner radius and spinner height once sizes are
 * known.
 */
package com.calnolix.calnolix.common.views.button

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import app.text.spans.FontStyle
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.resources.ResourceHolder
import app.screen.ScreenUtils
import styleable.ButtonAttrs
import app.ui.theme.ThemeColor

class BaseButton2 : MaterialCardView {

    enum class CardButtonStyle {
        BASE, TEXT, TEXT_SECONDARY, OUTLINED, OUTLINED_PRIMARY
    }

    /**
     * Assigning any value, even the current one, re-runs this whole setter; state STANDARD relies
     * on that.
     */
    var style: CardButtonStyle = CardButtonStyle.BASE
        set(value) {
            field = value

            label.ellipsize = TextUtils.TruncateAt.END
            val fontStyle = FontStyle.Heading4
            fontStyle.applyTo(label)
            label.setLines(1)
            label.textAlignment = View.TEXT_ALIGNMENT_CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            label.isAllCaps = false
            elevation = 0f
            // The progress bar is hidden up front, and showText at the end makes the label visible
            // again.
            progressBar.visibility = View.INVISIBLE
            stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context,
                    R.animator.mtrl_btn_unelevated_state_list_anim)

            // Each branch assigns textColor, whose setter rebuilds the label text and tints the
            // progress bar, so the spinner color follows the style.
            when (value) {
                CardButtonStyle.BASE -> {
                    val backgroundColorResource = R.color.primary
                    buttonBackgroundColor = ResourceHolder.getColor(context, backgroundColorResource)
                    strokeWidth = ScreenUtils.dpToPx(0f)
                    textColor = ThemeColor.WhiteColor.resolveColor(context)
                    font = fontStyle
                    stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(context,
                            R.animator.mtrl_btn_unelevated_state_list_anim)
                }

                CardButtonStyle.TEXT -> {
                    buttonBackgroundColor = ResourceHolder.getColor(context, R.color.clear)
                    strokeWidth = ScreenUtils.dpToPx(0f)
                    textColor = ThemeColor.PrimaryColor.resolveColor(context)
                    font = fontStyle
                    stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(context,
                            R.animator.mtrl_btn_unelevated_state_list_anim)
                }

                CardButtonStyle.TEXT_SECONDARY -> {
                    buttonBackgroundColor = ResourceHolder.getColor(context, R.color.clear)
                    strokeWidth = ScreenUtils.dpToPx(0f)
                    textColor = ThemeColor.DarkGrayColor.resolveColor(context)
                    font = fontStyle
                    stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(context,
                            R.animator.mtrl_btn_unelevated_state_list_anim)
                }

                // Outlined styles set a stroke color and a 1.5dp width. The other styles force the
                // width to zero, so an outline left by an earlier style is cleared.
                CardButtonStyle.OUTLINED -> {
                    val colorResource = R.color.calnolix_extra_light_gray
                    val strokeColor = ResourceHolder.getColor(context, colorResource)
                    buttonBackgroundColor = ResourceHolder.getColor(context, R.color.clear)
                    setStrokeColor(strokeColor)
                    strokeWidth = ScreenUtils.dpToPx(1.5f)
                    textColor = ThemeColor.DarkGrayColor.resolveColor(context)
                    font = fontStyle
                    stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(context,
                            R.animator.mtrl_btn_unelevated_state_list_anim)
                }

                CardButtonStyle.OUTLINED_PRIMARY -> {
                    val colorResource = R.color.primary
                    val strokeColor = ResourceHolder.getColor(context, colorResource)
                    buttonBackgroundColor = ResourceHolder.getColor(context, R.color.clear)
                    setStrokeColor(strokeColor)
                    strokeWidth = ScreenUtils.dpToPx(1.5f)
                    textColor = ThemeColor.PrimaryColor.resolveColor(context)
                    font = fontStyle
                    stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(context,
                            R.animator.mtrl_btn_unelevated_state_list_anim)
                }
            }
            // Because it ends with the label shown, enabled and visible, a new style clears any
            // LOADING, DISABLED or HIDDEN look.
            showText()
            isEnabled = true
            visibility = View.VISIBLE
        }

    /**
     * Zero means pill-shaped. Before the first layout the height is 0, so the radius stays 0 until
     * onLayout applies half the measured height; for example, 40px tall gives 20px.
     */
    var cornerRadius: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                radius = (height / 2).toFloat()
            } else if (radius.toInt() != value) {
                radius = value.toFloat()
            }
        }

    var text: CharSequence? = null
        set(value) {
            field = value
            label.text = getResolvedText()
        }

    /**
     * The initializer does not run the setter, since label and progressBar are not created yet at
     * this point.
     */
    var textColor: Int? = ThemeColor.WhiteColor.resolveColor(context)
        set(value) {
            field = value
            // Null leaves the label and spinner colors as they were, yet getResolvedText still
            // paints an icon and its text white.
            value?.let {
                label.setTextColor(it)
                progressBar.indeterminateTintList = ColorStateList.valueOf(it)
            }
            label.text = getResolvedText()
        }

    var font: FontStyle = FontStyle.Heading4
        set(value) {
            field = value
            value.applyTo(label)
        }

    var letterSpacing: Float = 0.0f
        set(value) {
            field = value
            label.letterSpacing = value
        }

    @Px
    var iconMargin: Int = ScreenUtils.dpToPx(6f)
        set(value) {
            field = value
            label.text = getResolvedText()
        }

    var maxLines: Int = Int.MAX_VALUE
        set(value) {
            field = value
            label.maxLines = value
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            label.text = getResolvedText()
        }

    /**
     * Null leaves the current icon in place; a resource id loads the drawable and passes it
     * through the icon setter.
     */
    @DrawableRes
    var iconRes: Int? = null
        set(value) {
            field = value
            value?.let { icon = context.getDrawable(it) }
        }

    /**
     * Only getResolvedText reads this, so setting it alone does not redraw; it takes effect at the
     * next text, textColor, icon or iconMargin change. Null means a size derived from the text
     * height.
     */
    @Px
    var iconSizePx: Int? = null

    /**
     * The initializer skips the setter. Each later value goes to the card background and also
     * tints the background drawable.
     */
    @ColorInt
    var buttonBackgroundColor: Int =
        ThemeColor.PrimaryColor.resolveColor(context)
        set(value) {
            field = value
            this.setCardBackgroundColor(field)
            background.setTint(field)
        }

    /**
     * label and progressBar come from property initializers, which run before the constructor
     * body, so the setters called there can use them. The style and state setters must not run
     * before these lines.
     */
    val label: TextView = TextView(context)

    /**
     * Returns the label text, prefixed with an icon placeholder when icon is set.
     */
    private fun getResolvedText(): CharSequence {

        // Fall back to the default text color when none is set.
        val textColor = textColor ?: ThemeColor.WhiteColor.resolveColor(context)

        // We need to compute a few spans here.
        val spannableText: SpannableString? = icon?.let { drawable ->

            // The span target height needs to be 2x the text height.
            val paint = Paint()
            val textBounds = Rect()
            // Without iconSizePx, the side is dpToPx of twice the height of "y" as measured by a
            // fresh default Paint, not the label's paint. For example, bounds 10px tall give
            // dpToPx(20f).
            paint.getTextBounds("y", 0, "y".length, textBounds)
            val size = textBounds.height() * 2f
            val sizePx = iconSizePx ?: ScreenUtils.dpToPx(size)

            // Tint the drawable.
            drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
            // Square bounds give the span its drawn size, and the SRC_ATOP filter recolors every
            // opaque pixel to the text color.
            drawable.setBounds(0, 0, sizePx, sizePx)
            // This local shadows the icon property inside the let block.
            val icon = IconSpan(drawable, 0, 0, true, 6)
            // Without text there is nothing to separate, so an icon-only label gets no gap.
            icon.margin = if (text.isNullOrEmpty()) 0 else iconMargin

            // "Icon + title" with the appropriate spans.
            SpannableString(" ${text ?: ""}")
                .also { str ->
                    str.setSpan(icon, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
        }
        // The leading space is a placeholder that the icon span covers on range 0 to 1: text
        // "Save" becomes " Save" with the icon over index 0. The color span is added only on this
        // icon path and covers the whole string.
        val colorSpan = ForegroundColorSpan(textColor)
        spannableText?.setSpan(colorSpan, 0, spannableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Without an icon, the plain text carries no color span and relies on label.setTextColor;
        // null text becomes an empty string.
        return spannableText ?: SpannableString(text ?: "")
    }

    val progressBar: ProgressBar = ProgressBar(context)

    var state: ButtonState = ButtonState.STANDARD
        set(value) {
            field = value
            when (value) {
                ButtonState.STANDARD -> {
                    // Reassigning style re-runs its setter, which restores the full style look and
                    // an enabled, visible label.
                    style = style
                }

                ButtonState.LOADING -> {
                    // Only swaps the label for the spinner; isEnabled and visibility keep their
                    // previous values.
                    showProgress()
                }

                ButtonState.DISABLED -> {
                    isEnabled = false
                    visibility = View.VISIBLE

                    // Each textColor assignment here also rebuilds the label text and tints the
                    // spinner light gray. The background color from style is kept.
                    when (style) {
                        CardButtonStyle.BASE -> {
                        }
                        CardButtonStyle.TEXT -> {
                            val color = ThemeColor.LightGrayColor
                            textColor = color.resolveColor(context)
                        }

                        CardButtonStyle.TEXT_SECONDARY -> {
                            val color = ThemeColor.LightGrayColor
                            textColor = color.resolveColor(context)
                        }

                        CardButtonStyle.OUTLINED,
                        CardButtonStyle.OUTLINED_PRIMARY -> {
                            val color = ThemeColor.LightGrayColor
                            textColor = color.resolveColor(context)
                            // Overrides the stroke from style with light gray at the same 1.5dp
                            // width.
                            color.applyCardStroke(this, ScreenUtils.dpToPx(1.5f))
                        }
                    }
                }

                ButtonState.HIDDEN -> {
                    // GONE frees the layout space; a later style assignment makes the card visible
                    // again.
                    visibility = View.GONE
                }
            }
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        // Set up the layout.
        val parent = ConstraintLayout(context)
        // The card wraps its content, while the inner ConstraintLayout fills the card.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Generated ids let the ConstraintSet below refer to each child.
        parent.id = View.generateViewId()
        label.id = View.generateViewId()
        progressBar.id = View.generateViewId()

        // Set up the subviews.
        parent.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        label.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The height starts at 0; onLayout sets the real height from the label's measured height.
        progressBar.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 0)
        parent.setPadding(ScreenUtils.dpToPx(8f), 0, ScreenUtils.dpToPx(8f), 0)
        elevation = 0f

        // Set up the progress bar.
        progressBar.isIndeterminate = true

        // Add the subviews.
        parent.addView(label)
        parent.addView(progressBar)
        addView(parent)

        // Constraint setup.
        ConstraintSet().apply {
            // Cloning copies the children's current layout params before the connections are
            // added.
            clone(parent)

            connect(label.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ScreenUtils.dpToPx(8f))
            connect(label.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, ScreenUtils.dpToPx(8f))
            connect(label.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ScreenUtils.dpToPx(4f))
            connect(label.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ScreenUtils.dpToPx(4f))

            // The spinner spans the label's horizontal extent and is centered vertically in the
            // parent, so it sits where the text was.
            connect(progressBar.id, ConstraintSet.START, label.id, ConstraintSet.START)
            connect(progressBar.id, ConstraintSet.END, label.id, ConstraintSet.END)

            connect(progressBar.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(progressBar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            applyTo(parent)
        }

        // Show the text by default.
        showText()

        // BASE is applied before the XML values so that the attributes override its defaults.
        style = CardButtonStyle.BASE

        // The indices are positions within ButtonAttrs.BaseButton2 and must match its order. Each
        // read falls back to the current value or a theme color, while getDrawable and getText
        // return null when the attribute is absent, which clears icon and text.
        context.theme.obtainStyledAttributes(attrs, ButtonAttrs.BaseButton2, 0, 0).apply {
            cornerRadius = getDimensionPixelSize(1, cornerRadius)
            textColor = getColor(7, ThemeColor.WhiteColor.resolveColor(context))
            buttonBackgroundColor = getColor(0, ThemeColor.PrimaryColor.resolveColor(context))
            setStrokeColor(getColor(4, ThemeColor.ClearColor.resolveColor(context)))
            strokeWidth = getDimensionPixelSize(5, strokeWidth)
            icon = getDrawable(8)
            iconMargin = getDimensionPixelSize(9, iconMargin)
            text = getText(6)
            letterSpacing = getFloat(2, letterSpacing)
            maxLines = getInteger(3, maxLines)
            // Recycling must come last, because the TypedArray cannot be read afterwards.
            recycle()
        }
    }

    /**
     * Show the label.
     */
    fun showText() {
        // INVISIBLE rather than GONE keeps the label measured, and the spinner's horizontal
        // constraints and height depend on that.
        label.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE
    }

    /**
     * Show the progress bar.
     */
    fun showProgress() {
        label.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Repeated here because the height is only known after layout, and the cornerRadius setter
        // may have run while the height was 0.
        if (cornerRadius == 0) {
            radius = (height / 2).toFloat()
        } else if (radius.toInt() != cornerRadius) {
            radius = cornerRadius.toFloat()
        }

        val params = progressBar.layoutParams
        val previousHeight = params.height
        // The spinner is twice the label height, capped at 75% of the card height. For example, a
        // 20px label in a 36px card gives 40, which is capped to 27.
        params.height = label.height * 2
        if (params.height > height * 0.75) params.height = (height * 0.75).toInt()
        // Reassigning layoutParams requests another layout, so it happens only when the height
        // changed; otherwise each layout would trigger the next.
        if (previousHeight != params.height) {
            progressBar.layoutParams = params
        }
    }

}
