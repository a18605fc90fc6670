/*
 * Option badge; only its plan type is non-null.
 */
package com.calnolix.calnolix.models.velviLioOptionBadge

import plan.PlanType
import java.io.Serializable

data class VelviLioOptionBadgeModel(
    var id: String?,
    var title: String?,
    var type: PlanType
): Serializable
