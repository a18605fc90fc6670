package app.promocode

import android.util.Log
import androidx.lifecycle.Observer

/** Notes each problem found with an entered promo code in the log; the screen shows it in its alert. */
class PromoCodeErrorObserver private constructor() : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != null) Log.i("PromoCodeEntry", value.toString())
    }

    companion object {
        val INSTANCE = PromoCodeErrorObserver()
    }
}
