/*
 * Hosts the delivery address list. onViewCreated wires a groupie adapter with row click and
 * long-press listeners and reads the nav args, using the STANDARD config when the fragment has no
 * arguments. It then hands the config and itself, as navigation host, to the fragment-scoped view
 * model and observes the header, sections and loading state. onCreate2 runs last, so the observers
 * are registered before the view model starts with the saved state.
 */
package com.calnolix.calnolix.modules.locationSelector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.location2.LocationObserver
import app.location2.LocationRowListener
import app.location2.LocationSelectorFragmentArgs
import app.location2.LocationSelectorHostView
import app.location2.LocationSelectorViewModel
import app.measurement.ListDividerDecoration
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.GroupAdapter

/** The delivery addresses: pick the primary one, add one, or long-press to remove one. */
class LocationSelectorFragment : BaseFragment(), LocationSelectorHostView {

    /**
     * Null before onViewCreated and after onDestroyView, which is why the lifecycle calls use safe
     * calls.
     */
    var presenter: LocationSelectorViewModel? = null
    var adapter: GroupAdapter<GroupieViewHolder>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateView(R.layout.location_selector_fragment, container, inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = GroupAdapter<GroupieViewHolder>().apply {
            setOnItemClickListener(LocationRowListener(this@LocationSelectorFragment, 0))
            setOnItemLongClickListener(LocationRowListener(this@LocationSelectorFragment, 1))
        }
        adapter = rows
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = rows
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration(context, 2))
        }
        // fromBundle runs only when arguments exist; a fragment opened without arguments gets the
        // STANDARD config.
        val args = arguments?.let { LocationSelectorFragmentArgs.fromBundle(it) }
            ?: LocationSelectorFragmentArgs(LocationSelectorStateModel.Config.STANDARD)
        val model = ViewModelProvider(this).get(LocationSelectorViewModel::class.java)
        presenter = model
        model.onConfigReceived(args)
        // The fragment itself is passed as the host the view model asks to navigate.
        model.onNavigationRequested(this)
        model.state.header.observe(viewLifecycleOwner, LocationObserver(this, 0))
        model.state.sections.observe(viewLifecycleOwner, LocationObserver(this, 1))
        model.state.isLoading.observe(viewLifecycleOwner, LocationObserver(this, 2))
        // Called after the three observers, so emissions made while starting up are already
        // observed.
        model.onCreate2(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including each return to the screen.
        presenter?.trackScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
    }
}
