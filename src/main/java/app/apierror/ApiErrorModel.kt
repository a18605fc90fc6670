/*
 * Serializable error data shown to the user, with optional dialog actions and request details.
 */
package app.apierror

import java.io.Serializable

data class ApiErrorModel(
    var code: String? = null,
    var debugDescription: String? = null,
    var message: String? = null,
    var actions: List<ApiErrorActionModel>? = null,
    var requestInfo: Map<String, Any?>? = null,
    var title: String? = null,
) : Serializable
