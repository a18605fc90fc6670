/*
 * Shows the onboarding screen as a fragment that connects a RecyclerView list to a presenter view
 * model. onViewCreated sets up the list with itemAdapter, gets the presenter and attaches itself
 * as its view. It then subscribes the sections, header and loading LiveData streams through keyed
 * OnboardingFragmentObserver instances, and finally calls onCreate2. Lifecycle callbacks are
 * forwarded to the presenter, and onDestroyView detaches and drops it, so the next onViewCreated
 * fetches and attaches it again.
 */
package com.calnolix.calnolix.modules.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.onboarding.OnboardingFragmentObserver
import app.onboarding.OnboardingViewContract
import app.onboarding.OnboardingViewModelContract
import app.onboarding.OnboardingViewModelImpl
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import onboarding.OnboardingCardClickListener

class OnboardingFragment :
    BaseFragment(),
    OnboardingViewContract {

    companion object {
        /**
         * Observer key for the loading stream. The header and items streams use 1 and 2.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null before onViewCreated and after onDestroyView; every call on it is null-safe, so
     * callbacks outside that window do nothing.
     */
    var presenter: OnboardingViewModelContract? = null

    /**
     * Created once per fragment instance, so these adapters outlive any single view; itemAdapter
     * backs the RecyclerView.
     */
    var itemAdapter = ItemAdapter<KotlinExtensionsViewHolder>()
    var bannerAdapter = ItemAdapter<KotlinExtensionsViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.onboarding_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is unlinked and released, and the adapter is removed from the
        // RecyclerView, so the longer-lived itemAdapter keeps no link to the destroyed view
        // hierarchy.
        presenter?.detachView()
        presenter = null
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
    }

    override fun onPause() {
        // The presenter pauses before the fragment's own pause and resumes after its resume, so
        // the two calls mirror each other.
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }
    override fun onStart() {
        super.onStart()
        // Screen tracking runs on every onStart, including returns from the background, not only
        // on first creation.
        presenter?.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemCount = requireView().findViewById<RecyclerView>(R.id.recyclerView).itemDecorationCount

        for (index in 0 until itemCount) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).removeItemDecorationAt(index)
        }
        showLoadingOverlay(requireView().findViewById<RecyclerView>(R.id.recyclerView), requireView().findViewById<ConstraintLayout>(R.id.rootLayout))


        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = true
            adapter = itemAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // We explicitly disable updating a separate views for "change" events.
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        bannerAdapter.setOnItemClickListener(OnboardingCardClickListener(this))

        // ViewModelProvider keeps one instance per fragment ViewModelStore, so after a
        // configuration change the same presenter is returned and attached to the new view.
        presenter = ViewModelProvider(this)[OnboardingViewModelImpl::class.java]
        presenter?.attachView(this)

        val state = presenter?.getState()
        if (state != null) {
            // distinctUntilChanged skips a value equal to the previous one, and viewLifecycleOwner
            // removes these observers when the view is destroyed, so a recreated view does not
            // collect duplicates.
            state.sections.distinctUntilChanged().observe(viewLifecycleOwner, OnboardingFragmentObserver(this, 2))
            state.header.distinctUntilChanged().observe(viewLifecycleOwner, OnboardingFragmentObserver(this, 1))
            state.isLoading.distinctUntilChanged().observe(viewLifecycleOwner, OnboardingFragmentObserver(this, DEFAULT_VALUE))
        }

        presenter?.onCreate2()
    }

    override fun setupToolbar() {
        FontStyle.Heading1.applyTo(requireView().findViewById<TextView>(R.id.headerTitleTextView))
        ThemeColor.BlackColor.tintText(requireView().findViewById<TextView>(R.id.headerTitleTextView))

        FontStyle.Paragraph.applyTo(requireView().findViewById<TextView>(R.id.headerSubtitleTextView))
        ThemeColor.LightGrayColor.tintText(requireView().findViewById<TextView>(R.id.headerSubtitleTextView))
    }

    override val isHeaderEnabled: Boolean = false

    /**
     * A null state sets both texts to null, which clears them.
     */
    override fun applyHeaderState(state: ComponentModels.TitledButtonPair?) {
        requireView().findViewById<TextView>(R.id.headerTitleTextView).text = state?.title
        requireView().findViewById<TextView>(R.id.headerSubtitleTextView).text = state?.subtitle
    }

    override val isFooterEnabled: Boolean = false

}
