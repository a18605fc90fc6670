/*
 * An EditText that records the TextWatchers added through it, so clearTextWatchers can detach all
 * of them at once, and removeTextChangedListener keeps that record in step with the framework's
 * own list.
 */
package com.calnolix.calnolix.common.views.editText

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class BaseEditText(ctx: Context, attrs: AttributeSet) : AppCompatEditText(ctx, attrs) {
    private var watchers: MutableList<TextWatcher> = mutableListOf()

    /**
     * call to remove textWatchers.
     */
    fun clearTextWatchers(){
        // Calls super directly because the overridden remover would change watchers while forEach
        // is still iterating over it.
        watchers.forEach { super.removeTextChangedListener(it) }
        watchers.clear()
    }

    /**
     * @see AppCompatEditText#addTextChangedListener
     */
    override fun addTextChangedListener(watcher: TextWatcher) {
        // AppCompatEditText's constructor adds its own watcher before this class's fields are set.
        (watchers as MutableList<TextWatcher>?)?.add(watcher)
        super.addTextChangedListener(watcher)
    }

    /**
     * @see AppCompatEditText#removeTextChangedListener
     */
    override fun removeTextChangedListener(watcher: TextWatcher) {
        // Drops only the first matching entry, so a watcher added twice stays recorded once.
        val index = watchers.indexOf(watcher)
        if (index >= 0) {
            watchers.removeAt(index)
        }
        super.removeTextChangedListener(watcher)
    }
}
