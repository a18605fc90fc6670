// Stands in for AndroidX Window's layout callback registry under its renamed name: nested b_2 is a
// registered callback whose c receives each new WindowLayoutInfo.
package androidx.window.layout

import androidx.core.util.Consumer

object o_2 {
    class b_2(@JvmField val c: Consumer<WindowLayoutInfo>)
}
