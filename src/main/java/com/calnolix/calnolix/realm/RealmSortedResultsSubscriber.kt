package com.calnolix.calnolix.realm

import app.realm.store.FirstResultListener
import app.realm.store.NotifyListenerTask
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.x0_2
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.SingleEmitter

public class RealmSortedResultsSubscriber(
    val cancelHolder: Ref.ObjectRef<Runnable?>,
    val ascending: Boolean,
    val emitter: SingleEmitter<Any?>
) : Function1<RealmQuery<*>, Unit> {

  override fun invoke(query: RealmQuery<*>) {
    // Register the change listener on the result and hand the task that undoes it to the holder
    val listToItemMapper = FirstResultListener(query, ascending, emitter)
    // The cast throws ClassCastException if query.findFirstAsync() returns any other type, and then
    // no listener is registered and the holder is unchanged.
    val results = query.findFirstAsync() as x0_2
    RealmObject.addChangeListener(results, listToItemMapper)
    cancelHolder.element = NotifyListenerTask(results, listToItemMapper, query, 0)
  }
}
