/*
 * Sealed plan types such as Free and Normal, compared and hashed by planName alone.
 */
package plan

import java.util.Objects

sealed class PlanType(
    open val planName: String
) {

    object Free : PlanType("free")

    object Normal : PlanType("normal")

    /**
     * Equality requires the same runtime class, then a matching planName.
     */
    override fun equals(other: Any?): kotlin.Boolean =
        when {
            this === other -> true
            (other?.javaClass != javaClass) -> false
            (other is PlanType) -> (planName == other.planName)
            else -> super.equals(other)
        }

    override fun hashCode(): Int = Objects.hash(planName)

    companion object
}
