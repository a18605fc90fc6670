/*
 * Checks a runtime permission together with its app op, derives an ECDH shared secret as an AES
 * key, gates verbose and warning logs on the tag's loggable level, and does element-wise
 * arithmetic on nutrient amount maps. The permission path runs in order: the plain permission
 * check, then the op lookup, then an app-op mode check whose call depends on whether the target is
 * this process and on API level. The map helpers never modify their receiver; each builds and
 * returns a new HashMap.
 */
package app.util2

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.os.Process
import android.util.Log
import com.nimbusds.jose.JOSEException
import androidx.core.app.AppOpsManagerCompat
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Provider
import java.security.interfaces.ECPublicKey
import java.util.HashMap
import javax.crypto.KeyAgreement
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kk.n_2
import app.nutrition.Nutrient
import priority.Priority
import app.util.ValidationUtils
import app.util.roundToMultiple

/**
 * Checks the permission for this process's own pid, uid and package, so the app-op branch always
 * takes the same-process path.
 */
fun checkSelfPermissionOp(context: Context, permission: String): Int {
    return checkPermissionOp(
        context,
        permission,
        Process.myPid(),
        Process.myUid(),
        context.packageName
    )
}

fun checkPermissionOp(
    context: Context,
    permission: String,
    pid: Int,
    uid: Int,
    packageName: String?
): Int {
    // A plain permission denial returns at once, before any app op is looked up.
    if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
        return PackageManager.PERMISSION_DENIED
    } else {
        var op: String? = null
        // permissionToOp exists from API 23; below that op stays null and the plain check alone
        // decides.
        if (Build.VERSION.SDK_INT >= 23) {
            op = AppOpsManager.permissionToOp(permission)
        }

        // A permission with no associated app op counts as granted once the plain check has
        // passed.
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED
        } else {
            var _packageName = packageName
            // With no package name given, the first package registered for the uid is used; a uid
            // with no packages is denied.
            if (_packageName == null) {
                val packageNames = context.packageManager.getPackagesForUid(uid)
                if (packageNames == null || packageNames.size <= 0) {
                    return PackageManager.PERMISSION_DENIED
                }

                _packageName = packageNames[0]!!
            }

            val callerPkg: Int = Process.myUid()
            val thisPkg: String = context.packageName
            var mode: Int
            // A different uid or package is checked through noteProxyOpNoThrow; the same-process path differs
            // by API level.
            if (callerPkg != uid || thisPkg != _packageName) {
                mode =
                    AppOpsManagerCompat.noteProxyOpNoThrow(
                        context,
                        op,
                        _packageName
                    )
            } else if (Build.VERSION.SDK_INT >= 29) {
                val manager: AppOpsManager = context.getSystemService(AppOpsManager::class.java)
                mode =
                    manager.unsafeCheckOpNoThrow(
                        op,
                        Binder.getCallingUid(),
                        _packageName
                    )
                // On API 29 and up both checks must be MODE_ALLOWED: first the calling uid against
                // the package, then the given uid against this context's op package; a first
                // result other than allowed is returned as is.
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    mode = manager.unsafeCheckOpNoThrow(
                        op,
                        uid,
                        context.opPackageName
                    )
                }
            } else {
                mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, _packageName)
            }

            // -2: denied by the app op
            return if (mode == AppOpsManager.MODE_ALLOWED) PackageManager.PERMISSION_GRANTED else -2
        }
    }
}

/**
 * Runs a single ECDH phase of the private key against the public key, using jceProvider when
 * given, and wraps the raw shared secret bytes unhashed as an AES SecretKeySpec. A missing
 * algorithm or a rejected key surfaces as JOSEException with the cause attached.
 */
@Throws(JOSEException::class)
fun deriveEcdhSecret(
    publicKey: ECPublicKey,
    privateKey: PrivateKey,
    jceProvider: Provider?
): SecretKey {
    val keyAgreement: KeyAgreement
    try {
        keyAgreement = if (jceProvider != null) KeyAgreement.getInstance("ECDH", jceProvider) else KeyAgreement.getInstance("ECDH")
    } catch (e: NoSuchAlgorithmException) {
        throw JOSEException("Couldn't get an ECDH key agreement instance: " + e.message, e)
    }

    try {
        keyAgreement.init(privateKey)
        keyAgreement.doPhase(publicKey, true)
    } catch (e: InvalidKeyException) {
        throw JOSEException("Invalid key for ECDH key agreement: " + e.message, e)
    }

    // The raw secret is as long as the curve's field size, for example 32 bytes on P-256.
    val sharedSecret = keyAgreement.generateSecret()
    return SecretKeySpec(sharedSecret, "AES")
}

/**
 * Android tags default to INFO, so verbose messages are dropped unless the tag's level is lowered.
 */
fun logVerbose(ltag: String?, msg: String) {
    if (Log.isLoggable(ltag, Log.VERBOSE)) {
        Log.v(ltag, msg)
    }
}

fun logWarning(ltag: String?, msg: String) {
    if (Log.isLoggable(ltag, Log.WARN)) {
        Log.w(ltag, msg)
    }
}

/**
 * Covers the union of both key sets, with a missing side counted as 0.0: {A:5} minus {A:2, B:1}
 * gives {A:3, B:-1}, so results can be negative.
 */
fun Map<Nutrient, Double>.subtractAmounts(other: Map<Nutrient, Double>): Map<Nutrient, Double> {
    val result = HashMap<Nutrient, Double>()
    for(key: Nutrient in this.keys + other.keys) {
        result[key] = (this[key] ?: 0.0) - (other[key] ?: 0.0)
    }
    return result
}

/**
 * Same union rule for any key type: {A:1} plus {A:2, B:3} gives {A:3, B:3}.
 */
fun <K> Map<K, Double>.addAmounts(other: Map<K, Double>): Map<K, Double> {
    val result = HashMap<K, Double>()
    for(key: K in this.keys + other.keys) {
        result[key] = (this[key] ?: 0.0) + (other[key] ?: 0.0)
    }
    return result
}

/**
 * The copy keeps every key and each value is then replaced by roundToMultiple with the given
 * multiple.
 */
fun Map<Nutrient, Double>.roundAmounts(multiple: Double): Map<Nutrient, Double> {
    val result = HashMap(this)
    for(entry: Map.Entry<Nutrient, Double> in this.entries ) {
        result[entry.key] = entry.value.roundToMultiple(multiple)
    }
    return result
}

/**
 * Multiplies each value, so scale 0.5 turns 200.0 into 100.0; keys are unchanged.
 */
fun Map<Nutrient, Double>.scaleAmounts(scale: Double): Map<Nutrient, Double> {
    val result = HashMap(this)
    for(entry: Map.Entry<Nutrient, Double> in this.entries ) {
        result[entry.key] = entry.value * scale
    }
    return result
}

/**
 * Codes 1, 2 and 3 map to Low, Medium and High; null or any other code gives null.
 */
fun Priority.Companion.fromIntegerCode(i: Int?): Priority? =
    when (i) {
        1 -> Priority.Low
        2 -> Priority.Medium
        3 -> Priority.High
        else -> null
    }

/**
 * @return The [Looper] for the current thread. This value cannot be `null`.
 */
fun requireLooper(): Looper {
    // The returned looper belongs to the calling thread, so this must run on a thread that has
    // called Looper.prepare(); otherwise the !! throws NullPointerException if the check above has
    // not already thrown.
    n_2.l(
        Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()")
    return Looper.myLooper()!!
}
