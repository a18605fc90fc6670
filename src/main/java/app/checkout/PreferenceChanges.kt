/*
 * Turns writes of one shared preference into an Observable stream. Each subscriber registers its
 * own change listener, which re-reads the key's value through PreferenceStore on every change.
 */
package app.checkout

import android.content.Context
import android.content.SharedPreferences
import app.api.ValueHolder
import app.prefs.PreferenceStore
import com.calnolix.calnolix.RootApp
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Emits a preference's value each time it is written, until the subscription ends. */
class PreferenceChanges<T>(private val key: PreferenceStore.PreferenceKey<T>) : ObservableOnSubscribe<ValueHolder<T>> {
    override fun subscribe(emitter: ObservableEmitter<ValueHolder<T>>) {
        val prefs = RootApp.shared.getSharedPreferences("com.calnolix.calnolix.PREFERENCES", Context.MODE_PRIVATE)
        // Writes to other keys emit nothing, and nothing is emitted at subscribe time, only on
        // later writes.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key.key) emitter.onNext(ValueHolder(PreferenceStore.getValue(key)))
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Disposing the stream unregisters the listener, so a dead subscriber gets no more
        // changes.
        emitter.setCancellable { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
