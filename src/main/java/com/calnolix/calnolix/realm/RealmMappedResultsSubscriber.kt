package com.calnolix.calnolix.realm

import app.realm.store.NotifyListenerTask
import app.realm.store.ResultsMapper
import com.calnolix.calnolix.models.EntityMapper
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.x0_2
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.SingleEmitter

public class RealmMappedResultsSubscriber(
    val cancelHolder: Ref.ObjectRef<Runnable?>,
    val mapper: EntityMapper<x0_2, *>,
    val emitter: SingleEmitter<Any?>
) : Function1<RealmQuery<*>, Unit> {

  /**
   * Registers mappedMapper on the result of query.findFirstAsync(), then leaves the task that
   * undoes it in cancelHolder, which is assigned last.
   */
  override fun invoke(query: RealmQuery<*>) {
    val mappedMapper = ResultsMapper(query, mapper, emitter)
    val results = query.findFirstAsync() as x0_2
    RealmObject.addChangeListener(results, mappedMapper)
    cancelHolder.element = NotifyListenerTask(results, mappedMapper, query, 1)
  }
}
