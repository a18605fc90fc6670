package com.calnolix.calnolix.modules.locationSelector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.location2.LocationObserver
import app.location2.LocationRowListener
import app.location2.LocationSelectorFragmentArgs
import app.location2.LocationSelectorHostView
import app.location2.LocationSelectorView
import app.location2.LocationSelectorViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment

/**
 * Lists the user's locations with an add row; a tap picks one, a long press offers to remove it.
 */
class LocationSelectorFragment : BaseFragment(), LocationSelectorHostView {

    var presenter: LocationSelectorView? = null
    var adapter: ItemAdapter<KotlinExtensionsViewHolder>? = null

    private val args: LocationSelectorFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.location_selector_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this).get(LocationSelectorViewModel::class.java)
        presenter = viewModel
        viewModel.onConfigReceived(args)
        viewModel.onNavigationRequested(this)
        val rowListener = LocationRowListener(this, 0)
        adapter = ItemAdapter<KotlinExtensionsViewHolder>().apply {
            b = rowListener
            setOnItemLongClickListener(rowListener)
        }
        with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
            adapter = this@LocationSelectorFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        viewModel.state.header.observe(viewLifecycleOwner, LocationObserver(this, 0))
        viewModel.state.sections.observe(viewLifecycleOwner, LocationObserver(this, 1))
        viewModel.state.isLoading.observe(viewLifecycleOwner, LocationObserver(this, 2))
        viewModel.onCreate2(savedInstanceState)
        viewModel.trackScreen()
    }

    fun setLoading(isLoading: Boolean) {
        val root = view ?: return
        if (isLoading) {
            showLoadingOverlay(root.findViewById(R.id.recyclerView), root.findViewById<ConstraintLayout>(R.id.rootLayout))
        } else {
            hideLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
    }
}
