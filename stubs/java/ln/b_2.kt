// Stands in for Crashlytics' analytics breadcrumb hooks under renamed names: b_2 a breadcrumb source
// (x = register the handler), a_2 the handler that receives analytics events (z).
package ln

import android.os.Bundle

interface a_2 {
    fun z(name: String, parameters: Bundle)
}

interface b_2 {
    fun x(receiver: a_2)
}
