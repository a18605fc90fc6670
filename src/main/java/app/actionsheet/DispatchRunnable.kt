/*
 * Runs a one-off setup step on one of many views, fragments and presenters, chosen by an integer
 * kind fixed when the runnable is built. Each public constructor accepts one concrete type and
 * pairs it with its kind, and run() switches on that kind and casts target back to the matching
 * type. Most branches work from a view's laid-out height or width, so their results are only
 * meaningful after measurement. Before layout a height is 0, which yields a corner radius of 0.
 */
package app.actionsheet

import android.content.pm.ActivityInfo
import android.view.View

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager

import app.carousel.StoreRowAddressItem
import app.ui.cart.CartToolbar
import app.chart.ChartMarkerView
import app.checkout3.CheckoutToolbar
import app.log.actionsheet.LogActionSheetArrowHeader
import app.mealdetail.cards.AttributeButtonItem
import prilenia.GarmeFenBottomToolbar
import mealdetail.MealDetailToolbar
import menu.detail2.MenuItemDetailToolbar
import app.minovex.MinovexToolbar
import app.minovex.detail.MinovexObserver
import app.minovex.detail.RichTextAdapter
import app.log.nutrient.LogPageSummaryModel
import onboarding.OnboardingCardItem
import orderconfirmation2.OrderConfirmationToolbar
import app.recycler.SpacedItemDecoration
import app.screen.ScreenUtils
import search.SearchToolbar
import app.store.callbacks.StorePresenter
import store.cart.StoreCartToolbar
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.toolbar.BaseToolbarView
import app.toolbar.BottomFloatingToolbar
import app.toolbar.view.ToolbarView

import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerFragment
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.findStore.FindStoreFragment
import com.calnolix.calnolix.modules.log.views.actionSheet.LogActionSheet
import com.calnolix.calnolix.modules.login.LoginFragment
import com.calnolix.calnolix.modules.mealDetail.MealDetailFragment
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment
import com.calnolix.calnolix.modules.renraVo.RenraVoFragment
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorFragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView

import im.ene.toro.widget.Container

import kotlin.math.min

/**
 * kind selects the branch in run() and target is the object that branch works on. The constructor
 * is private so a kind can only be paired with the type its branch casts to, because a mismatched
 * pair would throw ClassCastException in run().
 */
class DispatchRunnable private constructor(val kind: Int, val target: Any) : Runnable {

  /**
   * Kind numbers follow no declaration order. Each must equal the branch in run() that casts to
   * the same type, for example StorePresenter to 26.
   */
  constructor(target: StorePresenter) : this(26, target)

  constructor(target: CartToolbar) : this(6, target)

  constructor(target: BaseActionSheet<*>) : this(0, target)

  constructor(target: BarcodeScannerFragment) : this(4, target)

  constructor(target: BaseFragment) : this(5, target)

  constructor(target: FindStoreFragment) : this(8, target)

  constructor(target: LogActionSheet) : this(10, target)

  constructor(target: LoginFragment) : this(13, target)

  constructor(target: MealDetailFragment) : this(15, target)

  constructor(target: MinovexDetailFragment) : this(19, target)

  constructor(target: RenraVoFragment) : this(23, target)

  constructor(target: PickupLocationSelectorFragment) : this(24, target)

  constructor(target: MaterialCardView) : this(27, target)

  constructor(target: ToolbarView) : this(9, target)

  constructor(target: CheckoutToolbar) : this(7, target)

  constructor(target: StoreRowAddressItem) : this(28, target)

  constructor(target: MenuItemDetailToolbar) : this(18, target)

  /**
   * StoreCartToolbar gets 29, which has no explicit branch in run() and is handled by the else
   * case.
   */
  constructor(target: StoreCartToolbar) : this(29, target)

  constructor(target: MinovexToolbar) : this(20, target)

  constructor(target: ChartMarkerView) : this(1, target)

  constructor(target: GarmeFenBottomToolbar) : this(14, target)

  constructor(target: OnboardingCardItem) : this(21, target)

  constructor(target: LogActionSheetArrowHeader) : this(11, target)

  constructor(target: AttributeButtonItem) : this(16, target)

  constructor(target: LogPageSummaryModel) : this(12, target)

  constructor(target: OrderConfirmationToolbar) : this(22, target)

  constructor(target: SearchToolbar) : this(25, target)

  constructor(target: BaseToolbarView) : this(2, target)

  constructor(target: BottomFloatingToolbar) : this(3, target)

  constructor(target: MealDetailToolbar) : this(17, target)

  /**
   * Dispatches on kind. Each branch reads only its own target, so every call repeats the same
   * setup against the target's current state.
   */
  override fun run() {
    when (kind) {
      0 -> {
        val target = target as BaseActionSheet<*>
        // A sheet without a view is skipped entirely, and its pendingActions stay queued for a
        // later run.
        if (target.view == null) return
        target.attachBehavior()

        // The callback is stored on the target before it is registered, so the sheet keeps a
        // reference to the instance the behavior holds. The !! below relies on this assignment.
        target.sheetCallback = SheetCallback(target)

        // setBottomSheetCallback replaces any callback registered earlier rather than adding one.
        target.sheetBehavior?.setBottomSheetCallback(target.sheetCallback!!)
        // SAVE_ALL makes the behavior keep peek height, fitToContents, hideable and skipCollapsed
        // across state restoration.
        target.sheetBehavior?.saveFlags = BottomSheetBehavior.SAVE_ALL
        // Queued actions run only once the behavior and callback are in place. The list is then
        // cleared so a repeated run does not replay them.
        target.pendingActions.forEach { it() }
        target.pendingActions.clear()
      }
      1 -> ChartMarkerView.setup(target as ChartMarkerView)
      // Half the button height gives a pill shape. With integer division a height of 45 gives a
      // radius of 22.
      2 -> {
        val target = target as BaseToolbarView
        (target.findCachedViewById(R.id.button) as BaseButton2)
          .cornerRadius = (target.findCachedViewById(R.id.button) as BaseButton2).height / 2
      }
      3 -> {
        val target = target as BottomFloatingToolbar
        (target.findCachedViewById(R.id.button) as BaseButton2)
          .cornerRadius = (target.findCachedViewById(R.id.button) as BaseButton2).height / 2
      }
      // Locks the activity to its current orientation. When the fragment has no activity, nothing
      // changes.
      4 -> {
        (target as BarcodeScannerFragment).activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
      }
      5 -> {
        target as BaseFragment
        // Without a router the tab bar is left as it is.
        val router = target.router ?: return

        // The footer flag alone decides tab bar visibility. If the bar view is not found, the safe
        // call makes this a no-op.
        if (target.isFooterEnabled) {
          (router.findCachedView(R.id.tabBar) as BottomNavigationView?)?.visibility = View.VISIBLE
        } else {
          (router.findCachedView(R.id.tabBar) as BottomNavigationView?)?.visibility = View.GONE
        }
      }
      // Float division keeps the half pixel, so a height of 45 gives a radius of 22.5.
      6 -> {
        target as CartToolbar
        (target.findCachedViewById(R.id.buttonContainerView) as CardView).radius =
          (target.findCachedViewById(R.id.buttonContainerView) as CardView).height / 2.0f
      }
      7 -> {
        target as CheckoutToolbar
        (target.findCachedViewById(R.id.buttonContainerView) as CardView).radius =
          (target.findCachedViewById(R.id.buttonContainerView) as CardView).height / 2.0f
      }
      // The state list animator is cleared first so it cannot reapply an elevation after the
      // values below set it to 0.
      8 -> {
        target as FindStoreFragment
        // Remove the app bar shadow
        target.appBarLayout?.stateListAnimator = null
        target.appBarLayout?.elevation = 0f
        target.headerView?.elevation = 0f
      }
      // Dividing by 2.0f and truncating gives the same result as integer division for non-negative
      // heights: 45 becomes 22.5, then 22.
      9 -> {
        target as ToolbarView
        (target.findCachedViewById(R.id.button) as BaseButton2)
          .cornerRadius = ((target.findCachedViewById(R.id.button) as BaseButton2).height / 2.0f).toInt()
      }
      10 -> {
        target as LogActionSheet
        if (target.view == null) return

        // With fitToContents off the sheet can also rest at a half-expanded state. The peek height
        // is 39dp converted to pixels.
        target.sheetBehavior?.setFitToContents(false)
        target.sheetBehavior?.setPeekHeight(ScreenUtils.dpToPx(39f))
      }
      11 -> {
        target as LogActionSheetArrowHeader
        target.rootLayout
      }
      // The values come from measured heights, so all three are 0 if the views have not been
      // measured yet.
      12 -> {
        target as LogPageSummaryModel
        target.valueLeft = target.titleTextViewMiddle.measuredHeight
        target.valueMiddle = target.separatorLeft.measuredHeight
        target.valueRight = target.separatorRight.measuredHeight
      }
      13 -> {
        target as LoginFragment
        // Remove the app bar shadow
        target.appBarLayout?.stateListAnimator = null
        target.appBarLayout?.elevation = 0f
        target.headerView?.elevation = 0f
      }
      14 -> {
        target as GarmeFenBottomToolbar
        (target.findCachedViewById(R.id.containerView) as MaterialCardView).radius =
          (target.findCachedViewById(R.id.containerView) as MaterialCardView).height / 2.0f
      }
      15 -> {
        target as MealDetailFragment
        // When viewModel is null, nothing is called.
        target.viewModel?.onCreate2(null)
      }
      // Integer division, so a 45 px button gets a radius of 22.
      16 -> {
        target as AttributeButtonItem
        target.button.setCornerRadius(target.button.height / 2)
      }
      17 -> {
        target as MealDetailToolbar
        (target.findCachedViewById(R.id.containerView) as MaterialCardView).radius =
          (target.findCachedViewById(R.id.containerView) as MaterialCardView).height / 2.0f
      }
      18 -> {
        target as MenuItemDetailToolbar
        (target.findCachedViewById(R.id.buttonContainerView) as CardView).radius =
          (target.findCachedViewById(R.id.buttonContainerView) as CardView).height / 2.0f
      }
      19 -> {
        target as MinovexDetailFragment
        for (i in 0 until (target.findCachedViewById(R.id.recyclerView) as Container).itemDecorationCount) {
          (target.findCachedViewById(R.id.recyclerView) as Container).removeItemDecorationAt(i)
        }
        target.showLoadingOverlay(
          target.findCachedViewById(R.id.recyclerView) as Container,
          target.findCachedViewById(R.id.containerLayout) as ConstraintLayout
        )
        // The adapter is built from the list's measured width, so the list must already be
        // measured or the adapter receives 0.
        target.adapter = RichTextAdapter((target.findCachedViewById(R.id.recyclerView) as Container).measuredWidth)
        (target.findCachedViewById(R.id.recyclerView) as Container).apply {
          isNestedScrollingEnabled = true
          // One adapter instance serves both as the list adapter and, below, as its cache manager.
          adapter = target.adapter
          addItemDecoration(SpacedItemDecoration())
          layoutManager = LinearLayoutManager(context)
          setCacheManager(target.adapter)
          (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
          itemAnimator = null
        }
        // Nothing is observed without a presenter or state. distinctUntilChanged forwards a value
        // only when it differs from the previous one. Each observer is tied to the fragment's
        // lifecycle and gets a different integer per stream.
        target.presenter?.state?.let { state ->
          state.isLoading.distinctUntilChanged().observe(target, MinovexObserver(target, 0))
          state.header.distinctUntilChanged().observe(target, MinovexObserver(target, 1))
          state.currentMinovex.distinctUntilChanged().observe(target, MinovexObserver(target, 2))
          state.toolbar.distinctUntilChanged().observe(target, MinovexObserver(target, 3))
        }
      }
      20 -> {
        target as MinovexToolbar
        (target.findCachedViewById(R.id.button) as BaseButton2)
          .cornerRadius = (target.findCachedViewById(R.id.button) as BaseButton2).height / 2
      }
      // Sizes onboarding cards to share the list width, using target.position as the card count.
      // Position must be non-zero because it is the divisor.
      21 -> {
        target as OnboardingCardItem
        val cardWidthDp = 190f
        val cardMarginDp = 20f

        val cardMarginPx = ScreenUtils.dpToPx(cardMarginDp)

        // Reserves one margin per card plus two more. If dpToPx(20f) returned 50 and position were
        // 3, this would be 250.
        val offsetLeftPx = (target.position + 2) * cardMarginPx

        // Continuing the example with a 1080 px list: (1080 - 250) / 3 = 276 px, using integer
        // division.
        val newWidth = (target.recyclerView.measuredWidth - offsetLeftPx) / target.position

        // setting max width to 190
        val newCardWidth = min(newWidth, ScreenUtils.dpToPx(cardWidthDp))

        val newLayoutParams = target.rootLayout.layoutParams
        newLayoutParams.width = newCardWidth
        // Reassigning layoutParams is what makes the view request a new layout with the changed
        // width.
        target.rootLayout.layoutParams = newLayoutParams
        // Decoration offsets are recomputed so spacing matches the new card width.
        target.recyclerView.invalidateItemDecorations()
        target.iconImageView.setImageResource(target.cardModel.icon)
        target.titleTextView.text = target.cardModel.titleText
        target.arrowImageView.setImageResource(R.drawable.common_arrow_next_extended)

        FontStyle.Heading2.applyTo(target.titleTextView)

        ThemeColor.BlackColor.tintText(target.titleTextView)
        ThemeColor.WhiteColor.tintImage(target.arrowImageView)
        ThemeColor.PrimaryDarkColor.tintCardBackground(target.arrowCardView)

        // Outlines the card with a 2.5dp stroke converted to pixels.
        ThemeColor.ExtraLightGrayColor.applyCardStroke(target.cardView, ScreenUtils.dpToPx(2.5f))
      }
      22 -> {
        target as OrderConfirmationToolbar
        (target.findCachedViewById(R.id.button) as BaseButton2)
          .cornerRadius = (target.findCachedViewById(R.id.button) as BaseButton2).height / 2
      }
      23 -> {
        target as RenraVoFragment
        // Remove the app bar shadow
        target.appBarLayout?.stateListAnimator = null
        target.appBarLayout?.elevation = 0f
        target.headerView?.elevation = 0f
      }
      24 -> {
        target as PickupLocationSelectorFragment
        // Truncated 5% of the root width: a 1080 px root gives 54 px on each side. A root that has
        // not been laid out yet gives 0.
        val topLeftPadding = ((target.findCachedViewById(R.id.rootLayout) as ConstraintLayout).width * 0.05).toInt()

        // Side padding of 5% of the root layout's width
        (target.findCachedViewById(R.id.pager) as ViewPager).setPadding(topLeftPadding, 0, topLeftPadding, 0)
      }

      25 -> {
        target as SearchToolbar
        (target.findCachedViewById(R.id.button) as BaseButton2)
          .cornerRadius = ((target.findCachedViewById(R.id.button) as BaseButton2).height / 2.0f).toInt()
      }
      26 -> {
        target as StorePresenter
        // Observers of isLoading receive true when this runs.
        target.state.isLoading.value = true
      }
      27 -> {
        target as MaterialCardView
        // Despite the name, this is half the laid-out height, which gives the card fully rounded
        // ends.
        val measuredHeight = target.height / 2.0f
        target.radius = measuredHeight
      }
      28 -> {
        target as StoreRowAddressItem
        // Float division, so a 45 px card gets a radius of 22.5.
        target.cardView.radius = target.cardView.height / 2.0f
      }
      else -> {
        target as StoreCartToolbar
        (target.findCachedViewById(R.id.buttonContainerView) as CardView).radius =
          (target.findCachedViewById(R.id.buttonContainerView) as CardView).height / 2.0f
      }
    }
  }
}
