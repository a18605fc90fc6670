package app.addcard.ui

import com.stripe.android.ApiResultCallback
import com.stripe.android.model.Token
import operators.CreateOperator.TokenContinuation
import reactive.Emitter

/**
 * continuation must be a TokenContinuation; any other Emitter throws ClassCastException on either
 * callback.
 */
class TokenResultCallback(
    val continuation: Emitter<String>
) : ApiResultCallback<Token> {
    override fun onError(e: Exception) {
        (continuation as TokenContinuation).onError(e)
    }

    override fun onSuccess(result: Token) {
        (continuation as TokenContinuation).onSuccess(result.id)
    }
}
