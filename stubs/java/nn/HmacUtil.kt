// Stands in for Nimbus JOSE's HMAC helper under a renamed name.
package nn

import java.security.Provider
import javax.crypto.SecretKey

object HmacUtil {
    @JvmStatic
    fun compute(key: SecretKey, input: ByteArray, provider: Provider?): ByteArray =
        com.nimbusds.jose.crypto.impl.HMAC.compute(key, input, provider)
}
