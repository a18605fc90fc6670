// Stands in for the Firebase analytics connector under its renamed name (b = logEvent with origin).
package gn

import android.os.Bundle

interface a_2 {
    fun b(origin: String, name: String, params: Bundle)
}
