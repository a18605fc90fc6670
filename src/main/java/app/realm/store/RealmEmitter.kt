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

/**
 * Each emitter type starts a query on the query looper and ties disposal to a HandlerCloseAction.
 * Every path checks login first.
 */
class RealmEmitter(
    private val realm: RealmStore,
    private val queryBuilder: RealmStore.QueryBuilder<*>,
    private val variant: Int
) : qt.e_2, qt.s_2<Any?>, qt.b0_2<Any?> {

    override fun a(emitter: qt.z_2<Any?>) {
        // When logged out, the emitter fails at once with LoggedOutError and no query is started.
        if (!realm.isLoggedIn()) {
            (emitter as eu.a_2.a_3<Any?>).a(RealmStoreError.LoggedOutError)
        } else {
            // The ref starts as a no-op. The task gets the same ref and can replace the action.
            val onClose = Ref.ObjectRef<Runnable?>()
            onClose.element = Emission
            val handler: Handler = queryBuilder.queryOnLooper(RealmListQuerySubscriber(onClose, queryBuilder, emitter))
            // The close action shares the handler and the same ref, so disposal sees whatever
            // action the ref holds by then.
            val closeAction = HandlerPoster(handler, onClose, 4)
            DisposableHelper.set(emitter as eu.a_2.a_3<Any?>, Disposable.fromAction(closeAction))
        }
    }

    override fun c(emitter: qt.c_2) {
        if (!realm.isLoggedIn()) {
            (emitter as zt.d_2.a_2).b(RealmStoreError.LoggedOutError)
        } else {
            val onClose = Ref.ObjectRef<Runnable?>()
            onClose.element = Emission
            val handler: Handler = queryBuilder.queryOnLooper(RealmQuerySubscriber(onClose, emitter))
            val closeAction = HandlerPoster(handler, onClose, 2)
            DisposableHelper.set(emitter as zt.d_2.a_2, Disposable.fromAction(closeAction))
        }
    }

    override fun d(emitter: qt.r_2<Any?>) {
        // Variant 1 emits updates. Any other variant emits changes and starts the ref at
        // Emission rather than NO_OP.
        when (variant) {
            1 -> {
                if (!realm.isLoggedIn()) {
                    (emitter as du.a0_2.a_2<Any?>).b(RealmStoreError.LoggedOutError)
                } else {
                    val onClose = Ref.ObjectRef<Runnable?>()
                    onClose.element = Emission
                    val handler: Handler = queryBuilder.queryOnLooper(RealmSingleEmitterSubscriber(onClose, queryBuilder, emitter))
                    val closeAction = HandlerPoster(handler, onClose, 1)
                    DisposableHelper.set(emitter as du.a0_2.a_2<Any?>, Disposable.fromAction(closeAction))
                }
            }
            else -> {
                if (!realm.isLoggedIn()) {
                    (emitter as du.a0_2.a_2<Any?>).b(RealmStoreError.LoggedOutError)
                } else {
                    val onClose = Ref.ObjectRef<Runnable?>()
                    onClose.element = Emission
                    val handler: Handler = queryBuilder.queryOnLooper(RealmListEmitterSubscriber(onClose, queryBuilder, emitter))
                    val closeAction = HandlerPoster(handler, onClose, 5)
                    DisposableHelper.set(emitter as du.a0_2.a_2<Any?>, Disposable.fromAction(closeAction))
                }
            }
        }
    }
}
