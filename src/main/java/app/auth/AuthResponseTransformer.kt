package app.auth

import com.calnolix.codegen.models.AuthResponse
import com.calnolix.calnolix.models.authResponse.AuthResponseMapper
import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import com.calnolix.calnolix.repositories.auth.AuthService
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Maps an AuthResponse to a single of its AuthResponseModel, or to the authService's error single
 * when the response can't be mapped.
 */
class AuthResponseTransformer(val authService: AuthService, val variant: Int) :
    Function<AuthResponse, Single<AuthResponseModel>> {
    /**
     * A response the mapper can't turn into a model (a null result) becomes the authService's
     * unknown-error single, never a null value.
     */
    override fun apply(authResponse: AuthResponse): Single<AuthResponseModel> {
        // Every variant maps the response the same way
        return AuthResponseMapper.mapFromJsonToModel(authResponse)?.let { SingleJust(it) } ?: authService.unknownErrorObservable()
    }
}
