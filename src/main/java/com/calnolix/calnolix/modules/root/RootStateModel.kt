package com.calnolix.calnolix.modules.root

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.root.tabs.TabBar

/**
 * State of the root screen: the tab bar, whether the user is still loading, and the saved or
 * incoming bundle whose tab and destination are replayed once the user has loaded.
 */
class RootStateModel(
    val tabBarLiveData: MutableLiveData<TabBar> = MutableLiveData(),
    val isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData(),
    val bundleLiveData: MutableLiveData<Bundle?> = MutableLiveData()
)
