/*
 * Holds the latest pending string value and replays it to each new subscriber.
 */
package events

import app.api.ValueHolder
import io.reactivex.rxjava3.subjects.BehaviorSubject

object PendingValues : EventChannel(0) {
    val pendingValues: BehaviorSubject<ValueHolder<String>> = BehaviorSubject.create()
}
