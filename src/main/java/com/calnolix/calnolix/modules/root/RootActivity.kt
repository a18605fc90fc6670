package com.calnolix.calnolix.modules.root

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.root.tabs.RootEvent
import app.root.tabs.RootTabObserver
import app.root.tabs.RootViewModel
import app.root.tabs.TabItem
import app.router.BaseActivity
import com.calnolix.calnolix.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The signed-in user's home: a bottom tab bar over the Store, Log and Profile graphs, each in its
 * own navigation host so every tab keeps its back stack. The selected tab is remembered, and a
 * pending deep link is replayed once the user has loaded.
 */
class RootActivity : BaseActivity(), RootEvent {

    private val navControllerLiveData = MutableLiveData<NavController>()
    override val stateLiveData: LiveData<NavController> get() = navControllerLiveData

    /** The tabs now in the bar, in bar order; set by the tab bar observer. */
    var navGraphItems: List<TabItem> = emptyList()

    private lateinit var viewModel: RootViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.root_activity)

        val tabBar = findViewById<BottomNavigationView>(R.id.tabBar)
        tabBar.setOnItemSelectedListener { item -> showGraph(item.itemId); true }
        tabBar.setOnItemReselectedListener { item -> reselect(item) }

        viewModel = ViewModelProvider(this).get(RootViewModel::class.java)
        viewModel.showEvent(this)
        viewModel.state.isLoadingLiveData.observe(this, RootTabObserver(this, 0))
        viewModel.state.tabBarLiveData.observe(this, RootTabObserver(this, 1))
        // A fresh start reads the tab and destination that the starting intent asks for.
        viewModel.onCreate2(savedInstanceState ?: intent.extras)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A deep link to a running root arrives here: its tab and destination are applied now.
        viewModel.onSaveState(intent.extras)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.state.tabBarLiveData.value?.let { outState.putInt(ARG_SELECTED_TAB_ITEM_ID, it.getNavGraphId()) }
    }

    override fun onDestroy() {
        viewModel.detachView()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean = stateLiveData.value?.navigateUp() ?: false

    fun navGraphIdFor(tabItem: TabItem): Int = when (tabItem) {
        is TabItem.StoreTab -> R.id.store_nav_graph
        is TabItem.LogTab -> R.id.log_nav_graph
        is TabItem.ProfileTab -> R.id.profile_nav_graph
    }

    /** The resource of each tab graph (res/navigation, which the build hands to aapt as R.xml). */
    private fun graphResourceFor(navGraphId: Int): Int = when (navGraphId) {
        R.id.store_nav_graph -> R.xml.store_nav_graph
        R.id.log_nav_graph -> R.xml.log_nav_graph
        else -> R.xml.profile_nav_graph
    }

    /** Switches the bar, and with it the shown graph, to the tab of the given graph id. */
    fun selectTab(navGraphId: Int) {
        findViewById<BottomNavigationView>(R.id.tabBar).selectedItemId = navGraphId
    }

    /**
     * Shows the host of the graph, creating it on first use, and hides the others. The shown host
     * becomes the primary navigation fragment, so Back pops its stack first.
     */
    private fun showGraph(navGraphId: Int) {
        val fragmentManager = supportFragmentManager
        val tag = TAG_PREFIX + navGraphId
        val existing = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
        val host = existing ?: NavHostFragment.create(graphResourceFor(navGraphId))
        val transaction = fragmentManager.beginTransaction()
        if (existing == null) transaction.add(R.id.navHostFragment, host, tag)
        fragmentManager.fragments.filter { it !== host && it.tag?.startsWith(TAG_PREFIX) == true }
            .forEach { transaction.hide(it) }
        transaction.show(host).setPrimaryNavigationFragment(host).commitNow()
        navControllerLiveData.value = host.navController
        navGraphItems.firstOrNull { navGraphIdFor(it) == navGraphId }?.let { viewModel.showTab(it) }
    }

    /** Reselecting the shown tab returns it to its first screen; the first selection shows it. */
    private fun reselect(item: MenuItem) {
        val host = supportFragmentManager.findFragmentByTag(TAG_PREFIX + item.itemId) as NavHostFragment?
        if (host == null || host !== supportFragmentManager.primaryNavigationFragment) {
            showGraph(item.itemId)
        } else {
            host.navController.popBackStack(host.navController.graph.startDestinationId, false)
        }
    }

    companion object {
        const val ARG_SELECTED_TAB_ITEM_ID = "ARG_SELECTED_TAB_ITEM_ID"
        private const val TAG_PREFIX = "root_tab_"
    }
}
