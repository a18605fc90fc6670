/*
 * Routes an Rx emission to the interactor's current view, picked by the fixed position: 0 passes a
 * loading flag, 1 to 3 pass load, save and delete errors, and any other position passes an upload
 * error.
 */
package zenvodex

import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexInteractor
import io.reactivex.rxjava3.functions.Consumer

class ZenvoDexInteractorConsumer(
    private val interactor: ZenvoDexInteractor,
    private val position: Int
) : Consumer<Any> {
    override fun accept(value: Any?) {
        when (position) {
            // Nothing is delivered while view is null, and a value of the wrong type for the
            // position throws ClassCastException.
            0 -> interactor.view?.setLoading(value as Boolean)
            1 -> interactor.view?.onLoadFailed(value as Throwable)
            2 -> interactor.view?.onSaveFailed(value as Throwable)
            3 -> interactor.view?.onDeleteFailed(value as Throwable)
            else -> interactor.view?.onUploadFailed(value as Throwable)
        }
    }
}
