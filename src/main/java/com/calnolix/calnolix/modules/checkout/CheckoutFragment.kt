/*
 * Runs the checkout screen: it inflates the layout, attaches a CheckoutToolbar, creates a Stripe
 * client, installs process-wide 3DS2 challenge styling and fills a RecyclerView through an
 * ItemAdapter. A CheckoutViewModel, fetched with ViewModelProvider, serves as presenter and gets
 * the navigation arguments, lifecycle events, toolbar selections and Stripe payment results. Its
 * state LiveData streams (header, toolbar, sections, isLoading) are each observed by a
 * CheckoutObserver tagged 0 to 3. Both the presenter and Stripe are created in onViewCreated, so
 * presenter and Stripe calls that arrive before then, or after onDestroyView clears the presenter,
 * do nothing.
 */
package com.calnolix.calnolix.modules.checkout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import app.actions.MixpanelAnalyticsTracker
import app.groupie.ItemAdapter
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.checkout.CheckoutFragmentArgs
import app.checkout.CheckoutObserver
import app.checkout.CheckoutViewModel
import app.checkout.PaymentCallbacks
import app.checkout.PaymentSummaryCallbacks
import app.checkout2.ToolbarState
import app.checkout3.CheckoutToolbar
import app.currency.CurrencyCode
import app.measurement.ListDividerDecoration
import androidx.navigation.NavArgsLazy
import app.checkout.CheckoutRowClickListener
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.groupie.viewholder.KotlinExtensionsViewHolder

import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.paymentSummary.PaymentSummaryModel
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe

import kotlinx.android.synthetic.main.checkout_fragment.*

class CheckoutFragment : BaseFragment(), PaymentSummaryCallbacks,
    CheckoutToolbar.ToolbarListener {
  // Every use goes through a safe call, so lifecycle callbacks that run while this is null are
  // silently skipped.
  private var presenter: PaymentCallbacks? = null
  // Replaced with a new instance on every onViewCreated and handed to the RecyclerView there.
  internal var adapter: ItemAdapter<KotlinExtensionsViewHolder>? = null
  private var layoutManager: LinearLayoutManager? = null
  // Stays null if the context was missing in onViewCreated, and then onActivityResult drops
  // payment results.
  private var stripe: Stripe? = null
  internal var inputHelper: CheckoutToolbar? = null
  // Resolved lazily from the fragment arguments on first access, which throws
  // IllegalStateException if the arguments are null.
  private val viewModel by NavArgsLazy(CheckoutFragmentArgs::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
  }
  private val tracker = MixpanelAnalyticsTracker()
  override fun hasCustomToolbar() = true
  override val isFooterEnabled: Boolean
    get() = false


  // Only records a screen visit for the payment method selector; the view itself is not changed.
  override fun hideSummary() {
    tracker.track(AnalyticsEvent.ScreenVisitedEvent(Screen.PaymentMethodSelector))
  }

  // Returns early when either the total or the currency code is null, then turns the total into a
  // count of minor units: for 12.34 with a unit of 0.01, the division gives about 1234.0 and
  // Math.round absorbs the floating-point error to give 1234.
  override fun showSummary(paymentSummary: PaymentSummaryModel) {
    val totalToDisplay = paymentSummary.getTotal() ?: return
    val currencyCode = paymentSummary.currencyCode ?: return
    // every supported currency uses cents as its smallest unit
    val minorUnit = when (currencyCode) {
      // The when is used as an expression, so it compiles only while its branches cover every
      // CurrencyCode value.
      CurrencyCode.Usd, CurrencyCode.Eur, CurrencyCode.Gbp -> 0.01
    }
    Math.round(totalToDisplay / minorUnit)
  }

  /**
   * Passes the new toolbar state on to the presenter.
   */
  override fun onStateSelected(toolbar: ToolbarState) {
    presenter?.onCartUpdated(toolbar)
  }

  // A null Intent ends processing here, and so does a null presenter or Stripe client; otherwise
  // Stripe receives the request code and data and reports back to the presenter.
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (data == null) return
    presenter?.let { checkoutPresenter ->
      stripe?.onPaymentResult(requestCode, data, checkoutPresenter)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflateView(R.layout.checkout_fragment, inflater = inflater, parent = container)

  override fun onDestroyView() {
    super.onDestroyView()
    // The presenter is detached when the view is torn down, and the field is cleared so that later
    // callbacks cannot reach it.
    presenter?.detachView()
    presenter = null
  }

  override fun onPause() {
    super.onPause()
    presenter?.onPause()
    // Restores resize-on-keyboard behaviour when leaving, undoing the mode set in onStart.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
  }

  override fun onResume() {
    super.onResume()
    presenter?.onResume()
    hideLoading()
  }

  override fun onStart() {
    super.onStart()
    presenter?.onViewStarted()
    // On each start the soft keyboard is kept hidden and the entry is flagged as forward
    // navigation.
    activity?.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
            WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val context = this.context
    if (context != null) {
      val helper = CheckoutToolbar(context)
      inputHelper = helper
      helper.attachTo(rootLayout)
    }


    val context2 = this.context
    if (context2 != null) {
      // The publishable key comes from the shared PaymentConfiguration for this context.
      stripe = Stripe(context2, PaymentConfiguration.getInstance(context2).publishableKey)
    }

    /**
     * Create a set of UI customizations
     * so that the Stripe 3DS2 Security Challenge will appear as a part of the checkout.
     */

    val textBoxCustomization = PaymentAuthConfig.Stripe3ds2TextBoxCustomization.Builder()
        .setCornerRadius(8)
        .setTextFontName("gilroy_medium")
        .setTextFontSize(FontStyle.Body2.resolveSizeSp(resources) ?: 15)
        .setBorderColor(ThemeColor.ExtraLightGrayColor.getColorName(resources))
        .setTextColor(ThemeColor.BlackColor.getColorName(resources))
        .build()

    // Primary-coloured style, used for the submit, continue, next and resend buttons.
    val buttonCustomization = PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder()
        .setBackgroundColor(ThemeColor.PrimaryColor.getColorName(resources))
        .setCornerRadius(8)
        .setTextFontName("gilroy_bold")
        .setTextColor(ThemeColor.WhiteColor.getColorName(resources))
        .setTextFontSize(FontStyle.Heading4.resolveSizeSp(resources) ?: 15)
        .setTextColor(ThemeColor.WhiteColor.getColorName(resources))
        .build()

    // Clear-background, light-grey style, used only for the cancel button.
    val buttonCustomization2 = PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder()
        .setBackgroundColor(ThemeColor.ClearColor.getColorName(resources))
        .setCornerRadius(8)
        .setTextFontName("gilroy_bold")
        .setTextColor(ThemeColor.LightGrayColor.getColorName(resources))
        .setTextFontSize(FontStyle.Heading4.resolveSizeSp(resources) ?: 15)
        .setTextColor(ThemeColor.LightGrayColor.getColorName(resources))
        .build()

    val uiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
        .setButtonCustomization(
            buttonCustomization,
            PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.SUBMIT
        )
        .setButtonCustomization(
            buttonCustomization,
            PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.CONTINUE
        )
        .setButtonCustomization(
            buttonCustomization,
            PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.NEXT
        )
        .setButtonCustomization(
            buttonCustomization,
            PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.RESEND
        )
        .setButtonCustomization(
            buttonCustomization2,
            PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.CANCEL
        )
        .setTextBoxCustomization(textBoxCustomization)
        .build()

    /**
     * Set the stripe 3DS2 configs with a given timeout
     * and our custom UI config
     * and initialize it
     */
    val stripe3ds2Config = PaymentAuthConfig.Stripe3ds2Config.Builder()
        .setTimeout(5)
        .setUiCustomization(uiCustomization)
        .build()
    // Installs the configuration globally for later Stripe authentication flows, and runs again
    // each time the view is created.
    PaymentAuthConfig.init(
        PaymentAuthConfig.Builder()
            .set3ds2Config(stripe3ds2Config)
            .build()
    )

    adapter = ItemAdapter()
    layoutManager = LinearLayoutManager(this.context)
    // we remove the current available decorations
    for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
      recyclerView.removeItemDecorationAt(i)
    }
    showLoadingOverlay(recyclerView, rootLayout)
    val decoration = ListDividerDecoration(this.context, 3)

    // Inside apply, adapter and layoutManager resolve to the RecyclerView's own properties, so the
    // fragment's fields must be qualified with this@CheckoutFragment.
    recyclerView.apply {
      isNestedScrollingEnabled = true
      adapter = this@CheckoutFragment.adapter
      addItemDecoration(decoration)
      layoutManager = this@CheckoutFragment.layoutManager
    }
    (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    // The lambda reads the presenter when a click happens, so it sees the presenter assigned on
    // the next line.
    adapter?.setOnItemClickListener(CheckoutRowClickListener { presenter })
    // A fragment-scoped ViewModel outlives view recreation, so the same presenter instance comes
    // back after onDestroyView cleared the field.
    presenter = ViewModelProvider(this).get(CheckoutViewModel::class.java)

    presenter?.onPaymentResult(viewModel)

    presenter?.onPaymentSummaryReady(this)

    // distinctUntilChanged passes on only values that differ from the last one, and binding to
    // viewLifecycleOwner removes these observers when the view is destroyed.
    presenter?.state?.let { checkoutState ->
      checkoutState.header.distinctUntilChanged().observe(viewLifecycleOwner, CheckoutObserver(this, 0))
      checkoutState.toolbar.distinctUntilChanged().observe(
        viewLifecycleOwner,
        CheckoutObserver(this, 1)
      )
      checkoutState.sections.distinctUntilChanged().observe(viewLifecycleOwner, CheckoutObserver(this, 2))
      checkoutState.isLoading.distinctUntilChanged().observe(viewLifecycleOwner, CheckoutObserver(this, 3))
    }

    presenter?.trackScreen()

  }


  companion object {
    const val defaultIndex = 0
  }
}
