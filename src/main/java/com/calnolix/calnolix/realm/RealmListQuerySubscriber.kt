package com.calnolix.calnolix.realm

import app.realm.store.RemoveListenerTask
import app.realm.store.ResultsMapper
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.SingleEmitter

public class RealmListQuerySubscriber(
    val cancelHolder: Ref.ObjectRef<Runnable?>,
    val listener: RealmStore.QueryBuilder<*>,
    val emitter: SingleEmitter<Any?>
) : Function1<RealmQuery<*>, Unit> {

  override fun invoke(query: RealmQuery<*>) {
    // Register the change listener on the results and hand the task that undoes it to the holder
    val listToListMapper = ResultsMapper(query, listener, emitter)
    // The same results object is used to register and to build the cancel task, so cancelling
    // detaches from the object that was listened to.
    val results = query.findAllAsync()
    results.b(listToListMapper)

    cancelHolder.element = RemoveListenerTask(results, listToListMapper, query, 0)
  }
}
