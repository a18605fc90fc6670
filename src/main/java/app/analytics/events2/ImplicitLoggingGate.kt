/*
 * Decides whether implicit event logging may run. It answers true only when event data usage is
 * not limited, InternalUtility reports no restriction, and GraphRequestSender can find its remote
 * service. The service lookup result is stored on GraphRequestSender so it is done once.
 */
package app.analytics.events2

import app.fensatix.FensaTix
import app.internal.InternalUtility
import app.progress2.SdkCore

object ImplicitLoggingGate {

    @JvmField
    val purchaseEventNames: Set<String> = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    @JvmStatic
    fun isImplicitLoggingEnabled(): Boolean {
        if (FensaTix.isIgnored(ImplicitLoggingGate::class.java)) {
            return false
        }

        try {
            // Both privacy checks must pass before the service is probed at all. Otherwise the
            // result is false without touching GraphRequestSender.
            val settings = if (!SdkCore.isEventDataUsageLimited(SdkCore.getApplicationContext()) && !InternalUtility.isRestricted()) {
                var available = false
                if (!FensaTix.isIgnored(GraphRequestSender::class.java)) {
                    try {
                        // Cache whether the remote service can be reached
                        if (GraphRequestSender.isServiceAvailable == null) {
                            val appContext = SdkCore.getApplicationContext()
                            // A null service is stored as false and reused on later calls. If
                            // findService throws, the field stays null, so the next call tries the
                            // lookup again.
                            GraphRequestSender.isServiceAvailable = GraphRequestSender.findService(appContext) != null
                        }
                        available = GraphRequestSender.isServiceAvailable ?: false
                    } catch (t: Throwable) {
                        FensaTix.report(t, GraphRequestSender::class.java)
                    }
                }
                available
            } else {
                false
            }

            return settings
        } catch (t: Throwable) {
            // Any failure, including from SdkCore, is reported, and the gate answers false.
            FensaTix.report(t, ImplicitLoggingGate::class.java)
        }

        return false
    }
}
