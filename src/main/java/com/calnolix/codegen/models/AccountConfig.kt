package com.calnolix.codegen.models

import org.threeten.bp.ZonedDateTime

/**
 * Account configuration properties 
 * @param isPremium User has premium subscription
 */
data class AccountConfig (
    @br.h_2(name = "free_trial_exp_date")
    var freeTrialExpDate: ZonedDateTime? = null,
    @br.h_2(name = "is_beta_user")
    var isBetaUser: Boolean? = null,
    @br.h_2(name = "is_store_enabled")
    var isStoreEnabled: Boolean? = null,
    /* User has premium subscription  */
    @br.h_2(name = "is_premium")
    var isPremium: Boolean? = null
)
