// Stand-in for bson's StrictCharacterStreamJsonWriter under its renamed name (b_2, state enum a_2):
// the served writer does the work; k/g/l/f/j are writeStartObject/Name/String/EndObject/Raw, and
// the value steps a (check state), b (before value), e (write), c (next state) write e's text raw.
package org.bson.json

import java.io.Writer

class b_2 private constructor(private val writer: StrictCharacterStreamJsonWriter) : StrictJsonWriter by writer {
    constructor(out: Writer, settings: StrictCharacterStreamJsonWriterSettings) :
        this(StrictCharacterStreamJsonWriter(out, settings))

    enum class a_2 { INITIAL, NAME, VALUE, DONE }

    fun k() = writeStartObject()
    fun g(name: String) = writeName(name)
    fun l(value: String) = writeString(value)
    fun f() = writeEndObject()
    fun j(value: String) = writeRaw(value)

    fun a(state: a_2) {}
    fun b() {}
    fun e(value: String) = writeRaw(value)
    fun c() {}
}
