/*
 * Handles a client-reset-required sync error. It pushes true into RealmStore.loginState, takes a
 * copy of the registered realm and thread pairs, and closes each realm in turn. It then passes
 * that copy and the error on to DeferredActionRunnable.
 */
package app.realm.store

import app.deeplink.EmbeddedClickListener
import app.garmefen.GarmeFenErrorHandler
import app.search.DeferredActionRunnable
import com.calnolix.calnolix.realm.RealmStore
import io.realm.mongodb.sync.ClientResetRequiredError
import io.realm.mongodb.sync.SyncSession
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.completable.CompletableConcatIterable
import io.reactivex.rxjava3.internal.operators.completable.CompletableDelay

object ClientResetHandler : SyncSession.b_2 {

    override fun a(
      session: SyncSession,
      error: ClientResetRequiredError
    ) {
        RealmStore.run { loginState.onNext(true) }
        val realmThreads = RealmStore.realmThreads.values.toMutableList()
        // One close operation per realm and the thread it belongs to
        val closeOperations = realmThreads.map { (realm, thread) ->
            io.reactivex.rxjava3.core.Completable.fromAction(EmbeddedClickListener(thread, realm))
        }
        // Concatenation closes the realms one at a time. The delay holds back completion by five
        // seconds, but with delayError false an error reaches the error handler without it.
        RealmStore.staticDisposables
          .add(CompletableDelay(CompletableConcatIterable(closeOperations), 5L, TimeUnit.SECONDS, Schedulers.computation(), false)
            .subscribe(DeferredActionRunnable(realmThreads, error), GarmeFenErrorHandler.REPORT_ERROR_A))
    }
}
