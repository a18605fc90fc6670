package sdkcore

/** The analytics SDK's settings; crash reports are not sent from this build. */
object SdkSettings {
    @JvmStatic
    fun isReportingEnabled(): Boolean = false
}
