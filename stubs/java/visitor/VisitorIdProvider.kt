// Stands in for the device-fingerprinting SDK's visitor id lookup (no outside service): one random id per app process.
package visitor

object VisitorIdProvider {
    private val visitorId by lazy { java.util.UUID.randomUUID().toString() }

    fun getVisitorId(listener: (String) -> Unit, errorListener: (String) -> Unit) = listener(visitorId)
}
