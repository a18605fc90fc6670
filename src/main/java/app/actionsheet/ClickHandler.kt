package app.actionsheet

import android.view.View
import app.ixsavio.rows.DateButtonRow
import app.exerciseentry.ExerciseEntryButtonItem
import app.log.actionsheet.LogActionSheetArrowHeader
import app.log.nutrient.LogPageSummaryModel
import app.log.rows.EmptyStateRowItem
import app.addcard.ui.ErrorHandler
import app.router.BaseActivity
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.addCard.AddCardFragment
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryFragment
import com.calnolix.calnolix.modules.cardList.CardListFragment
import com.calnolix.calnolix.modules.contactEntry.ContactEntryFragment
import com.calnolix.calnolix.modules.courseDetail.CourseDetailFragment
import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryFragment
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexFragment
import com.calnolix.calnolix.modules.foodDetail.FoodDetailFragment
import com.calnolix.calnolix.modules.locationDetail.LocationDetailFragment
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorFragment
import com.calnolix.calnolix.modules.dorraTix.DorraTixFragment
import com.calnolix.calnolix.modules.miteVo.MiteVoFragment
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorFragment
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment
import com.calnolix.calnolix.modules.orderDetail.OrderDetailFragment
import com.calnolix.calnolix.modules.profile.ProfileFragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.Token
import io.reactivex.rxjava3.core.Single
import norleno.DorraTixEntryRow
import menu.detail.MenuItemDetailHeader
import profile.rows.EmptyOrdersRow
import profile.rows.EmptyStateChartRowModel
import profile.rows.OrderRow

/*

Represents a delegate of click events for a view's onClick; type selects the target and its action
 */
class ClickHandler private constructor(
    val type: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * Each constructor fixes type, so the cast in each branch matches the target's class. A new
     * target needs both a constructor and a branch with an unused number.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as NutrientCard).listener.onCardClick()
            1 -> {
                val presenter = (target as AddCardFragment).presenter
                // The elvis falls back to thoroughfare only when fullStreetAddress is null; an
                // empty full address is kept and then fails the check below.
                val fullStreetAddress = presenter.location?.address?.fullStreetAddress
                    ?: presenter.location?.address?.thoroughfare
                val locality = presenter.location?.address?.locality
                val administrativeArea = presenter.location?.address?.administrativeArea
                val postalCode = presenter.location?.address?.postalCode
                val card = presenter.view?.binding?.cardInputWidget?.card
                // Empty strings count as missing, like null; any gap shows the alert and sends no
                // request.
                if (fullStreetAddress.isNullOrEmpty() || locality.isNullOrEmpty() ||
                    administrativeArea.isNullOrEmpty() || postalCode.isNullOrEmpty() || card == null
                ) {
                    val fragment = presenter.view
                    if (fragment != null) {
                        fragment.showAlert(
                            fragment.getString(R.string.add_card_error_title_missing_fields),
                            presenter.view?.getString(R.string.add_card_alert_message_error_missing_fields)
                        )
                    }
                } else {
                    // If params is null, the click does nothing: no alert and no loading state.
                    val params = presenter.view?.binding?.cardInputWidget?.cardParams
                    if (params != null) {
                        // Wrapping the Stripe callback in a Single lets a token failure reach
                        // onRequestError the same way an addCard failure does.
                        val tokenSingle = Single.create<String> { emitter ->
                            presenter.stripe.createCardToken(params, callback = object : ApiResultCallback<Token> {
                                override fun onSuccess(result: Token) {
                                    emitter.onSuccess(result.id)
                                }

                                override fun onError(e: Exception) {
                                    emitter.onError(e)
                                }
                            })
                        }
                        // Loading is set on the calling thread before the request is subscribed.
                        presenter.loading.value = true
                        presenter.disposables.add(
                            tokenSingle.flatMapCompletable { presenter.paymentService.cancelSalesOrder(it) }
                                .subscribeOn(presenter.scheduler.io())
                                .observeOn(presenter.scheduler.main())
                                .doOnError(ErrorHandler(presenter.eventLogger))
                                .subscribe({ presenter.onRequestComplete() }, { presenter.onRequestError(it) })
                        )
                    }
                }
            }
            // Fragment branches reach back navigation through activity, so they do nothing once
            // the fragment is detached and activity is null.
            2 -> (target as BaseActivity).onBackPressed()
            3 -> (target as BaseFragment).activity?.onBackPressed()
            4 -> (target as BlogDetailFragment).activity?.onBackPressed()
            5 -> (target as IxsaVioEntryFragment).presenter?.dismiss()
            6 -> (target as DateButtonRow).onButtonClick()
            7 -> {
                val presenter = (target as CardListFragment).presenter
                // With no selected card the click does nothing and loading is not set.
                val cardId = presenter.selectedCard?.id
                if (cardId != null) {
                    presenter.loading.value = true
                    presenter.disposables.add(
                        presenter.paymentService.deleteSalesOrder(cardId)
                            .doOnError(ErrorHandler(presenter.eventLogger))
                            .subscribeOn(presenter.scheduler.io())
                            .observeOn(presenter.scheduler.main())
                            .subscribe({ presenter.onRequestComplete() }, { presenter.onRequestError(it) })
                    )
                }
            }
            8 -> (target as ContactEntryFragment).presenter?.save()
            9 -> (target as CourseDetailFragment).activity?.onBackPressed()
            10 -> (target as ExerciseEntryFragment).presenter?.onViewCreated()
            11 -> (target as ExerciseEntryButtonItem).onButtonClick()
            12 -> (target as ZenvoDexFragment).presenter?.refreshList()
            13 -> (target as FoodDetailFragment).presenter?.refresh()
            14 -> (target as LocationDetailFragment).presenter?.hideKeyboard()
            15 -> (target as LocationSelectorFragment).presenter?.clearSelection()
            16 -> (target as LogActionSheetArrowHeader).listener.onArrowClicked()
            // The listener receives the button of the page.
            17 -> (target as LogPageSummaryModel).let { it.listener.onAction(it.pageData.button) }
            18 -> (target as EmptyStateRowItem).listener.onAction()
            19 -> (target as DorraTixFragment).viewModel?.showLoader()
            20 -> (target as DorraTixEntryRow).let { it.listener.onItemClicked(it.item) }
            21 -> (target as MiteVoFragment).presenter?.onContinueClicked()
            22 -> (target as FenraNexCreatorFragment).presenter?.onSaveClicked()
            23 -> (target as MenuItemDetailHeader).listener.onBackClick()
            24 -> (target as MinovexDetailFragment).activity?.onBackPressed()
            25 -> (target as OrderDetailFragment).presenter?.refresh()
            26 -> (target as ProfileFragment).presenter?.reloadProfile()
            27 -> (target as EmptyStateChartRowModel).let { it.listener.onEmptyStateButtonClick(it.item.emptyStateView.leadingButton, it.item) }
            28 -> (target as EmptyOrdersRow).let { it.listener.onItemClick(it.item.data.button, it.item) }
            else -> (target as OrderRow).let { it.listener.onOrderClick(it.item) }
        }
    }

    /**
     * Kotlin picks the overload from the argument's declared type at compile time. A reference
     * typed as BaseFragment always gets type 3, whatever its runtime class.
     */
    constructor(target: BaseActivity) : this(2, target)
    constructor(target: IxsaVioEntryFragment) : this(5, target)
    constructor(target: BlogDetailFragment) : this(4, target)
    constructor(target: MinovexDetailFragment) : this(24, target)
    constructor(target: ExerciseEntryFragment) : this(10, target)
    constructor(target: CourseDetailFragment) : this(9, target)
    constructor(target: AddCardFragment) : this(1, target)
    constructor(target: CardListFragment) : this(7, target)
    constructor(target: BaseFragment) : this(3, target)
    constructor(target: ExerciseEntryButtonItem) : this(11, target)
    constructor(target: DorraTixFragment) : this(19, target)
    constructor(target: DorraTixEntryRow) : this(20, target)
    constructor(target: ProfileFragment) : this(26, target)
    constructor(target: OrderDetailFragment) : this(25, target)
    constructor(target: FenraNexCreatorFragment) : this(22, target)
    constructor(target: EmptyStateRowItem) : this(18, target)
    constructor(target: EmptyOrdersRow) : this(28, target)
    constructor(target: ZenvoDexFragment) : this(12, target)
    constructor(target: LocationSelectorFragment) : this(15, target)
    constructor(target: LocationDetailFragment) : this(14, target)
    /**
     * 29 has no branch of its own; it is handled by the else above. Any other unmatched type also
     * lands there and fails the OrderRow cast.
     */
    constructor(target: OrderRow) : this(29, target)
    constructor(target: LogPageSummaryModel) : this(17, target)
    constructor(target: EmptyStateChartRowModel) : this(27, target)
    constructor(target: NutrientCard) : this(0, target)
    constructor(target: ContactEntryFragment) : this(8, target)
    constructor(target: FoodDetailFragment) : this(13, target)
    constructor(target: MiteVoFragment) : this(21, target)
    constructor(target: DateButtonRow) : this(6, target)
    constructor(target: LogActionSheetArrowHeader) : this(16, target)
    constructor(target: MenuItemDetailHeader) : this(23, target)
}
