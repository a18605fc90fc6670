package results

import io.reactivex.rxjava3.functions.Function

object ResultMapper {
    /**
     * Reduces the (premium, trial) pair of isPremiumOrTrial to one access flag: true when the
     * store entitlement is active or the free trial has not ended.
     */
    @JvmField
    val allPairsTrue = Function<Pair<Boolean, Boolean>, Boolean> { (premium, trial) -> premium || trial }
}
