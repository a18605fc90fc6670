/*
 * Completes the wrapped CompletableEmitter from either callback method, whatever result b
 * receives.
 */
package app.realm.store

import io.realm.j0_2
import io.reactivex.rxjava3.core.CompletableEmitter

class RealmEmitterCallback(
    val emitter: CompletableEmitter,
    variant: Int
) : j0_2.b_2.b_3,
    j0_2.b_2.a_2,
    io.realm.mongodb.b_2.a_2<Any?> {

    override fun a() {
        emitter.onComplete()
    }

    override fun b(result: io.realm.mongodb.b_2.b_3<Any?>) {
        emitter.onComplete()
    }
}
