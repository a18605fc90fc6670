package com.calnolix.calnolix.realm

import androidx.appcompat.widget.q_2
import app.realm.store.NotifyListenerTask
import app.realm.store.ResultsMapper
import com.calnolix.calnolix.models.EntityMapper
import io.realm.RealmQuery
import io.realm.x0_2
import kotlin.jvm.internal.Ref
import qt.z_2

public class RealmMappedResultsSubscriber(
    val cancelHolder: Ref.ObjectRef<Runnable?>,
    val mapper: EntityMapper,
    val emitter: z_2<*>
) : Function1<RealmQuery<*>, Unit> {

  /**
   * Registers mappedMapper on the result of query.e(), then leaves the task that undoes it in
   * cancelHolder, which is assigned last.
   */
  override fun invoke(query: RealmQuery<*>) {
    val mappedMapper = ResultsMapper(query, mapper, emitter)
    val results = query.e() as x0_2
    q_2.b(results, mappedMapper)
    cancelHolder.element = NotifyListenerTask(results, mappedMapper, query, 1)
  }
}
