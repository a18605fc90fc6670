// Stands in for Toro's Container (video-playing RecyclerView, not served): a plain RecyclerView that keeps its cache manager.
package im.ene.toro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {
    private var manager: Any? = null

    fun setCacheManager(manager: Any?) {
        this.manager = manager
    }
}
