package app.addcard.ui

import com.stripe.android.ApiResultCallback
import com.stripe.android.model.Token
import reactive.Emitter

/**
 * Hands the created token's id, or the error, to the waiting single.
 */
class TokenResultCallback(
    val continuation: Emitter<String>
) : ApiResultCallback<Token> {
    override fun onError(e: Exception) {
        continuation.onError(e)
    }

    override fun onSuccess(result: Token) {
        continuation.onSuccess(result.id)
    }
}
