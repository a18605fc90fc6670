package sdkutil

import org.json.JSONArray

object JsonUtils {
    /** The array's entries as strings, in order. */
    @JvmStatic
    fun toStringList(array: JSONArray): List<String> = (0 until array.length()).map { array.getString(it) }
}
