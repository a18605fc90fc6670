package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AppSchedulers() : SchedulerProvider {


  /**
   * Calls b() on every request, while io reads the property b instead.
   */
  override fun main() = AndroidSchedulers.mainThread()

  override fun io() = Schedulers.io()
}
