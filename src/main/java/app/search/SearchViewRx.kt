/*
 * Exposes a SearchView's query changes and submissions as one Observable by installing a listener
 * that feeds a PublishSubject. This replaces any listener the view had.
 */
package app.search

import androidx.appcompat.widget.SearchView
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

fun SearchView.queryTextChanges(): Observable<String> {
    val subject = PublishSubject.create<String>()
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            subject.onNext(query)
            return true
        }
        override fun onQueryTextChange(newText: String): Boolean {
            subject.onNext(newText)
            return true
        }
    })
    // Both callbacks return true, marking the event handled. The listener is cleared on completion
    // of the subject, not on disposal of a subscriber.
    return subject
        .doOnComplete { setOnQueryTextListener(null) }
}
