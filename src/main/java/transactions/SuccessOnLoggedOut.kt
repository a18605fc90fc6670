package transactions

import android.os.Handler
import android.os.Looper
import io.realm.d1_2
import io.realm.j0_2
import io.realm.x0_2
import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * The delete transaction of a query: removes every object of [results], then completes [emitter]
 * once the transaction has been committed (posted to this looper, or at once without one).
 */
class SuccessOnLoggedOut(private val results: d1_2<x0_2>, private val emitter: CompletableEmitter) {
    fun execute(realm: j0_2) {
        results.deleteAllFromRealm()
        val looper = Looper.myLooper()
        if (looper == null) emitter.onComplete() else Handler(looper).post { emitter.onComplete() }
    }
}
