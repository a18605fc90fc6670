// Stands in for Crashlytics' analytics event logger under its renamed name (j = logEvent).
package mn

import android.os.Bundle

interface a_2 {
    fun j(name: String, parameters: Bundle)
}
