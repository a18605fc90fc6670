/*
 * Acts as a permission-result callback: only when the result is GRANTED does it start an
 * ACTION_CALL intent that dials the stored number through the router's activity.
 */
package app.renravo

import android.content.Intent
import android.net.Uri
import com.calnolix.calnolix.modules.renraVo.RenraVoRouter
import events.PermissionRequester

internal class CallPermissionAction(
    private val phoneNumber: String,
    private val router: RenraVoRouter
) : (PermissionRequester.Result, (() -> Unit)?) -> Unit {
    override fun invoke(result: PermissionRequester.Result, onDismiss: (() -> Unit)?) {
        if (result == PermissionRequester.Result.GRANTED) {
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
            // If the router has no activity, the call is skipped silently.
            router.activity?.startActivity(intent)
        }
    }
}
