/*
 * Bridges RealmStore queries into RxJava Single, Completable and Observable sources. Each
 * subscribe path fails with LoggedOutError when the store is not logged in. Otherwise it creates a
 * Ref preset to Emission and passes it to a query subscriber that queryOnLooper runs. It then
 * installs a HandlerPoster, built from the returned Handler and the same Ref, as the emitter's
 * disposable, so disposing the stream runs that poster.
 */
package app.realm.store

import android.os.Handler
import com.calnolix.calnolix.realm.RealmListEmitterSubscriber
import com.calnolix.calnolix.realm.RealmListQuerySubscriber
import com.calnolix.calnolix.realm.RealmQuerySubscriber
import com.calnolix.calnolix.realm.RealmSingleEmitterSubscriber
import com.calnolix.calnolix.realm.RealmStore
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.atomic.AtomicReference

class RealmEmitter(
    private val realm: RealmStore,
    private val queryBuilder: RealmStore.QueryBuilder<*>,
    private val variant: Int
) : CompletableOnSubscribe, ObservableOnSubscribe<Any?>, SingleOnSubscribe<Any?> {

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        if (!realm.isLoggedIn()) {
            emitter.onError(RealmStoreError.LoggedOutError)
        } else {
            // One Ref instance goes to both the subscriber and the HandlerPoster, so both see the
            // same Runnable slot.
            val onClose = Ref.ObjectRef<Runnable?>()
            onClose.element = Emission
            val handler: Handler = queryBuilder.queryOnLooper(RealmListQuerySubscriber(onClose, queryBuilder, emitter))
            val closeAction = HandlerPoster(handler, onClose, 4)
            // The cast relies on the emitter also being an AtomicReference<Disposable>, as
            // RxJava's create emitters are. DisposableHelper.set disposes any previous disposable.
            // If the emitter is already disposed, the new one is disposed at once, which runs
            // closeAction immediately.
            DisposableHelper.set(emitter as AtomicReference<Disposable>, Disposable.fromAction(closeAction))
        }
    }

    /**
     * The Completable path uses RealmQuerySubscriber, which receives only the Ref and the emitter,
     * not the query builder.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        if (!realm.isLoggedIn()) {
            emitter.onError(RealmStoreError.LoggedOutError)
        } else {
            val onClose = Ref.ObjectRef<Runnable?>()
            onClose.element = Emission
            val handler: Handler = queryBuilder.queryOnLooper(RealmQuerySubscriber(onClose, emitter))
            val closeAction = HandlerPoster(handler, onClose, 2)
            DisposableHelper.set(emitter as AtomicReference<Disposable>, Disposable.fromAction(closeAction))
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // Variant 1 emits updates. Any other variant emits changes and starts the ref at
        // Emission rather than NO_OP.
        when (variant) {
            // Variant 1 hands the emitter to RealmSingleEmitterSubscriber, and every other variant
            // uses RealmListEmitterSubscriber. Both branches otherwise share the same login check
            // and disposal wiring.
            1 -> {
                if (!realm.isLoggedIn()) {
                    emitter.onError(RealmStoreError.LoggedOutError)
                } else {
                    val onClose = Ref.ObjectRef<Runnable?>()
                    onClose.element = Emission
                    val handler: Handler = queryBuilder.queryOnLooper(RealmSingleEmitterSubscriber(onClose, queryBuilder, emitter))
                    val closeAction = HandlerPoster(handler, onClose, 1)
                    DisposableHelper.set(emitter as AtomicReference<Disposable>, Disposable.fromAction(closeAction))
                }
            }
            else -> {
                if (!realm.isLoggedIn()) {
                    emitter.onError(RealmStoreError.LoggedOutError)
                } else {
                    val onClose = Ref.ObjectRef<Runnable?>()
                    onClose.element = Emission
                    val handler: Handler = queryBuilder.queryOnLooper(RealmListEmitterSubscriber(onClose, queryBuilder, emitter))
                    val closeAction = HandlerPoster(handler, onClose, 5)
                    DisposableHelper.set(emitter as AtomicReference<Disposable>, Disposable.fromAction(closeAction))
                }
            }
        }
    }
}
