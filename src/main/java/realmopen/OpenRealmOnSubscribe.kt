package realmopen

import com.calnolix.calnolix.realm.RealmTransactionCallback
import io.realm.j0_2
import io.realm.s0_2
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

/**
 * Opens the realm of [config] asynchronously; RealmTransactionCallback keeps it with its thread
 * and completes the emitter, or fails it with the open error.
 */
class OpenRealmOnSubscribe(private val config: s0_2) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        j0_2.n0(config, RealmTransactionCallback(config, emitter))
    }
}
