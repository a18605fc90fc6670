/*
 * Defines the landing module's serializable arguments: either none, or a deep link with an
 * optional path and parameter map.
 */
package com.calnolix.calnolix.modules.landing

import androidx.annotation.Keep
import com.calnolix.calnolix.common.navigation.DeepLinkManager
import java.io.Serializable

object LandingContracts {

    @Keep
    sealed class Argument : Serializable {
        object Empty : Argument()

        /**
         * Both fields default to null, so DEEP_LINK() can be built with no link data.
         */
        data class DEEP_LINK(
            val deepLinkPath: DeepLinkManager.Path? = null,
            val deepLinkParams: Map<String, Any>? = null
        ) : Argument()
    }

}
