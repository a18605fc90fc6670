package com.calnolix.calnolix.modules.root

import android.os.Bundle
import androidx.lifecycle.f0_2
import app.root.tabs.TabBar

/**
 * State of the root screen: the tab bar, whether the user is still loading, and the saved or
 * incoming bundle whose tab and destination are replayed once the user has loaded.
 */
class RootStateModel(
    val tabBarLiveData: f0_2<TabBar> = f0_2(),
    val isLoadingLiveData: f0_2<Boolean> = f0_2(),
    val bundleLiveData: f0_2<Bundle?> = f0_2()
)
