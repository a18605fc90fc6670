package app.window

import android.content.Context
import android.widget.FrameLayout
import androidx.window.layout.FoldingFeature

/**
 * Hands the device's current fold to [container], which lays its content out around it.
 */
class ContainerLayoutCallback(val container: FoldAwareLayout) : WindowInfoCollector.LayoutCallback {

    open class FoldAwareLayout(context: Context) : FrameLayout(context) {
        var foldingFeature: FoldingFeature? = null
    }
}
