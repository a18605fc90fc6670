/*
 * Hosts the settings list screen. It sets up a RecyclerView with a sticky-header layout manager
 * and a divider decoration, sends item clicks to a CallbackHandler, and gets the settings model
 * from ViewModelProvider. The model's header, secondary and footer LiveData streams feed
 * SettingsStateObserver instances tagged 0, 1 and 2. The model is attached in onViewCreated,
 * receives the lifecycle callbacks, and is detached and dropped in onDestroyView.
 */
package com.calnolix.calnolix.modules.settings

import spacer.SpacerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.CommonStickyHeaderLayoutManager
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.measurement.ListDividerDecoration
import app.groupie.ExpandableGroup
import kotlinx.android.synthetic.main.settings_fragment.*
import observers.DefaultObserver
import settings.CallbackHandler
import settings.SettingsView as SettingsPresenter
import settings.SettingsScreen
import settings.SettingsObserver as SettingsStateObserver
import settings.SettingsViewModel

class SettingsFragment : BaseFragment(), SettingsScreen {
    override val isHeaderEnabled = true
    override val isFooterEnabled = true
    /**
     * Nullable because it exists only between onViewCreated and onDestroyView; the lifecycle
     * forwards use safe calls, so they do nothing outside that window.
     */
    internal var viewModel: SettingsPresenter? = null

    internal var settingsItems: ExpandableGroup? = null

    /**
     * onViewCreated replaces these construction-time instances, so each view creation binds a
     * fresh adapter and layout manager.
     */
    internal var adapter: SpacerAdapter = SpacerAdapter()
    internal var layoutManager: CommonStickyHeaderLayoutManager = CommonStickyHeaderLayoutManager(this.context)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflateView(R.layout.settings_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The model is detached before the reference is dropped, so it stops calling back into
        // this fragment once its views are gone.
        viewModel?.detachView()
        viewModel = null
        settingsItems = null
    }

    override fun onPause() {
        super.onPause()
        viewModel?.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
        hideLoading()
    }

    override fun onStart() {
        super.onStart()

        viewModel?.trackScreen()

        // Keeps the soft keyboard hidden when the user arrives at this screen.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION
        )
    }

    companion object {


        const val DEFAULT_ZERO = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        settingsItems = ExpandableGroup()

        adapter = SpacerAdapter()
        layoutManager = CommonStickyHeaderLayoutManager(this.context)


        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }

        val itemDecoration = ListDividerDecoration(
            this@SettingsFragment.context,
            19
        )

        recyclerView.apply {
            isNestedScrollingEnabled = true
            adapter = this@SettingsFragment.adapter
            addItemDecoration(itemDecoration)
            layoutManager = this@SettingsFragment.layoutManager
        }

        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        adapter.setOnItemClickListener(CallbackHandler(this))

        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        // The screen is attached before any observer is registered, and onCreate2 runs only after
        // all four streams are observed.
        viewModel?.attachPresenter(this)
        viewModel?.getSettingsPresenter()?.let {
            // distinctUntilChanged drops repeated equal values, so each observer runs only on a
            // real change. viewLifecycleOwner removes the observers when the view is destroyed, so
            // a recreated view does not collect duplicates.
            it.header.distinctUntilChanged().observe(viewLifecycleOwner, SettingsStateObserver(this, 0))
            it.secondary.distinctUntilChanged().observe(viewLifecycleOwner, SettingsStateObserver(this, 1))
            it.footer.distinctUntilChanged().observe(viewLifecycleOwner, SettingsStateObserver(this, 2))
            it.getBody().distinctUntilChanged().observe(viewLifecycleOwner, DefaultObserver.INSTANCE)
        }

        viewModel?.onCreate2()
    }
}
