// Stands in for RxAndroid 3's AndroidSchedulers under its renamed name: a = from(looper), b = mainThread.
package rt

import android.os.Looper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

object a_2 {
    @JvmStatic
    fun a(looper: Looper): Scheduler = AndroidSchedulers.from(looper)

    @JvmStatic
    fun b(): Scheduler = AndroidSchedulers.mainThread()
}
