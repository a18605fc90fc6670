// Stands in for two outlined library helpers under a renamed name: Nimbus JOSE's X.509 parsing and kotlinx.coroutines' launch with defaults.
package lq

import java.security.cert.X509Certificate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CryptoUtil {
    @JvmStatic
    fun parseCertificate(bytes: ByteArray): X509Certificate? = com.nimbusds.jose.util.X509CertUtils.parse(bytes)

    /** launch(scope, context) { block } with the default start; block is a suspend lambda on the scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext, start: Int, block: Any, mask: Int, marker: Any?): Job =
        scope.launch(context) { (block as suspend CoroutineScope.() -> Unit).invoke(this) }
}
