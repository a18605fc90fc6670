/*
 * Each of the three plan actions wraps one OptionCard and overrides the base state property with
 * it.
 */
package app.nutrition.screen

sealed class PlanAction(open val state: OptionCard) {
    data class SHOP(override val state: OptionCard) : PlanAction(state)

    data class LOG(override val state: OptionCard) : PlanAction(state)

    data class CREATE_PLAN(override val state: OptionCard) : PlanAction(state)

}
