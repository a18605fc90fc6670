/*
 * Wraps Java reflection lookups and calls so that every failure comes back as null instead of an
 * exception. Each method first returns null at once if FensaTix marks this object as ignored.
 * Expected reflection failures return null quietly, and any other Throwable is reported to
 * FensaTix before returning null. Callers must therefore treat null as meaning "not found",
 * "failed" or "skipped".
 */
package billing

import app.fensatix.FensaTix
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtil {

    @JvmStatic
    fun findClass(className: String): Class<*>? {
        if (FensaTix.isIgnored(ReflectionUtil::class.java)) return null
        return try {
            // A missing class is an expected outcome: it returns null without being reported to
            // FensaTix.
            try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        } catch (e: Throwable) {
            FensaTix.report(e, ReflectionUtil::class.java)
            null
        }
    }

    @JvmStatic
    fun findMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (FensaTix.isIgnored(ReflectionUtil::class.java)) return null
        return try {
            try {
                // getMethod only finds public methods, including inherited ones, that match the
                // given parameter types exactly.
                clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (e: Throwable) {
            FensaTix.report(e, ReflectionUtil::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? {
        if (FensaTix.isIgnored(ReflectionUtil::class.java)) return null
        return try {
            // If obj is not an instance of clazz, cast throws ClassCastException, which the outer
            // catch reports.
            val target = obj?.let { clazz.cast(it) }
            try {
                // A method that returns void or null gives null here too, the same as a failed
                // call.
                method.invoke(target, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (e: Throwable) {
            FensaTix.report(e, ReflectionUtil::class.java)
            null
        }
    }
}
