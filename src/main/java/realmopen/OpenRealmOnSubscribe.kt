package realmopen

import com.calnolix.calnolix.realm.RealmTransactionCallback
import io.realm.j0_2
import io.realm.s0_2

/**
 * Opens the realm of [config] asynchronously; RealmTransactionCallback keeps it with its thread
 * and completes the emitter, or fails it with the open error.
 */
class OpenRealmOnSubscribe(private val config: s0_2) : qt.e_2 {
    override fun c(emitter: qt.c_2) {
        j0_2.n0(config, RealmTransactionCallback(config, emitter))
    }
}
