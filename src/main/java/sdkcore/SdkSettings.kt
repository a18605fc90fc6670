package sdkcore

/** Whether caught crashes are written out as reports; off until the app turns it on. */
object SdkSettings {
    @Volatile
    var reportingEnabled = false

    @JvmStatic
    fun isReportingEnabled() = reportingEnabled
}
