/*
 * Shares a signal stream that emits Unit to current subscribers only.
 */
package events

import io.reactivex.rxjava3.subjects.PublishSubject

object ResumeSignal : EventChannel(0) {
    val resumeSignal: PublishSubject<Unit> = PublishSubject.create()
}
