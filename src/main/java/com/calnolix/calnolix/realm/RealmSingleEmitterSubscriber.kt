package com.calnolix.calnolix.realm

import app.realm.store.NotifyListenerTask
import app.realm.store.ResultsEmitter
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.x0_2
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.ObservableEmitter

public class RealmSingleEmitterSubscriber(
    val cancelHolder: Ref.ObjectRef<Runnable?>,
    val listener: RealmStore.QueryBuilder<*>,
    val emitter: ObservableEmitter<Any?>
) : Function1<RealmQuery<*>, Unit> {

  override fun invoke(query: RealmQuery<*>) {
    // Register the change listener on the result and hand the task that undoes it to the holder
    val listToListItemMapper = ResultsEmitter(query, listener, emitter, 1)
    // A result of any other type throws ClassCastException here, before registration, so
    // cancelHolder is left as it was.
    val results = query.findFirstAsync() as x0_2
    RealmObject.addChangeListener(results, listToListItemMapper)

    cancelHolder.element = NotifyListenerTask(results, listToListItemMapper, query, 2)
  }
}
