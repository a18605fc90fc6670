/*
 * Handles a change notification by running SuccessOnLoggedOut against the query's realm inside one
 * write transaction, then closing that realm. Nothing runs while query.realm.l() is true. If the
 * transaction throws, realm.b() is called when realm.o() is true, otherwise an error is logged,
 * and the realm is closed before the exception is rethrown.
 */
package app.realm.store

import io.realm.RealmQuery
import io.realm.d1_2
import io.realm.exceptions.RealmException
import io.realm.log.RealmLog
import io.realm.r0_2
import io.realm.x0_2
import io.reactivex.rxjava3.core.CompletableEmitter
import transactions.SuccessOnLoggedOut

class TransactionExecutor(
        @JvmField val query: RealmQuery<*>,
        @JvmField val emitter: CompletableEmitter
) : r0_2<d1_2<x0_2>> {
    override fun a(t: d1_2<x0_2>) {
        if (!query.realm.l()) {
            val realm = query.realm
            val transaction = SuccessOnLoggedOut(t, emitter)
            realm.c()
            // The check comes before beginTransaction, so its exception leaves no transaction to
            // cancel.
            if ((realm.e.capabilities as su.a_2).c() && !realm.c.p) {
                throw RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.")
            }
            realm.c()
            realm.e.beginTransaction()
            try {
                transaction.execute(realm)
                realm.c()
                realm.e.commitTransaction()
            } catch (e: Throwable) {
                if (realm.o()) {
                    realm.b()
                } else {
                    RealmLog.e("Could not cancel transaction, not currently in a transaction.")
                }
                query.realm.close()
                // Rethrowing keeps the failure visible to the caller.
                throw e
            }
            // Reached only after a successful commit; the failure path closes before rethrowing.
            query.realm.close()
        }
    }
}
