/*
 * Runs a write transaction on a background Realm instance opened from the configuration and
 * reports the outcome through the notifier. The body runs between beginTransaction and
 * commitTransaction; any throwable is captured rather than propagated at once, and once the try
 * block is entered the instance is closed on every path. In async mode a success posts the success
 * callback, deferring it while the caller's realm is behind the committed version, and a failure
 * posts to the error emitter or throws. In sync mode only a failure is acted on, by rethrowing.
 */
package io.realm

import io.realm.exceptions.RealmException
import io.realm.internal.OsSharedRealm
import io.realm.internal.RealmNotifier
import app.realm.store.RealmEmitterCallback

open class i0_2(
    realm: j0_2,
    configuration: s0_2,
    transaction: j0_2.b_2,
    isAsync: Boolean,
    onSuccess: j0_2.b_2.b_3?,
    notifier: RealmNotifier,
    onError: j0_2.b_2.a_2?
) : Runnable {

    val realm: j0_2
    val transaction: j0_2.b_2
    val configuration: s0_2
    val onError: j0_2.b_2.a_2?
    val onSuccess: j0_2.b_2.b_3?
    val notifier: RealmNotifier
    val isAsync: Boolean

    override fun run() {
        // An interrupt before starting opens nothing and posts no callback.
        if (Thread.currentThread().isInterrupted) return

        val bgRealm = j0_2.m0(configuration)
        bgRealm.c()
        bgRealm.e.beginTransaction()

        var throwable: Throwable? = null
        var versionID: OsSharedRealm.a_2? = null

        try {
            transaction.f(bgRealm)

            // An interrupt after the body returns without committing; the finally block still
            // closes the instance, and no callback is posted.
            if (Thread.currentThread().isInterrupted) return
            bgRealm.c()

            bgRealm.e.commitTransaction()
            // The committed version is kept so it can be compared later with the caller realm's
            // version.
            versionID = bgRealm.e.getVersionID()
        } catch (e: Throwable) {
            throwable = e
        } finally {
            // The nested finally makes close() run even if the o() or b() step throws.
            try {
                if (bgRealm.o()) {
                    bgRealm.b()
                }
            } finally {
                bgRealm.close()
            }
        }

        val ex = throwable
        val v = versionID

        if (isAsync) {
            // versionID is set only after a successful commit, so a success and a captured
            // throwable never both apply.
            if (v != null && onSuccess != null) {
                notifier.post(Runnable {
                    if (realm.l()) {
                        (onSuccess as RealmEmitterCallback).a()
                    } else if (realm.e.getVersionID().compareTo(v) < 0) {
                        // When the caller's realm is still behind the committed version, the
                        // success callback is queued as a transaction callback on that realm's
                        // notifier instead of running now.
                        realm.e.realmNotifier.addTransactionCallback(Runnable {
                            (onSuccess as RealmEmitterCallback).a()
                        })
                    } else {
                        (onSuccess as RealmEmitterCallback).a()
                    }
                })
            } else if (ex != null) {
                notifier.post(Runnable {
                    // With no error callback, the failure is thrown as a RealmException on the
                    // notifier's thread.
                    if (onError == null) {
                        throw RealmException("Async transaction failed", ex)
                    } else {
                        val emitter = (onError as RealmEmitterCallback).emitter
                        emitter.onError(ex)
                    }
                })
            }
        } else if (ex != null) {
            throw RealmException("Async transaction failed", ex)
        }
    }

    init {
        this.realm = realm
        this.configuration = configuration
        this.transaction = transaction
        this.isAsync = isAsync
        this.onSuccess = onSuccess
        this.notifier = notifier
        this.onError = onError
    }
}
