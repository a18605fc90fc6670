/*
 * Configures a NavOptionsBuilder with FragmentAnimConfig's animations; BaseRouter uses it for
 * Launch navigation.
 */
package com.calnolix.calnolix.modules.base.router

import androidx.navigation.NavOptionsBuilder

object NavOptionsInit: (NavOptionsBuilder) -> Unit {
    override fun invoke(op: NavOptionsBuilder) {
        op.anim(FragmentAnimConfig)
    }
}
