package com.calnolix.calnolix.modules.addCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.actionsheet.ClickHandler
import app.addcard.ui.AddCardItemDecoration
import app.addcard.ui.AddCardItemSwipeCallback
import app.addcard.ui.AddCardObserver
import app.addcard.ui.AddCardRowListener
import app.addcard.ui.FragmentClickListener
import app.databinding.CardAddressFormBinding
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.GroupAdapter

/** Card entry with its billing address; the address's first line searches places. */
class AddCardFragment : BaseFragment() {

    companion object {
        const val NO_VALUE = 0
    }

    lateinit var binding: CardAddressFormBinding

    override val isFooterEnabled: Boolean
        get() = false

    /**
     * Fetched lazily from this fragment's ViewModelStore, so repeated reads and a recreated view
     * get the same presenter.
     */
    val presenter by lazy {
        ViewModelProvider(this).get(AddCardPresenter::class.java)
    }

    lateinit var headerState: ComponentModels.TitledButtonPair

    val resultsAdapter = GroupAdapter<GroupieViewHolder>()

    /** Rows shown after the search results; none on this screen. */
    var sectionAdapter: Group? = null

    override fun setupToolbar() {
        super.setupToolbar()
        // The header's right button reports its clicks to a ClickHandler holding this fragment.
        headerView?.buttonRight?.setOnClickListener(ClickHandler(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val (dataBinding, view) = inflateBinding<CardAddressFormBinding>(R.layout.add_card_fragment, container, inflater)
        binding = dataBinding
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerState = ComponentModels.TitledButtonPair(
            title = getString(R.string.add_card_header_title),
            leadingButton = ComponentModels.ButtonModel(label = getString(R.string.common_save).uppercase()),
            trailingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended)
        )
        with(binding.recyclerView) {
            adapter = resultsAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(AddCardItemSwipeCallback(this@AddCardFragment, requireContext()))
            addItemDecoration(AddCardItemDecoration())
            setOnTouchListener(FragmentClickListener(this@AddCardFragment))
        }
        resultsAdapter.setOnItemClickListener(AddCardRowListener(this, 0))
        val rowListener = AddCardRowListener(this, 0)
        // A null Editable is passed on as an empty query.
        binding.addressLine1EditText.doAfterTextChanged { rowListener.accept(it?.toString() ?: "") }

        // attach runs before the observers and observeQueries. Each AddCardObserver gets its own
        // index, 0 to 3, one for each live data value.
        with(presenter) {
            attach(this@AddCardFragment)
            // Tied to viewLifecycleOwner, so these observers are removed when the view is
            // destroyed and added again for the next view.
            loading.observe(viewLifecycleOwner, AddCardObserver(this@AddCardFragment, 0))
            query.observe(viewLifecycleOwner, AddCardObserver(this@AddCardFragment, 1))
            results.observe(viewLifecycleOwner, AddCardObserver(this@AddCardFragment, 2))
            screenState.observe(viewLifecycleOwner, AddCardObserver(this@AddCardFragment, 3))
            observeQueries()
        }
        applyHeaderState(headerState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // resultsAdapter is a fragment field that outlives the view; clearing it detaches the
        // adapter from the destroyed RecyclerView.
        binding.recyclerView.adapter = null
    }
}
