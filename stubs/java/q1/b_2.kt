// Stands in for AndroidX Transition's ChangeBounds under its renamed name: c = duration, d = interpolator.
package q1

import android.animation.TimeInterpolator
import androidx.transition.ChangeBounds

class b_2 : ChangeBounds() {
    var c: Long
        get() = duration
        set(value) { duration = value }
    var d: TimeInterpolator?
        get() = interpolator
        set(value) { interpolator = value }
}
