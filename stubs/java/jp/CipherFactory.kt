// Stands in for Nimbus JOSE's CipherHelper under a renamed name.
package jp

import java.security.Provider
import javax.crypto.Cipher

object CipherFactory {
    @JvmStatic
    fun create(transformation: String, provider: Provider?): Cipher =
        com.nimbusds.jose.crypto.impl.CipherHelper.getInstance(transformation, provider)
}
