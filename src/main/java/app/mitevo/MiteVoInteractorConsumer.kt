/*
 * Lets one Consumer class serve several RxJava callbacks of MiteVoInteractor, with each instance
 * fixed to one callback by its type code. Results go to the interactor's view, so they are dropped
 * while no view is attached.
 */
package app.mitevo

import app.api.ValueHolder
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.miteVo.MiteVoInteractor
import io.reactivex.rxjava3.functions.Consumer

/** Forwards interactor stream results to its listener; [type] selects the callback. */
class MiteVoInteractorConsumer(
  private val interactor: MiteVoInteractor,
  private val type: Int
) : Consumer<Any?> {
  override fun accept(value: Any?) {
    // Code 0 expects a ValueHolder around a possibly null UserModel and passes on only its fitness
    // profile. Code 1 is a save error, and any other code is a load error. A value of the wrong
    // class makes the cast throw.
    when (type) {
      0 -> {
        val result = value as ValueHolder<*>
        interactor.view?.let {
          val user = result.value as UserModel?
          it.onProfileLoaded(user?.fitnessProfile)
        }
      }
      1 -> {
        val error = value as Throwable
        interactor.view?.onSaveFailed(error)
      }
      else -> {
        val error = value as Throwable
        interactor.view?.onLoadFailed(error)
      }
    }
  }
}
