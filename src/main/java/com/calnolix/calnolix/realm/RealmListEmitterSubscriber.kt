package com.calnolix.calnolix.realm

import app.realm.store.RemoveListenerTask
import app.realm.store.ResultsEmitter
import io.realm.RealmQuery
import io.realm.x0_2
import kotlin.jvm.internal.Ref
import qt.r_2

public class RealmListEmitterSubscriber(
    val cancelHolder: Ref.ObjectRef<Runnable?>,
    val listener: RealmStore.QueryBuilder<x0_2>,
    val emitter: r_2<List<x0_2>>
) : Function1<RealmQuery<*>, Unit> {

  override fun invoke(query: RealmQuery<*>) {
    // Register the change listener on the results and hand the task that undoes it to the holder
    val listToListMapper = ResultsEmitter(query, listener, emitter, 0)
    val results = query.d()
    results.b(listToListMapper)

    // Assigned last, so if query.d() or the registration throws, cancelHolder keeps whatever it
    // held before this call.
    cancelHolder.element = RemoveListenerTask(results, listToListMapper, query, 1)
  }
}
