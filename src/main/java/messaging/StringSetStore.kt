package messaging

import android.content.SharedPreferences

/** Strings kept in order and saved under [key] as one [separator]-terminated string. */
class StringSetStore(val preferences: SharedPreferences, val key: String, val separator: String) {
    val values = ArrayDeque<String>()
}
