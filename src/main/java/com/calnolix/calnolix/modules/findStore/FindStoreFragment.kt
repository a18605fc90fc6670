/*
 * Shows the find-store screen and hands its logic to a presenter obtained from ViewModelProvider.
 * onViewCreated wires the skip and shop buttons, attaches this fragment to the presenter, observes
 * four state streams and then calls onCreate2. The pause and resume callbacks are forwarded to the
 * presenter. onDestroyView detaches the view and drops the reference, so the presenter is not left
 * pointing at a destroyed view.
 */
package com.calnolix.calnolix.modules.findStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider

import app.actionsheet.DispatchRunnable
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.base.view.BaseFragment
import findstore.FindStoreClickListener
import findstore.FindStoreObserver
import findstore.FindStorePresenter
import findstore.FindStoreView
import findstore.FindStoreViewModel

class FindStoreFragment : BaseFragment(), FindStoreView {

    var presenter: FindStorePresenter? = null

    private val hasNavigationBar: Boolean = true

    override val isFooterEnabled: Boolean = false

    /**
     * The header is shown because hasNavigationBar is fixed at true, while the footer is always
     * off.
     */
    override val isHeaderEnabled: Boolean get() = hasNavigationBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateView(R.layout.find_store_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
    }

    override fun onPause() {
        // The presenter is paused before super.onPause. It is resumed only after super.onResume,
        // and then any loading indicator is hidden.
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skip Button
        FontStyle.Paragraph.applyTo(requireView().findViewById<BaseButton>(R.id.skipButton))
        ThemeColor.GrayColor.tintText(requireView().findViewById<BaseButton>(R.id.skipButton))
        // The skip button passes index 0 and the shop button index 1 to FindStoreClickListener,
        // together with this fragment.
        requireView().findViewById<BaseButton>(R.id.skipButton).setOnClickListener(
            FindStoreClickListener(this, 0))

        // Shop Button
        requireView().findViewById<BaseButton>(R.id.shopButton).setOnClickListener(
            FindStoreClickListener(this, 1))

        // Presenter
        presenter = ViewModelProvider(this).get(FindStoreViewModel::class.java).apply {
            attachView(this@FindStoreFragment)
        }

        presenter?.state?.let {
            // distinctUntilChanged passes on a value only when it is not equal to the previous
            // one. Indices 0 to 3 pair the observers with header, secondary, tertiary and footer.
            it.header.distinctUntilChanged().observe(viewLifecycleOwner, FindStoreObserver(this, 0))
            it.secondary.distinctUntilChanged().observe(viewLifecycleOwner, FindStoreObserver(this, 1))
            it.tertiary.distinctUntilChanged().observe(viewLifecycleOwner, FindStoreObserver(this, 2))
            it.footer.distinctUntilChanged().observe(viewLifecycleOwner, FindStoreObserver(this, 3))
        }

        // This is called only after the presenter is attached and all four observers are
        // registered.
        presenter?.onCreate2()
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // post runs DispatchRunnable on a later pass of the main loop, after setupToolbar has
        // returned. If appBarLayout is null, nothing is posted.
        appBarLayout?.post(DispatchRunnable(this))
    }
}
