/*
 * Sets the enter, exit, pop-enter and pop-exit animations on a Navigation AnimBuilder and is
 * passed as the block to NavOptionsBuilder.anim.
 */
package com.calnolix.calnolix.modules.base.router

import androidx.navigation.AnimBuilder
import com.calnolix.calnolix.R

object FragmentAnimConfig: (AnimBuilder) -> Unit {
    override fun invoke(op: AnimBuilder) {
        op.enter = R.anim.fragment_appear_enter
        op.exit = R.anim.fragment_appear_exit
        op.popEnter = R.anim.fragment_disappear_enter
        op.popExit = R.anim.fragment_disappear_exit
    }
}
