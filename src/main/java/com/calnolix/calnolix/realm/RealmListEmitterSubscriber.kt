package com.calnolix.calnolix.realm

import app.realm.store.RemoveListenerTask
import app.realm.store.ResultsEmitter
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref
import qt.r_2

public class RealmListEmitterSubscriber(
    val cancelHolder: Ref.ObjectRef<Runnable?>,
    val listener: RealmStore.QueryBuilder<*>,
    val emitter: r_2<Any?>
) : Function1<RealmQuery<*>, Unit> {

  override fun invoke(query: RealmQuery<*>) {
    // Register the change listener on the results and hand the task that undoes it to the holder
    val listToListMapper = ResultsEmitter(query, listener, emitter, 0)
    val results = query.findAllAsync()
    results.b(listToListMapper)

    // Assigned last, so if query.findAllAsync() or the registration throws, cancelHolder keeps
    // whatever it held before this call.
    cancelHolder.element = RemoveListenerTask(results, listToListMapper, query, 1)
  }
}
