package app.minovex

import android.content.Context
import android.view.View
import com.calnolix.calnolix.R
import app.toolbar.BaseToolbarView

/**
 * Bottom toolbar of the minovex detail screen.
 */
class MinovexToolbar : BaseToolbarView {
    constructor(context: Context) : super(context)

    val viewCache = mutableMapOf<Int, View>()

    // Looks up child views by id and caches the ones that were found.
    override fun findCachedViewById(id: Int): View? {
        // The return inside the lambda skips caching, so a missing id yields null and is searched
        // again next call.
        return viewCache.getOrPut(id, { findViewById<View>(id) ?: return null })
    }

    override val toolbarTag: String = javaClass.name

    override val layout: Int
        get() = R.layout.minovex_detail_toolbar_bottom
}
