package belrovex

import androidx.lifecycle.Observer

/** Observes the units editor's loading flag; the screen shows no change for it. */
object LogDateObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {}
}
