package app.realm.store

import android.os.Handler
import com.calnolix.calnolix.realm.RealmSortedResultsSubscriber
import com.calnolix.calnolix.realm.RealmStore
import kotlin.jvm.internal.Ref
import qt.b0_2
import qt.z_2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

class QueryOnSubscribe(
        @JvmField val store: RealmStore,
        @JvmField val worker: RealmStore.QueryBuilder<*>,
        @JvmField val emitInitial: Boolean
) : b0_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun a(emitter: z_2<Any?>) {
        // A logged-out store fails the subscriber with LoggedOutError and never starts a query.
        if (!store.isLoggedIn()) {
            (emitter as eu.a_2.a_3<Any?>).a(RealmStoreError.LoggedOutError)
        } else {
            val onClose = Ref.ObjectRef<Runnable?>()
            // The close callback is shared with the subscriber through this ref and starts as
            // Emission, so disposal always has something to post.
            onClose.element = Emission
            val handler: Handler = worker.queryOnLooper(RealmSortedResultsSubscriber(onClose, emitInitial, emitter))
            // On disposal, the close callback is posted to the handler of the query's looper.
            DisposableHelper.set(emitter as eu.a_2.a_3<Any?>, Disposable.fromAction(HandlerPoster(handler, onClose, 0)))
        }
    }
}
