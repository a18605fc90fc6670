package app.store.callbacks

import com.calnolix.calnolix.modules.store.StoreInteractor
import io.reactivex.rxjava3.functions.Action

// Forwards a completion to the interactor's view; mode selects the callback
class StoreInteractorRunnable(val interactor: StoreInteractor,val mode:Int) : Action{
    override fun run() {
        // Any mode other than 0, 1 or 2 reports load started. With a null view the call is
        // dropped.
        when(mode){
            0 -> interactor.view?.onEmpty()
            1 -> interactor.view?.onLoadCompleted()
            2 -> interactor.view?.onRefresh()
            else -> interactor.view?.onLoadStarted()
        }
    }
}
