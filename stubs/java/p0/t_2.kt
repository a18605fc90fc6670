// Stands in for AndroidX Core's ViewCompat under its renamed name (nested h_2.s = setElevation).
package p0

import android.view.View
import androidx.core.view.ViewCompat

object t_2 {
    object h_2 {
        @JvmStatic fun s(view: View, elevation: Float) = ViewCompat.setElevation(view, elevation)
    }
}
