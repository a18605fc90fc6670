package app.realm.store

import io.realm.j0_2

class RealmEmitterCallback(
    val emitter: qt.c_2,
    variant: Int
) : j0_2.b_2.b_3,
    j0_2.b_2.a_2,
    io.realm.mongodb.b_2.a_2<Any?> {

    override fun a() {
        (emitter as zt.d_2.a_2).a()
    }

    /**
     * Completes the emitter the same way as a(). The result is ignored.
     */
    override fun b(result: io.realm.mongodb.b_2.b_3<Any?>) {
        (emitter as zt.d_2.a_2).a()
    }
}
