/*
 * Copies each key of the JSON object into the given Bundle as a string, then returns that same
 * Bundle.
 */
package app.search

import android.os.Bundle
import org.json.JSONObject

class JsonToBundleLambda(private val source: JSONObject, private val target: Bundle) : () -> Bundle {
    override fun invoke(): Bundle {
        for (key in source.keys()) {
            target.putString(key, source.getString(key))
        }

        return target
    }
}
