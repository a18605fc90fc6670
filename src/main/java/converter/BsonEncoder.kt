package converter

import org.bson.json.Converter
import org.bson.json.StrictJsonWriter

/** Writes one BSON value as JSON; usable as a converter of bson's JsonWriterSettings. */
interface BsonEncoder : Converter<Any?> {
    fun encodeBson(value: Any?, writer: BsonWriter)

    override fun convert(value: Any?, writer: StrictJsonWriter) = encodeBson(value, writer)
}
