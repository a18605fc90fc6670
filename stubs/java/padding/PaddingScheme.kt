// Stands in for BouncyCastle's BlockCipherPadding under a renamed name (removePadding = padCount),
// handing on to the served interface.
package padding

import org.bouncycastle.crypto.paddings.BlockCipherPadding

interface PaddingScheme : BlockCipherPadding {
    fun removePadding(input: ByteArray): Int

    override fun padCount(input: ByteArray): Int = removePadding(input)

    override fun getPaddingName(): String = "PKCS7"
}
