/*
 * Drives a list screen. Its view model, held as the presenter, feeds the list through four
 * observed state streams, and the presenter also receives the fragment's lifecycle events.
 * onViewCreated builds a fresh adapter and layout manager and wires them to the RecyclerView. It
 * then gets the view model, passes it the navigation arguments, registers the state observers and
 * finally calls onCreate2. Pause, resume, start and view destruction are forwarded to the same
 * presenter, and section header clicks are forwarded to showOption.
 */
package com.calnolix.calnolix.modules.velviLio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.measurement.ListDividerDecoration
import app.options.OptionSection
import app.velvilio.ChangeObserver
import app.velvilio.VelviLioFragmentArgs
import app.velvilio.VelviLioRouter
import app.velvilio.VelviLioScreen
import app.velvilio.VelviLioViewModel
import app.ui.logs.SectionHeaderItem
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.router.MessageActivity
import app.groupie.ItemAdapter
import settings.CallbackHandler
import kotlinx.android.synthetic.main.store_selector_fragment.*

class VelviLioFragment() : BaseFragment(), VelviLioRouter, SectionHeaderItem.SectionHeaderListener {

	// Non-null only between onViewCreated and onDestroyView, so every call goes through ?. and
	// does nothing outside that span.
	var presenter: VelviLioScreen? = null

	// UI
	var adapter: ItemAdapter<KotlinExtensionsViewHolder>? = null
	var adaptersByKey: HashMap<String, ItemAdapter<KotlinExtensionsViewHolder>> = hashMapOf()
	private var layoutManager: LinearLayoutManager? = null

	// Navigation
	private val navArgs = NavArgsLazy(VelviLioFragmentArgs::class) {
		// Precondition: the fragment must be created with arguments. Reading navArgs.value without
		// them throws IllegalStateException naming this fragment.
		arguments ?: throw IllegalStateException("Fragment $this has null arguments")
	}

	override val isFooterEnabled = false

	// The qualified super call makes this property resolve to BaseFragment's navigator.
	override val navigator: MessageActivity? get() = super<BaseFragment>.navigator

	val showsBackButton: Boolean = true

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	)= inflateView(
		R.layout.store_selector_fragment,
		container,
		inflater
	)

	// Detaching and nulling the presenter makes any later lifecycle callback a no-op until a new
	// view is created.
	override fun onDestroyView() {
		super.onDestroyView()
		presenter?.detachView()
		presenter = null
	}

	// The presenter pauses before the base class and resumes after it, so it only runs while the
	// fragment is fully resumed.
	override fun onPause() {
		presenter?.onPause()
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		presenter?.onResume()
	}

	override fun onStart() {
		super.onStart()
		presenter?.trackScreen()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Rebuilt on each view creation because each new view has a new RecyclerView. The keyed
		// adapter map is reset at the same time.
		adapter = ItemAdapter<KotlinExtensionsViewHolder>()
		adaptersByKey = HashMap()

		layoutManager = LinearLayoutManager(context)

		for(i in 0 until recyclerView.itemDecorationCount) {
			recyclerView.removeItemDecorationAt(i)
		}

		recyclerView.let {
			showLoadingOverlay(it, rootLayout)

			val divider = ListDividerDecoration(context, 20)

			it.isNestedScrollingEnabled = true
			it.adapter = adapter
			it.addItemDecoration(divider)
			it.layoutManager = layoutManager
			(it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

			adapter?.setOnItemClickListener(CallbackHandler(this))

			// ViewModelProvider(this) scopes the view model to the fragment, so a recreated view
			// gets the same instance back. Calls then run in this order: arguments, view binding,
			// observers, onCreate2.
			presenter = ViewModelProvider(this).get(VelviLioViewModel::class.java)
			presenter?.navigateTo(navArgs.value)

			presenter?.showResult(this)

			// Only react to state values that actually changed
			presenter?.state?.apply {
				// Observing with viewLifecycleOwner removes these observers when the view is
				// destroyed, so a recreated view does not pile up duplicates. Each stream gets its
				// own ChangeObserver index.
				header.distinctUntilChanged().observe(viewLifecycleOwner, ChangeObserver(this@VelviLioFragment, 0))
				sections.distinctUntilChanged().observe(viewLifecycleOwner, ChangeObserver(this@VelviLioFragment, 1))
				toolbar.distinctUntilChanged().observe(viewLifecycleOwner, ChangeObserver(this@VelviLioFragment, 2))
				isLoading.distinctUntilChanged().observe(viewLifecycleOwner, ChangeObserver(this@VelviLioFragment, 3))
			}

			// Called only after all four observers are registered.
			presenter?.onCreate2(null)
		}
	}

	override fun onSectionClicked(section: OptionSection) {
		presenter?.showOption(section)
	}

	companion object {
		const val DEFAULT_SCROLL_POSITION = 0
	}
}
