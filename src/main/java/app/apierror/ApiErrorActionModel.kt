/*
 * Serializable button for an API error dialog, holding its label, an optional link and a style.
 */
package app.apierror

import com.calnolix.calnolix.modules.base.view.DialogAction
import java.io.Serializable

data class ApiErrorActionModel(
    var title: String,
    var linkUrl: String?,
    var style: DialogAction.ButtonStyle
) : Serializable
