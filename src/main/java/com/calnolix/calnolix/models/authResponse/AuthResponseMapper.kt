/*
 * Copies auth data between the generated AuthResponse and the AuthResponseModel, in both
 * directions. Both methods pass the same eight fields across by name. Only the token expiry date
 * is converted: toDate2 on the way in, toZonedDateTime on the way out. A null input gives a null
 * result either way.
 */
package com.calnolix.calnolix.models.authResponse

import com.calnolix.codegen.models.AuthResponse
import app.util.toDate2
import app.util.toZonedDateTime

object AuthResponseMapper {
    fun mapFromJsonToModel(response: AuthResponse?): AuthResponseModel? {
        return response?.let {
            // A null expiry date stays null and is never passed to toDate2.
            AuthResponseModel(
                accessToken = response.accessToken,
                email = response.email,
                accessTokenExpDate = response.accessTokenExpDate?.let { expDate ->
                    expDate.toDate2()
                },
                realmToken = response.realmToken,
                refreshToken = response.refreshToken,
                isNewUser = response.isNewUser,
                onesignalEmailAuthHash = response.onesignalEmailAuthHash,
                onesignalExternalIdAuthHash = response.onesignalExternalIdAuthHash
            )
        }
    }

    fun mapFromModelToJson(model: AuthResponseModel?): AuthResponse? {
        return model?.let {
            // A field added to the model must also be added here and in mapFromJsonToModel, or it
            // is lost on the round trip.
            AuthResponse(
                accessToken = model.accessToken,
                accessTokenExpDate = model.accessTokenExpDate?.toZonedDateTime(),
                realmToken = model.realmToken,
                email = model.email,
                refreshToken = model.refreshToken,
                isNewUser = model.isNewUser,
                onesignalEmailAuthHash = model.onesignalEmailAuthHash,
                onesignalExternalIdAuthHash = model.onesignalExternalIdAuthHash
            )
        }
    }
}
