/*
 * Watches the activity's window layout and animates a container whenever its fold state changes.
 * Layout infos first pass through FoldingFeatureFlow, which keeps only the first FoldingFeature of
 * each. Then distinctUntilChanged drops values equal to the last one. Finally
 * LayoutTransitionEmitter hands each new fold to the container held by the owner's current
 * callback.
 */
package app.window

import android.app.Activity
import android.view.animation.PathInterpolator
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

class LayoutUpdateCollector(
    private val owner: WindowInfoCollector,
    private val activity: Activity
) {
    /**
     * Suspends for as long as the upstream flow keeps emitting; cancelling the calling coroutine
     * stops collection.
     */
    suspend fun collectLayoutUpdates() {
        owner.windowInfoTracker.windowLayoutInfo(activity)
            .foldingFeature().distinctUntilChanged()
            .collect(LayoutTransitionEmitter(owner))
    }

    private fun Flow<WindowLayoutInfo>.foldingFeature(): Flow<FoldingFeature> {
        return FoldingFeatureFlow(this, owner)
    }
    
    private class LayoutTransitionEmitter(
        private val owner: WindowInfoCollector
    ) : FlowCollector<FoldingFeature> {
        override suspend fun emit(value: FoldingFeature) {
            // The callback is read on every emission, and when it is null the value is dropped. A
            // callback that is not a ContainerLayoutCallback makes the cast throw
            // ClassCastException.
            owner.callback?.let { callback ->
                val container = (callback as ContainerLayoutCallback).container
                container.foldingFeature = value
                
                // Animate the layout change
                TransitionManager.beginDelayedTransition(
                    container,
                    ChangeBounds().apply {
                        duration = 300L
                        interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
                    }
                )
                // Called after beginDelayedTransition so the transition captures the old bounds
                // first and animates to the new ones over 300 ms.
                container.requestLayout()
            }
        }
    }
    
    private class FoldingFeatureFlow(
        private val flow: Flow<WindowLayoutInfo>,
        private val owner: WindowInfoCollector
    ) : Flow<FoldingFeature> {
        
        override suspend fun collect(collector: FlowCollector<FoldingFeature>) {
            flow.collect(FoldingFeatureFilter(collector, owner))
        }
        
        private class FoldingFeatureFilter(
            private val collector: FlowCollector<FoldingFeature>,
            private val owner: WindowInfoCollector
        ) : FlowCollector<WindowLayoutInfo> {
            
            override suspend fun emit(value: WindowLayoutInfo) {
                var foldingFeature: FoldingFeature? = null
                
                for (feature in value.displayFeatures) {
                    if (feature is FoldingFeature) {
                        foldingFeature = feature
                        break
                    }
                }
                
                // A layout info without a fold emits nothing, so the container keeps its last
                // foldingFeature.
                if (foldingFeature != null) {
                    collector.emit(foldingFeature)
                }
            }
        }
    }
}
