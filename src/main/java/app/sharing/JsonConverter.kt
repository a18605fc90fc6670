/*
 * Converts values into JSON-ready forms, recursing into containers. Null becomes JSONObject.NULL,
 * strings, booleans and the listed number types pass through, bundles become JSONObject, lists
 * become JSONArray, and entities are handed to the supplied encoder.
 */
package app.sharing

import org.json.JSONArray
import org.json.JSONObject
import parcel.ParcelBundle
import parcel.ParcelEntity
import parcel.ParcelItem

class JsonConverter {
    interface Encoder

    companion object {
        @JvmStatic
        fun wrap(`object`: Any?, encoder: Encoder?): Any? {
            var converted: JSONObject? = null
            if (`object` == null) {
                return JSONObject.NULL
            }
            if (`object` is String || `object` is Boolean || `object` is Double || `object` is Float || `object` is Int || `object` is Long) {
                return `object`
            }
            try {
                if (`object` is ParcelEntity) {
                    // The encoder must be a ParcelEntityEncoder or null; any other type throws
                    // inside the try, and the method returns null.
                    converted = (encoder as ParcelEntityEncoder?)?.encode(`object`)
                } else if (`object` is ParcelItem) {
                    val bundle: ParcelBundle = `object`
                    converted = JSONObject()
                    for (key in bundle.data.keys) {
                        converted.put(key, wrap(bundle.data[key], encoder))
                    }
                } else if (`object` is List<*>) {
                    val list = `object`
                    val array = JSONArray()
                    for (item in list) {
                        array.put(wrap(item, encoder))
                    }
                    return array
                }
            } catch (exc: Exception) {
                // any failure while converting yields null
                converted = null
            }
            // Types that match no branch, such as maps or Short values, fall through and return
            // null.
            return converted
        }
    }
}
