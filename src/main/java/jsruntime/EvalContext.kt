package jsruntime

import jsengine.FunctionValue
import jsengine.JsFunctionCall
import jsengine.JsScope
import jsengine.JsValue

/**
 * Evaluates script values in a scope: a function call runs the named function with its evaluated
 * arguments; any other value is its own result.
 */
class EvalContext(val scope: JsScope = JsScope()) {
    fun evaluate(value: JsValue): JsValue = when (value) {
        is JsFunctionCall -> {
            val function = scope.get(value.name)
            require(function is FunctionValue) { "${value.name} is not a function" }
            function.call(this, value.args.map { evaluate(it) })
        }
        else -> value
    }
}
