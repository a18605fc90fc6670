/*
 * Adapts a TextWatcher to a PublishSubject of strings, mapping null text to an empty string. Each
 * edit emits twice, once from onTextChanged and once from afterTextChanged.
 */
package app.search

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.rxjava3.subjects.PublishSubject

class SearchTextWatcher(val subject: PublishSubject<String>): TextWatcher {
    override fun afterTextChanged(edit: Editable?) {
        subject.onNext(edit?.toString() ?: "")
    }
    override fun beforeTextChanged(query: CharSequence?, startIndex: Int, numCharOld: Int, numCharNew: Int) {
    }
    override fun onTextChanged(query: CharSequence?, startIndex: Int, numCharOld: Int, numCharNew: Int) {
        subject.onNext(query?.toString() ?: "")
    }
}
