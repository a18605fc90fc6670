package app.realm.store

import android.os.Handler
import com.calnolix.calnolix.realm.RealmSortedResultsSubscriber
import com.calnolix.calnolix.realm.RealmStore
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

class QueryOnSubscribe(
        @JvmField val store: RealmStore,
        @JvmField val worker: RealmStore.QueryBuilder<*>,
        @JvmField val emitInitial: Boolean
) : SingleOnSubscribe<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        // A logged-out store fails the subscriber with LoggedOutError and never starts a query.
        if (!store.isLoggedIn()) {
            emitter.onError(RealmStoreError.LoggedOutError)
        } else {
            val onClose = Ref.ObjectRef<Runnable?>()
            // The close callback is shared with the subscriber through this ref and starts as
            // Emission, so disposal always has something to post.
            onClose.element = Emission
            val handler: Handler = worker.queryOnLooper(RealmSortedResultsSubscriber(onClose, emitInitial, emitter))
            // On disposal, the close callback is posted to the handler of the query's looper.
            DisposableHelper.set(emitter as AtomicReference<Disposable>, Disposable.fromAction(HandlerPoster(handler, onClose, 0)))
        }
    }
}
