package com.calnolix.calnolix.realm

import app.realm.store.RemoveListenerTask
import app.realm.store.TransactionExecutor
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.CompletableEmitter

class RealmQuerySubscriber(
    val cancelHolder: Ref.ObjectRef<Runnable?>,
    val emitter: CompletableEmitter
) : Function1<RealmQuery<*>, Unit> {

  override fun invoke(query: RealmQuery<*>) {
    // Register the change listener on the results and hand the task that undoes it to the holder
    val transactionExecutor = TransactionExecutor(query, emitter)
    val results = query.findAllAsync()
    results.b(transactionExecutor)

    // Assigned only after registration succeeds, so if query.findAllAsync() or results.b throws,
    // the holder keeps its previous value.
    cancelHolder.element = RemoveListenerTask(results, transactionExecutor, query, 1)
  }
}
