package com.calnolix.calnolix.realm

import app.realm.store.RemoveListenerTask
import app.realm.store.ResultsEmitter
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.ObservableEmitter

public class RealmListEmitterSubscriber(
    val cancelHolder: Ref.ObjectRef<Runnable?>,
    val listener: RealmStore.QueryBuilder<*>,
    val emitter: ObservableEmitter<Any?>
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
