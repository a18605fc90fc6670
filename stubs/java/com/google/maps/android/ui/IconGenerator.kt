// Stands in for android-maps-utils' IconGenerator (not served): draws a content view, on an optional background, into a bitmap.
package com.google.maps.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout

class IconGenerator(context: Context) {
    private val container = FrameLayout(context)

    fun setContentView(view: View) {
        container.removeAllViews()
        container.addView(view)
    }

    fun setBackground(background: Drawable?) {
        container.background = background
    }

    fun makeIcon(): Bitmap {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        container.measure(spec, spec)
        val width = container.measuredWidth.coerceAtLeast(1)
        val height = container.measuredHeight.coerceAtLeast(1)
        container.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { container.draw(Canvas(it)) }
    }
}
