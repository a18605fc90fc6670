// Stand-in for Groupie's kotlin-android-extensions GroupieViewHolder: a holder that is a LayoutContainer.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

open class GroupieViewHolder(override val containerView: View) :
    com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer
