package jsengine

import jsruntime.EvalContext

/**
 * A value of the small script engine that evaluates configured expressions.
 */
abstract class JsValue {
    open fun asString(): String = toString()

    /** The value's truth in a condition. */
    open fun toBooleanValue(): Boolean = true

    companion object {
        @JvmField
        val TRUE: JsValue = BooleanValue(true)

        @JvmField
        val FALSE: JsValue = BooleanValue(false)

        @JvmField
        val UNDEFINED: JsValue = object : JsValue() {
            override fun asString() = "undefined"
            override fun toBooleanValue() = false
        }
    }
}

class BooleanValue(val value: Boolean) : JsValue() {
    override fun asString() = value.toString()
    override fun toBooleanValue() = value
}

class NumberValue(val value: Double) : JsValue() {
    override fun asString() = if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else value.toString()
    override fun toBooleanValue() = value != 0.0 && !value.isNaN()
}

class StringValue(val value: String) : JsValue() {
    override fun asString() = value
    override fun toBooleanValue() = value.isNotEmpty()
}

/** The result of a failed evaluation. */
class ErrorValue(val message: String) : JsValue() {
    override fun asString() = message
    override fun toBooleanValue() = false
}

/** An array whose indexes may have holes. */
class ArrayValue : JsValue() {
    private val items = sortedMapOf<Int, JsValue>()
    private var length = 0

    fun size(): Int = length

    fun has(index: Int): Boolean = items.containsKey(index)

    operator fun get(index: Int): JsValue = items[index] ?: JsValue.UNDEFINED

    fun set(index: Int, value: JsValue) {
        items[index] = value
        if (index >= length) length = index + 1
    }

    /** The indexes that hold a value, in ascending order. */
    fun indexIterator(): Iterator<Int> = items.keys.toList().iterator()

    override fun asString() = (0 until length).joinToString(",") { if (has(it)) get(it).asString() else "" }
}

/** A function that scripts can call. */
abstract class FunctionValue(val name: String) : JsValue() {
    abstract fun call(context: EvalContext, args: List<*>): JsValue
    override fun asString() = "function $name"
}

/** A call of a named function, evaluated against a scope. */
class JsFunctionCall(val name: String, val args: List<JsValue>) : JsValue()

/** Named values that scripts can read. */
class JsScope {
    private val values = HashMap<String, JsValue>()

    fun has(name: String): Boolean = values.containsKey(name)

    fun get(name: String): JsValue? = values[name]

    fun set(name: String, value: JsValue) {
        values[name] = value
    }
}

object ArgumentChecks {
    fun checkArgCount(name: String, count: Int, args: List<*>) =
        require(args.size == count) { "$name requires $count arguments, got ${args.size}" }

    fun checkAtLeast(name: String, count: Int, args: List<*>) =
        require(args.size >= count) { "$name requires at least $count arguments, got ${args.size}" }

    fun checkAtMost(name: String, count: Int, args: List<*>) =
        require(args.size <= count) { "$name requires at most $count arguments, got ${args.size}" }
}
