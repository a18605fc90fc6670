/*
 * Routes LiveData updates for the camera screen by the integer chosen at construction. 0 applies
 * the header state, 1 to 3 set the icons of the picker, capture and flash image views, and any
 * other value turns a FlashConfig into a flash-mode selector submitted to the camera. Each branch
 * casts its input, so an observer attached to the wrong stream throws ClassCastException.
 */
package app.pelnetec

import android.widget.ImageView
import androidx.lifecycle.Observer
import app.mvp.ComponentModels
import app.tasks.TaskRegistry
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.pelneTec.PelneTecFragment
import com.calnolix.calnolix.modules.pelneTec.state.PelneTecStateModel

class PelneTecObserver(
    private val fragment: PelneTecFragment,
    private val observer: Int,
) : Observer<Any> {

    override fun onChanged(any: Any) {
        when (observer) {
            0 -> {
                any as ComponentModels.TitledButtonPair
                fragment.applyHeaderState(any)
            }
            1 -> {
                any as ComponentModels.ButtonModel
                // A null icon leaves the current image unchanged; otherwise it is converted to an
                // Int and used as a drawable resource id. requireView throws if the fragment has
                // no view yet.
                any.icon?.let { uri ->
                    fragment.requireView()
                        .findViewById<ImageView>(R.id.imagePickerImageView)
                        .setImageResource(uri.toInt())
                }
            }
            2 -> {
                any as ComponentModels.ButtonModel
                any.icon?.let { uri ->
                    fragment.requireView()
                        .findViewById<ImageView>(R.id.captureImageView)
                        .setImageResource(uri.toInt())
                }
            }
            3 -> {
                any as ComponentModels.ButtonModel
                any.icon?.let { uri ->
                    fragment.requireView()
                        .findViewById<ImageView>(R.id.flashImageView)
                        .setImageResource(uri.toInt())
                }
            }
            else -> {
                any as PelneTecStateModel.FlashConfig
                // This when must cover every FlashConfig value to yield a selector, so a new value
                // needs a branch here.
                val flashMode: (Iterable<hs.b_2>) -> hs.b_2 = when (any) {
                    PelneTecStateModel.FlashConfig.ON -> {
                        ts.h_2(hs.b_2.d_2.a)
                    }
                    PelneTecStateModel.FlashConfig.OFF -> {
                        ts.h_2(hs.b_2.c_2.a)
                    }
                    PelneTecStateModel.FlashConfig.AUTO -> {
                        ts.h_2(hs.b_2.a_2.a)
                    }
                }
                // The chosen flash mode is applied to the camera on its task thread.
                fragment.backgroundTasks?.let {
                    // Runs only when backgroundTasks is set; otherwise the flash change is dropped
                    // and not retried later.
                    it.e.a()
                    it.registry.submit(TaskRegistry.Task(false, ur.g_2(it.b, zr.b_2(flashMode))))
                }
            }
        }
    }
}
