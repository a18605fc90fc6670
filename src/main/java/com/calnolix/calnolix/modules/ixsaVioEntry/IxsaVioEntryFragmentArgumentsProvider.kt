/*
 * Supplies the fragment's argument bundle to NavArgsLazy, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package com.calnolix.calnolix.modules.ixsaVioEntry

import android.os.Bundle
import androidx.fragment.app.Fragment

class IxsaVioEntryFragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
                ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
