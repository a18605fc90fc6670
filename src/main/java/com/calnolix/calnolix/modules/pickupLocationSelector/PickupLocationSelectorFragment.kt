/*
 * Shows a map next to a pager of pickup locations and passes screen events to a presenter obtained
 * from ViewModelProvider. onViewCreated first requests the map asynchronously and installs the
 * pager adapter and page listener. It then wires the presenter: it sets the navigation args,
 * registers this fragment for events, observes the map controller's pages, items and header
 * streams, and finally calls onCreate2. When the map arrives, onMapReady keeps it and pads it
 * around the save button and the pager. Lifecycle callbacks go to the presenter until
 * onDestroyView detaches and drops it.
 */
package com.calnolix.calnolix.modules.pickupLocationSelector

import app.groupie.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import app.pickuplocation.PickupMarkerClickListener
import app.actionsheet.DispatchRunnable
import kotlinx.android.synthetic.main.pickup_location_selector_fragment.*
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
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class PickupLocationSelectorFragment : BaseFragment(), OnMapReadyCallback, PickupLocationSelectorEvents {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use is a safe call that does
     * nothing while no view exists.
     */
    var viewModel: PickupLocationSelectorPresenter? = null
    var pagerAdapter: PickupLocationPagerAdapter? = null
    var googleMap: GoogleMap? = null
    var sectionItems: List<PickupState> = emptyList()
    var pageChannels = HashMap<String, ItemAdapter<GroupieViewHolder>>()
    var markers: List<Marker> = emptyList()
    var locations: List<SelectorItem> = emptyList()
    /**
     * The delegate reads the fragment's navigation arguments lazily, on first access in
     * onViewCreated.
     */
    val sharedViewModel: PickupLocationSelectorFragmentArgs by navArgs()

    companion object {
        const val ZERO = 0
    }

    /**
     * The map hides buildings, shows its toolbar, sends marker taps to the pager, and keeps its
     * content clear of the save button and the pager.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.isBuildingsEnabled = false
        map.uiSettings.isMapToolbarEnabled = true
        map.setOnMarkerClickListener(PickupMarkerClickListener(this))
        // Keeps the map content clear of the save button and the pager
        val leftPadding = ScreenUtils.dpToPx(30f)
        val rightPadding = ScreenUtils.dpToPx(30f)
        val topPadding = saveButton.bottom + ScreenUtils.dpToPx(30f)
        // The bottom padding covers the area from 20dp above the pager's top down to the root's
        // bottom. With a 2000px root, the pager top at 1500px and 20dp equal to 60px, it is 2000 -
        // (1500 - 60) = 560px. These values come from the views' current layout positions.
        val bottomPadding = rootLayout.height - (pager.top - ScreenUtils.dpToPx(20f))
        map.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflateView(R.layout.pickup_location_selector_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before nulling lets the presenter release this view; a later onViewCreated
        // obtains the presenter again.
        viewModel?.detachView()
        viewModel = null
    }

    override fun onPause() {
        // The presenter pauses before the fragment's own pause, mirroring onResume where it
        // resumes after the fragment.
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
        // If no SupportMapFragment is found, the safe cast yields null, onMapReady never runs and
        // googleMap stays null.
        mapFragment?.getMapAsync(this)
        pagerAdapter = PickupLocationPagerAdapter()
        pager.adapter = pagerAdapter
        // Posting runs the runnable later on the main thread rather than during view creation.
        rootLayout.post(DispatchRunnable(this))
        pager.addOnPageChangeListener(PickupLocationPageChangeListener(this))

        // The provider scopes the instance to this fragment; its args and event target are set
        // before any stream is observed or onCreate2 runs.
        viewModel = ViewModelProvider(this).get(PickupLocationSelectorViewModel::class.java)
        viewModel?.args = sharedViewModel
        viewModel?.onEventReceived(this)
        viewModel?.getMapController()?.run {
            // distinctUntilChanged skips a value equal to the previous one, and viewLifecycleOwner
            // removes each observer with the view. The number passed to each router picks the
            // stream: 0 for pages, 1 for items and 2 for header.
            pages.distinctUntilChanged().observe(viewLifecycleOwner, PickupLocationObserverRouter(this@PickupLocationSelectorFragment, 0))
            items.distinctUntilChanged().observe(viewLifecycleOwner, PickupLocationObserverRouter(this@PickupLocationSelectorFragment, 1))
            header.distinctUntilChanged().observe(viewLifecycleOwner, PickupLocationObserverRouter(this@PickupLocationSelectorFragment, 2))
        }
        // Runs only after all three observers are attached.
        viewModel?.onCreate2()
    }

    override val isFooterEnabled: Boolean
        get() = false

    override val isHeaderEnabled: Boolean
        get() = false

    override fun applyHeaderState(header: ComponentModels.TitledButtonPair?) {
        // The router index picks the action: 0 for the back button and 1 for the save button. Both
        // listeners are set again on every header update.
        this.backButton.setOnClickListener(PickupLocationClickRouter(this@PickupLocationSelectorFragment, 0))
        this.saveButton.setOnClickListener(PickupLocationClickRouter(this@PickupLocationSelectorFragment, 1))
        // A null header or missing icon leaves the back icon unchanged, while the save label is
        // then set to null.
        header?.trailingButton?.icon?.let { resId ->
            backButton.iconRes = resId
        }
        this.saveButton.text = header?.leadingButton?.label
    }
}
