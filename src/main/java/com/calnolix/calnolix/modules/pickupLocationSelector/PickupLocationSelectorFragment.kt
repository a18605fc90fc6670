package com.calnolix.calnolix.modules.pickupLocationSelector

import app.groupie.ItemAdapter
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.applyIcon
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.actionsheet.DispatchRunnable
import kotlinx.android.synthetic.main.pickup_location_selector_fragment.*
import app.prefs.ControllerVisibilityListener
import mapcontrol.MapListenerWrapper
import mapcontrol.MapReadyCallback
import mapcontrol.MapWrapper
import mapui.MapSettings
import mapuidelegate.MapSettingsDelegate
import markers.MarkerItem
import app.mvp.ComponentModels
import app.pickup2.PickupState
import app.pickup2.SelectorItem
import app.pickuplocation.PickupLocationClickRouter
import app.pickuplocation.PickupLocationObserverRouter
import app.pickuplocation.PickupLocationPageChangeListener
import app.pickuplocation.PickupLocationSelectorEvents
import app.pickuplocation.PickupLocationSelectorFragmentArgs
import app.pickuplocation.PickupLocationSelectorPresenter
import app.pickuplocation.PickupLocationSelectorViewModel
import pickup.location2.PickupLocationPagerAdapter
import app.screen.ScreenUtils
import app.groupie.viewholder.KotlinExtensionsViewHolder

class PickupLocationSelectorFragment : BaseFragment(), MapReadyCallback, PickupLocationSelectorEvents {

    var viewModel: PickupLocationSelectorPresenter? = null
    var pagerAdapter: PickupLocationPagerAdapter? = null
    var map: MapWrapper? = null
    var sectionItems: List<PickupState> = emptyList()
    var pendingRequests = HashMap<String, ItemAdapter<KotlinExtensionsViewHolder>>()
    var locationItems: List<MarkerItem> = emptyList()
    var pageItems: List<SelectorItem> = emptyList()
    val sharedViewModel: PickupLocationSelectorFragmentArgs by navArgs()

    companion object {
        const val ZERO = 0
    }

    /**
     * Every map delegate call below rethrows a checked RemoteException as the unchecked
     * RuntimeRemoteException.
     */
    override fun onMapReady(map: MapWrapper) {
        this.map = map
        try {
            map.delegate.setMapFeatureEnabled(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // The settings wrapper is created on first use
        val currentMap = this.map
        val uiSettings: MapSettings? = if (currentMap == null) {
            null
        } else {
            try {
                // The settings wrapper is cached on the map, so later calls reuse the same
                // delegate instead of creating another.
                if (currentMap.settings == null) {
                    currentMap.settings = MapSettings(currentMap.delegate.createSettingsDelegate())
                }
                currentMap.settings
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        if (uiSettings != null) {
            try {
                (uiSettings.delegate as MapSettingsDelegate).setSettingEnabled(true)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        this.map?.let { listenerMap ->
            val listener = ControllerVisibilityListener(this)
            try {
                listenerMap.delegate.setListener(MapListenerWrapper(listener))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        // Keeps the map content clear of the save button and the pager
        val leftPadding = ScreenUtils.dpToPx(30f)
        val rightPadding = ScreenUtils.dpToPx(30f)
        // These read view geometry, which is zero until layout has run. The top edge sits 30dp
        // below the save button's bottom edge.
        val topPadding = saveButton.bottom + ScreenUtils.dpToPx(30f)
        // The bottom padding covers the pager plus a 20dp margin, e.g. height 2000px, pager top
        // 1500px and 20dp = 60px gives 2000 - 1440 = 560px.
        val bottomPadding = rootLayout.height - (pager.top - ScreenUtils.dpToPx(20f))
        this.map?.let { paddedMap ->
            try {
                paddedMap.delegate.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflateView(R.layout.pickup_location_selector_fragment, container, inflater)
    }

    /**
     * Detaches the presenter and drops it so it holds no reference to the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.detachView()
        viewModel = null
    }

    /**
     * The presenter is told before the base pause runs; on resume it is told after the base
     * resume.
     */
    override fun onPause() {
        viewModel?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel?.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment)
            as? SupportMapFragment
        // onMapReady arrives later, so map stays null until then. If the child fragment is
        // missing, no map is set up.
        mapFragment?.getMapAsync(this)
        pagerAdapter = PickupLocationPagerAdapter()
        pager.adapter = pagerAdapter
        // Posting defers the runnable until after the root layout's pending layout pass.
        rootLayout.post(DispatchRunnable(this))
        pager.addOnPageChangeListener(PickupLocationPageChangeListener(this))

        // The presenter is attached and given the navigation arguments before any observer is
        // registered.
        viewModel = ViewModelProvider(this).get(PickupLocationSelectorViewModel::class.java)
        viewModel?.onSortSelected(sharedViewModel)
        viewModel?.onEventReceived(this)
        viewModel?.getMapController()?.run {
            // The index picks the router's handler: 0, 1 and 2 must stay matched to these three
            // streams. distinctUntilChanged drops repeated equal values.
            didShowMinovex.distinctUntilChanged().observe(this@PickupLocationSelectorFragment, PickupLocationObserverRouter(this@PickupLocationSelectorFragment, 0))
            isLoading.distinctUntilChanged().observe(this@PickupLocationSelectorFragment, PickupLocationObserverRouter(this@PickupLocationSelectorFragment, 1))
            header.distinctUntilChanged().observe(this@PickupLocationSelectorFragment, PickupLocationObserverRouter(this@PickupLocationSelectorFragment, 2))
        }
        // Loading starts only after the observers are in place.
        viewModel?.load()
    }

    override val isFooterEnabled: Boolean
        get() = false

    override val isHeaderEnabled: Boolean
        get() = false

    override fun applyHeaderState(header: ComponentModels.TitledButtonPair?) {
        // Router index 0 handles back and 1 handles save. Listeners are re-set on every header
        // update.
        this.backButton.setOnClickListener(PickupLocationClickRouter(this@PickupLocationSelectorFragment, 0))
        this.saveButton.setOnClickListener(PickupLocationClickRouter(this@PickupLocationSelectorFragment, 1))
        // The back icon changes only when the header supplies a resource.
        header?.trailingButton?.header?.let { resId ->
            backButton.applyIcon(
                resId.toInt(),
                color = 0.55
            )
        }
        this.saveButton.text = header?.leadingButton?.detachView()
    }
}
