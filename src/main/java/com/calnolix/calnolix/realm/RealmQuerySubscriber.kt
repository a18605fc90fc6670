package com.calnolix.calnolix.realm

import app.carousel.DeferredTask
import app.realm.store.TransactionExecutor
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref
import qt.c_2

class RealmQuerySubscriber(
    val cancelHolder: Ref.ObjectRef<Runnable?>,
    val emitter: c_2
) : Function1<RealmQuery<*>, Unit> {

  override fun invoke(query: RealmQuery<*>) {
    // Register the change listener on the results and hand the task that undoes it to the holder
    val transactionExecutor = TransactionExecutor(query, emitter)
    val results = query.d()
    results.b(transactionExecutor)

    // Assigned only after registration succeeds, so if query.d() or results.b throws, the holder
    // keeps its previous value.
    cancelHolder.element = DeferredTask(results, transactionExecutor)
  }
}
