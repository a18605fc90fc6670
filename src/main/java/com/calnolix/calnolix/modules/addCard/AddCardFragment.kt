package com.calnolix.calnolix.modules.addCard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.actionsheet.ClickHandler
import app.addcard.ui.AddCardItemDecoration
import app.addcard.ui.AddCardItemSwipeCallback
import app.addcard.ui.AddCardObserver
import app.addcard.ui.AddCardRowListener
import app.addcard.ui.FragmentClickListener
import app.databinding.CardAddressFormBinding
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.xwray.groupie.Group

/**
 * Card entry with a billing address; typing in the first address line searches places.
 */
class AddCardFragment : BaseFragment() {

    companion object {
        const val NO_VALUE = 0
    }

    lateinit var binding: CardAddressFormBinding
    lateinit var headerState: ComponentModels.TitledButtonPair

    override val isFooterEnabled: Boolean = false

    val presenter by lazy {
        ViewModelProvider(this).get(AddCardPresenter::class.java).apply { view = this@AddCardFragment }
    }

    val resultsAdapter = ItemAdapter<KotlinExtensionsViewHolder>()

    /** A group shown after the search sections; none on this screen so far. */
    var sectionAdapter: Group? = null

    override fun setupToolbar() {
        super.setupToolbar()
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
            title = getString(R.string.checkout_alert_action_title_add_card),
            leadingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended),
            trailingButton = ComponentModels.ButtonModel(label = getString(R.string.common_save))
        )
        with(binding.recyclerView) {
            adapter = resultsAdapter
            addItemDecoration(AddCardItemSwipeCallback(this@AddCardFragment, requireContext()))
            addItemDecoration(AddCardItemDecoration())
            layoutManager = LinearLayoutManager(context)
            setOnTouchListener(FragmentClickListener(this@AddCardFragment))
        }
        val rowListener = AddCardRowListener(this, 0)
        resultsAdapter.b = rowListener
        binding.addressLine1EditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = rowListener.accept(s?.toString() ?: "")
        })
        presenter.loading.observe(viewLifecycleOwner, AddCardObserver(this, 0))
        presenter.query.observe(viewLifecycleOwner, AddCardObserver(this, 1))
        presenter.results.observe(viewLifecycleOwner, AddCardObserver(this, 2))
        presenter.screenState.observe(viewLifecycleOwner, AddCardObserver(this, 3))
        applyHeaderState(headerState)
        presenter.onCreate2(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.adapter = null
    }
}
