package app.form.rows

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the serving-card carousel: a 16dp inset before the first card and after each card.
 */
class CarouselDefaults : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = (16 * view.resources.displayMetrics.density).toInt()
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) gap else 0
        outRect.right = gap
    }
}
