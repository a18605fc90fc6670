/*
 * Bridges a Realm query run on its looper into an RxJava Single. The subscriber maps and emits the
 * result, and the emitter's disposable posts teardown back through the query's handler.
 */
package realmmap

import android.os.Handler
import app.api.ValueHolder
import app.realm.store.Emission
import app.realm.store.HandlerPoster
import app.realm.store.RealmStoreError
import com.calnolix.calnolix.models.EntityMapper
import com.calnolix.calnolix.realm.RealmMappedResultsSubscriber
import com.calnolix.calnolix.realm.RealmStore
import io.realm.x0_2
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * Emits the query's first object mapped to its model (an empty holder when nothing matches). A
 * logged-out store fails with LoggedOutError; disposal removes the listener on the query's looper.
 */
class MappedQueryOnSubscribe<T : x0_2, M>(
    private val store: RealmStore,
    private val builder: RealmStore.QueryBuilder<T>,
    private val mapper: EntityMapper<T, M>
) : SingleOnSubscribe<ValueHolder<M>> {

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<ValueHolder<M>>) {
        // This check runs before any query starts, so a logged-out store starts no query.
        if (!store.isLoggedIn()) {
            emitter.onError(RealmStoreError.LoggedOutError)
            return
        }
        // Shared by the subscriber and the disposal action so both see the same runnable. It
        // starts as Emission.
        val onClose = Ref.ObjectRef<Runnable?>()
        onClose.element = Emission
        val handler: Handler = builder.queryOnLooper(
            RealmMappedResultsSubscriber(onClose, mapper as EntityMapper<x0_2, *>, emitter as SingleEmitter<Any?>))
        // Setting this disposable on the emitter ties disposal to posting a HandlerPoster onto the
        // query's handler.
        DisposableHelper.set(emitter as AtomicReference<Disposable>, Disposable.fromAction(HandlerPoster(handler, onClose, 3)))
    }
}
