/*
 * Maps option badges between generated JSON and model, turning the type string into a PlanType.
 */
package com.calnolix.calnolix.models.velviLioOptionBadge

import com.calnolix.codegen.models.VelviLioOptionBadge
import plan.PlanType

object VelviLioOptionBadgeMapper {

    fun mapFromJsonToModel(badge: VelviLioOptionBadge?) = badge?.let {
        // Unknown badge types fall back to the normal plan type
        val type = when (it.type) {
            "free" -> PlanType.Free
            "normal" -> PlanType.Normal
            else -> null
        }
        VelviLioOptionBadgeModel(it.id, it.title, type ?: PlanType.Normal)
    }

    /**
     * The type is written back as planName, so an unrecognised type read in comes back out as
     * Normal.
     */
    fun mapFromModelToJson(model: VelviLioOptionBadgeModel?) = model?.let { VelviLioOptionBadge(it.id, it.title, it.type.planName) }
}
