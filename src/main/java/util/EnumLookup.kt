package util

import android.view.View
import android.view.ViewGroup

object EnumLookup {
    /** Sets the view's margins in pixels; views without margin layout params are left as they are. */
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }
}
