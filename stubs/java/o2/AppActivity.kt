// Stands in for the account-authenticator library's activity base (renamed o2, h_2 under its other
// name): an AppCompatActivity that holds the result bundle (b) handed back to the account manager
// and the account owner store (c).
package o2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class AppActivity : AppCompatActivity() {
    @JvmField val b: Bundle = Bundle()
    @JvmField val c: Lazy<g_2> = lazy { g_2(applicationContext) }
}

typealias h_2 = AppActivity
