package converter

import org.bson.json.StrictJsonWriter

/** The JSON writer that BSON values are encoded into. */
typealias BsonWriter = StrictJsonWriter
