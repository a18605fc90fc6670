package app.sharing

import org.json.JSONObject
import parcel.ParcelEntity

/** Turns a shared entity into JSON for [JsonConverter]. */
interface ParcelEntityEncoder : JsonConverter.Encoder {
    fun encode(entity: ParcelEntity): JSONObject?
}
