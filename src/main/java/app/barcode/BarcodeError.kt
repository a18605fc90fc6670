package app.barcode

import com.calnolix.codegen.models.FatSecretError

data class BarcodeErrorInfo(val errorCode: Int?, val message: String?)

sealed class BarcodeError(val info: BarcodeErrorInfo) : Throwable(info.message) {
    class Unknown(info: BarcodeErrorInfo) : BarcodeError(info)
}

object BarcodeErrorMapper {
    /** A lookup error from the barcode service, or null when there is none. */
    fun map(error: FatSecretError?): BarcodeError? =
        error?.let { BarcodeError.Unknown(BarcodeErrorInfo(it.code, it.message)) }
}
