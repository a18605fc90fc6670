/*
 * Checks and requests Android runtime permissions for an activity and reports the outcome through
 * a callback. requestPermissions drops storage permissions on newer APIs and asks evaluateStatus
 * to classify the rest. It then either reports at once or also hands back a deferred system
 * request. Unless everything is already granted, it subscribes to grantedPermissionsStream,
 * passing later emissions to a DispatchTask built with the same callback and request action.
 */
package events

import app.actions.DispatchTask
import app.reducer.ActivityContext
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

object PermissionRequester : EventChannel(0) {
    enum class Result {
        GRANTED,
        DENIED,
        UNDETERMINED,
        NEEDS_EXPLANATION
    }

    /**
     * Emits lists of permissions, and requestPermissions subscribes to it on every call that is
     * not already granted.
     */
    val grantedPermissionsStream: PublishSubject<List<Permission>> = PublishSubject.create()

    /**
     * With a null activity nothing is checked, so unset stays false and the result is GRANTED; an
     * empty list also gives GRANTED.
     */
    fun evaluateStatus(permissions: List<Permission>, context: AppCompatActivity?): Result {
        var status = Result.GRANTED

        val perms = permissions.filter {
            context != null && ContextCompat.checkSelfPermission(context, it.name) == PackageManager.PERMISSION_GRANTED
        }

        val granted = permissions.all {
            context != null && ActivityCompat.shouldShowRequestPermissionRationale(context, it.name)
        }

        val checkSelfPermissions = permissions.mapNotNull {
            if (context != null) {
                ContextCompat.checkSelfPermission(context, it.name)
            } else null
        }

        val unset = checkSelfPermissions.any { it == PackageManager.PERMISSION_DENIED }

        // Reached only when some permission is not granted; for example, one denied permission
        // that needs a rationale and one that does not gives UNDETERMINED.
        if ((perms != permissions)) {
            when {
                granted && unset -> status = Result.NEEDS_EXPLANATION
                !granted && unset -> status = Result.UNDETERMINED
                unset -> status = Result.DENIED
            }
        }

        return status
    }

    fun requestPermissions(permissions: List<Permission>, context: AppCompatActivity?, onResult: (Result, (() -> Unit)?) -> Unit) {
        // Storage permissions are only requested below API 22
        val filtered = permissions.filter {
            val storage = (it == Permission.ReadExternalStorage) || (it == Permission.WriteExternalStorage)
            // On API 22 and above, storage entries are removed here, so they are neither requested
            // nor evaluated.
            !storage || (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1)
        }.map {
            it.name
        }.toTypedArray()

        // The request only runs on API 23 or above and for an Activity context, with request code
        // 0.
        val resolveResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            { if (context is Activity) context.requestPermissions(filtered, 0) }
        } else {
            {}
        }

        // Status is judged on the permissions requested, so ones left out cannot hold it back.
        val status = evaluateStatus(permissions.filter { it.name in filtered }, context)

        when (status) {
            // Already granted: report and return without subscribing to the stream.
            Result.GRANTED -> {
                onResult(status, null)
                return
            }
            // Reports without launching the request, but still subscribes below.
            Result.DENIED -> onResult(status, null)
            Result.UNDETERMINED -> {
                onResult(status, null)
                // The callback fires before the system dialog is launched.
                resolveResult()
            }
            // The caller receives the request action to run once its explanation is shown.
            Result.NEEDS_EXPLANATION -> onResult(status, resolveResult)
        }

        // A new CompositeDisposable holds this subscription and is handed to the DispatchTask.
        CompositeDisposable().apply {
            grantedPermissionsStream.subscribe(DispatchTask(context as? ActivityContext, onResult, resolveResult, this)).also { add(it) }
        }
    }
}
