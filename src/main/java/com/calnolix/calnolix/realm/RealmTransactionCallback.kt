package com.calnolix.calnolix.realm

import io.realm.j0_2
import io.realm.s0_2
import io.reactivex.rxjava3.core.CompletableEmitter

class RealmTransactionCallback(val config: s0_2, val callback: CompletableEmitter) : j0_2.a_2() {
  override fun a(exception: Throwable) {
    callback.onError(exception)
  }

  override fun b(realm: j0_2) {
    // Joins config.c with the thread id, so one configuration opened on two threads gets two
    // separate map entries.
    val key = "${config.c}${Thread.currentThread().id}"

    // Keep the realm and its thread in the RealmStore map, keyed by the configuration and the thread id
    RealmStore.realmThreads[key] = Pair(realm, Thread.currentThread())
    callback.onComplete()
  }
}
