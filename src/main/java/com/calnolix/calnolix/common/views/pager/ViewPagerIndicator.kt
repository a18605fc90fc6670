/*
 * Shows one dot per ViewPager2 page in a horizontal row and marks the current page's dot by
 * tinting it selectedColor and animating it up to scaleFactor size. init reads size, spacing,
 * colors and drawable from styled attributes, and these must be set before bindPager because the
 * dots are built from them when it runs. bindPager rebuilds the dots and registers
 * PageChangeListener, whose onPageSelected moves the highlight through setSelectedIndex. The
 * attach and detach hooks drop and restore that registration.
 */
package com.calnolix.calnolix.common.views.pager

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import app.lifecycle.PagerIndicatorStyles
import com.calnolix.calnolix.R

class ViewPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet?): LinearLayoutCompat(context, attrs, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @ColorInt
    var unselectedColor = Color.WHITE
    @ColorInt
    var selectedColor = Color.WHITE

    /**
     * Size multiplier for the selected dot. Each dot's frame is dotSize × scaleFactor so the grown
     * image fits, e.g. dotSize 10 and scaleFactor 1.5 give 15×15 frames around 10×10 images.
     */
    var scaleFactor: Float = 1f
    @Dimension
    var dotSize = 10
    /**
     * Left margin in pixels placed before every dot except the first.
     */
    @Dimension
    var dotSpacing = 10
    var dotDrawableRes = 10

    private var pageCount = 0
    private var selectedIndex: Int =
        DEFAULT_INDEX
    /**
     * Inner image of each dot in creation order, so position i matches page i.
     */
    private val indicatorImages = ArrayList<ImageView>()
    private var boundPager: ViewPager2? = null
    private val pageChangeListener = PageChangeListener()

    init {
        this.orientation = HORIZONTAL
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            PagerIndicatorStyles.indicatorAttributes,
            0, 0
        )


        try {
            this.dotSize = typedArray.getDimensionPixelSize(
                4,
                10
            )
            this.scaleFactor = typedArray.getFloat(
                2,
                1f
            )
            this.selectedColor = typedArray.getColor(
                3,
                Color.WHITE
            )
            this.unselectedColor = typedArray.getColor(
                5,
                Color.WHITE
            )
            this.dotSpacing = typedArray.getDimensionPixelSize(
                0,
                10
            )
            this.dotDrawableRes = typedArray.getResourceId(
                1,
                R.drawable.common_pager_indicator_dot
            )
        } finally {
            // Recycled even when a read throws, as a TypedArray must be returned once it has been
            // read.
            typedArray.recycle()
        }

        // Sample dots for the layout editor preview, with the second one shown as selected
        if (isInEditMode) {

            var i = 0
            while (i < 5) {
                val dot = createDotView(i)

                addView(dot)

                // Grows the inner image straight to the selected size, since no animation runs in
                // the layout editor.
                if (i == 1) {
                    val iv = dot.getChildAt(0)
                    val layoutParams = iv.layoutParams
                    layoutParams.height = (layoutParams.height * scaleFactor).toInt()
                    layoutParams.width = (layoutParams.width * scaleFactor).toInt()
                    iv.layoutParams = layoutParams
                }
                i++
            }
        }
    }

    private fun setPageCount(pageCount: Int){
        this.pageCount = pageCount
        removeAllViews()
        indicatorImages.clear()

        var i = 0
        // Rebuilds every dot from the current appearance properties after both the views and
        // indicatorImages have been cleared.
        while (i < pageCount) {
            addView(createDotView(i))
            i++
        }

        // Reapplies the earlier selection. If it no longer fits the new count, setSelectedIndex
        // returns early and no dot is highlighted.
        setSelectedIndex(selectedIndex)
    }

    private fun createDotView(i: Int): FrameLayout {
        val dot = FrameLayout(context)
        val imageView = ImageView(context)

        val params = FrameLayout.LayoutParams(dotSize, dotSize)
        params.gravity = Gravity.CENTER

        imageView.layoutParams = params
        imageView.setImageResource(dotDrawableRes)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)

        dot.addView(imageView)
        indicatorImages.add(imageView)

        val dotParams = LayoutParams(
            (dotSize * scaleFactor).toInt(),
            (dotSize * scaleFactor).toInt()
        )
        if (i > 0) {
            dotParams.setMargins(dotSpacing, 0, 0, 0)
        }
        dot.layoutParams = dotParams
        return dot
    }

    fun bindPager(pager: ViewPager2?, pageCount: Int) {
        setPageCount(pageCount)
        // Moves the callback from the old pager to the new one; a null pager only unbinds.
        boundPager?.unregisterOnPageChangeCallback(pageChangeListener)
        boundPager = pager
        pager?.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistering first keeps the callback from being added twice when the view is attached
        // again.
        boundPager?.unregisterOnPageChangeCallback(pageChangeListener)
        boundPager?.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        // boundPager is kept, so the next attach registers the callback again.
        boundPager?.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDetachedFromWindow()
    }

    fun setSelectedIndex(pageIndex: Int) {
        // Accepts only 0..pageCount-1, e.g. 0..2 for three pages; with no pages every index is
        // rejected.
        if(pageIndex < 0 || pageIndex > pageCount - 1)
            return

        if (selectedIndex < indicatorImages.size) {
            val previous = indicatorImages[selectedIndex]
            previous.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start()
            previous.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)
        }

        val imageView = indicatorImages[pageIndex]
        imageView.animate()
            .scaleX(scaleFactor)
            .scaleY(scaleFactor)
            .setDuration(300)
            .start()
        imageView.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)

        selectedIndex = pageIndex
    }

    inner class PageChangeListener: ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            setSelectedIndex(position)
        }
    }
}
