// Stands in for AndroidX Transition's TransitionManager under its renamed name (a = beginDelayedTransition).
package q1

import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

object l_2 {
    @JvmStatic fun a(sceneRoot: ViewGroup, transition: Transition?) = TransitionManager.beginDelayedTransition(sceneRoot, transition)
}
