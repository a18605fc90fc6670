/*
 * Moves the store screen's one optional navigation argument into and out of a Bundle under the key
 * "argument". toBundle chooses Parcelable or Serializable storage by testing the argument's
 * declared class at runtime. If the class is neither, it returns an empty bundle. fromBundle reads
 * the key back and falls back to a null argument when BundleArgumentHelper reports it absent.
 * equals, hashCode and toString depend only on that argument.
 */
package app.store.callbacks

import android.os.Bundle
import android.os.Parcelable
import barcodescanner.BundleArgumentHelper
import androidx.navigation.NavArgs
import com.calnolix.calnolix.modules.store.StoreContracts
import java.io.Serializable

class StoreFragmentArgs(
    val argument : StoreContracts.Argument? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the value. A null argument is therefore still
        // written under the key, as a null entry.
        if (Parcelable::class.java.isAssignableFrom(StoreContracts.Argument::class.java)) {
            result.putParcelable("argument", this.argument as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StoreContracts.Argument::class.java)) {
            result.putSerializable("argument", this.argument as Serializable?)
        }
        return result
    }
    @Suppress("DuplicatedCode")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreFragmentArgs {
            val argument: StoreContracts.Argument?
            if (BundleArgumentHelper.hasArgument(bundle, "bundle", StoreFragmentArgs::class.java, "argument")) {
                // The type check only runs when the key is present. Reading a bundle without the
                // key never throws, even if the type is unsupported.
                if (!Parcelable::class.java.isAssignableFrom(StoreContracts.Argument::class.java) &&
                    !Serializable::class.java.isAssignableFrom(StoreContracts.Argument::class.java)
                ) {
                    throw UnsupportedOperationException("${StoreContracts.Argument::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // Bundle.get gives null for a null entry, and the cast to a nullable type passes
                // that null through without throwing.
                argument = bundle.get("argument") as StoreContracts.Argument?
            } else {
                argument = null
            }
            return StoreFragmentArgs(argument)
        }
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StoreFragmentArgs -> return false
            argument != other.argument -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        var result = 0
        // With a single field this reduces to the argument's own hash, or 0 when it is null. For
        // example, 31 * 0 + h = h.
        result = 31 * result + (argument?.hashCode() ?: 0)
        return result
    }

    override fun toString() = buildString {
        append("StoreFragmentArgs(")
        append("argument=$argument")
        append(")")
    }
}
