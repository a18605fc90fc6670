/*
 * Builds a parameters object through reflection by chaining four calls: a static factory that
 * makes a builder, a type setter, a list setter and a build method. The classes and Method handles
 * are all supplied to the constructor. Each call goes through ReflectionUtil.invokeMethod, and
 * each call's result is the receiver for the next one, so a null at any step ends the chain with
 * null. The companion holds a shared instance and an initialized flag, and reads them only through
 * getters guarded by FensaTix.
 */
package billing

import app.fensatix.FensaTix
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

class SkuDetailsParamsBuilder(
    private val skuDetailsParamsClazz: Class<*>,
    private val builderClazz: Class<*>,
    private val newBuilderMethod: Method,
    private val setTypeMethod: Method,
    private val setSkusListMethod: Method,
    private val buildMethod: Method,
) {

    companion object {
        /**
         * Private, so it can only be assigned from inside this class; the Instance getter only
         * reads it.
         */
        private var instance: SkuDetailsParamsBuilder? = null
        private val initialized: AtomicBoolean = AtomicBoolean(false)

        /**
         * Null while FensaTix marks this class as crashing, so callers must handle a missing
         * flag as well as false.
         */
        val Initialized: AtomicBoolean?
            get() {
                if (FensaTix.isIgnored(SkuDetailsParamsBuilder::class.java)) return null
                return try {
                    initialized
                } catch (e: Throwable) {
                    FensaTix.report(e, SkuDetailsParamsBuilder::class.java)
                    null
                }
            }

        /**
         * Null both when no instance is stored and when FensaTix ignores this class.
         */
        val Instance: SkuDetailsParamsBuilder?
            get() {
                if (FensaTix.isIgnored(SkuDetailsParamsBuilder::class.java)) return null
                return try {
                    instance
                } catch (e: Throwable) {
                    FensaTix.report(e, SkuDetailsParamsBuilder::class.java)
                    null
                }
            }
    }

    fun buildSkuDetailsParams(
        type: String?,
        packageNames: List<String>?
    ): Any? {
        // Returns null without touching reflection once FensaTix has flagged this instance.
        if (FensaTix.isIgnored(this)) return null
        return try {
            val builderObj: Any?
            val builderObj1 = ReflectionUtil.invokeMethod(
                clazz = skuDetailsParamsClazz,
                method = newBuilderMethod,
                obj = null,
            )
            builderObj = builderObj1
            // A null here can mean the factory failed or that ReflectionUtil is ignored; both stop
            // the build.
            if (builderObj == null) return null
            val builderObj2: Any?
            val builderObjType = ReflectionUtil.invokeMethod(
                clazz = builderClazz,
                method = setTypeMethod,
                obj = builderObj,
                args = *arrayOf(type)
            )
            builderObj2 = builderObjType
            if (builderObj2 == null) return null
            // The nullable type and list are passed through unchanged; any null check is left to
            // the reflected setters.
            val builderObjSkusList = ReflectionUtil.invokeMethod(
                clazz = builderClazz,
                method = setSkusListMethod,
                obj = builderObj2,
                args = *arrayOf(packageNames)
            )
            if (builderObjSkusList == null) return null
            val skuDetailsParams = ReflectionUtil.invokeMethod(
                clazz = builderClazz,
                method = buildMethod,
                obj = builderObjSkusList,
            )
            // This can still be null if build failed or returned null.
            skuDetailsParams
        } catch (e: Throwable) {
            FensaTix.report(e, this)
            null
        }
    }
}
