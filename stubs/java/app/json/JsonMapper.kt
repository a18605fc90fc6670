// Stands in for Gson under the renamed names that PreferenceStore uses: parse reads JSON text,
// newWriter wraps a Writer, writeElement and writeValue write a tree or an object.
package app.json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonWriter
import java.io.Writer
import java.lang.reflect.Type

typealias JsonNullValue = com.google.gson.JsonNull

class JsonMapper {
    private val gson = Gson()

    fun <T> parse(json: String?, type: Class<T>): T? = json?.let { gson.fromJson(it, type) }

    fun newWriter(writer: Writer): JsonWriter = gson.newJsonWriter(writer)

    fun writeElement(element: JsonElement, writer: JsonWriter) = gson.toJson(element, writer)

    fun writeValue(value: Any, type: Type, writer: JsonWriter) = gson.toJson(value, type, writer)
}
