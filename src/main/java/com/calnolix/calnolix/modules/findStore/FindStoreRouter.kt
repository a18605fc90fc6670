/*
 * Maps each FindStoreAction to an Intent that starts RootActivity with a chosen tab, then finishes
 * the current activity.
 */
package com.calnolix.calnolix.modules.findStore

import android.content.Intent

import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.root.RootActivity

import app.router.MessageActivity
import findstore.FindStoreAction
import findstore.FindStoreNavigator

class FindStoreRouter(
	activity: MessageActivity?
) : BaseRouter(null, activity), FindStoreNavigator {

	override fun onViewAction(destination: FindStoreAction) {
		when(destination) {
			FindStoreAction.LookAroundAction -> {
				activity?.startActivity(Intent(activity, RootActivity::class.java).apply {
					// CLEAR_TOP means that if RootActivity is already in the task, the activities
					// above it are removed and it receives the intent. LookAround selects
					// store_nav_graph, while ShopNow below selects log_nav_graph.
					flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
					putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.store_nav_graph)
				})
				// If activity is null, both startActivity and finish are skipped.
				activity?.finish()
			}
			FindStoreAction.ShopNowAction -> {
				activity?.startActivity(Intent(activity, RootActivity::class.java).apply {
					flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
					putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.log_nav_graph)
				})
				activity?.finish()
			}
		}
	}
}
