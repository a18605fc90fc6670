/*
 * Wraps one delegate object whose runtime type is fixed by the constructor used, and records that
 * choice in kind. Every method casts delegate to the type it expects, so a method called on a
 * wrapper built for another kind throws ClassCastException. The reducer methods take an event or
 * state and write newly built header, section, toolbar and footer values into the value holders of
 * a state model, using the delegated builder for the content. The remaining members combine an
 * array of loaders into one earliest-position view, forward callbacks to a wrapped object, read
 * key/value rows from a query, and turn analytics events into JSON breadcrumbs.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.os.IInterface
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.billing.PackageSelector
import app.browse.BrowseMode
import app.mvp.ComponentModels
import app.nutrition.dashboard.Footer as BraleNiaFooter
import app.nutrition.dashboard.BraleNiaSectionBuilder
import app.nutrition.dashboard.BraleNiaState
import app.options.ActionButton
import app.options.ListItem
import app.options.VelviLioState
import app.options.VelviLioSectionBuilder
import app.purchase.options.Footer
import app.purchase.options.UpgradeItemsFactory
import app.purchase.options.UpgradeRow
import app.purchase.options.UpgradeState
import app.purchase.state.UpgradeStateModel
import app.realm.store.RealmStoreError
import app.reducer.CurrencyFormatter
import app.reducer.ResourceFormatter
import app.barcode.ScreenLayout
import app.shop.ShopEvent
import app.shop.ShopState
import app.shop.StoreItem
import app.shop.StoreStateMapper
import app.state.ProductViewState
import app.state.IntState
import app.state.ErrorState
import app.state.ProductState
import app.ui.CloudinaryUrls
import app.ui2.SectionFactory
import app.util.CommonUtils
import app.util.TextSpanHashUtils
import bl.h4_2
import bl.k4_2
import category.CategoryKey
import cj.w_2
import com.cloudinary.android.MediaManager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.productCategory.ProductCategoryModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.storeSection.StoreSectionModel
import com.calnolix.calnolix.modules.store.state.EmptyStateView
import com.calnolix.calnolix.modules.store.state.StoreStateModel
import com.calnolix.calnolix.modules.storeDetail.ItemQuantityControls
import com.calnolix.calnolix.modules.storeDetail.StoreDetailSection
import com.calnolix.calnolix.modules.storeDetail.StoreDetailState
import com.calnolix.calnolix.modules.velviLio.state.VelviLioStateModel
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import com.google.android.gms.wallet.wobs.CommonWalletObject
import com.revenuecat.purchases.Package
import ik.m_2
import ik.n0_2
import java.text.NumberFormat
import kk.b0_2
import ml.l7_2
import ml.p4_2
import ml.t3_2
import ml.u5_2
import ml.x4_2
import nn.h0_2
import nn.k0_2
import nn.l_2
import nn.x0_2
import org.json.JSONException
import org.json.JSONObject
import rl.g_2
import rl.h_2
import wk.j_2
import wk.x3_2
import zk.z_2

/**
 * Each interface method below works only for the kind whose constructor stored the matching
 * delegate; nothing checks kind before casting.
 */
open class ReducerWrapper : w_2, fj.b_2, b0_2, m_2, j_2, k4_2, l7_2, g_2<Any?, Any?>, h_2, ln.b_2,
    mn.a_2, ln.a_2, rl.c_2<Void?> {

    /**
     * Set once by the constructor. The context and Int constructors copy the caller's value, and
     * every other constructor writes its own fixed number.
     */
    val kind: Int
    /**
     * Held as Any? and cast on each use, so its type must agree with the method called. x() can
     * replace it after construction, and the Int-only constructor leaves it null for types 6 and
     * 26.
     */
    var delegate: Any? = null

    /**
     * Types 1, 3, 4 and 5 pick a specific builder. Any other type, for example 2 or 7, gets a
     * SectionFactory built with 15, which is what reduceSettings expects.
     */
    constructor(context: Context, type: Int) {
        kind = type
        delegate = when (type) {
            1 -> StoreStateMapper(context)
            3 -> VelviLioSectionBuilder(context)
            4 -> UpgradeItemsFactory(context)
            5 -> BraleNiaSectionBuilder(context)
            else -> SectionFactory(context, 15)
        }
    }

    /**
     * zza() queries through this object.
     */
    constructor(service: h4_2) {
        kind = 16
        delegate = service
    }

    constructor(adapter: CommonWalletObject) {
        kind = 23
        delegate = adapter
    }

    /**
     * g() forwards to this task.
     */
    constructor(task: n0_2) {
        kind = 10
        delegate = task
    }

    constructor(source: kk.q_2) {
        kind = 11
        delegate = source
    }

    /**
     * logMessage reads its loggers from this object.
     */
    constructor(listMarks: p4_2) {
        kind = 19
        delegate = listMarks
    }

    /**
     * q() forwards to this object.
     */
    constructor(clientSettings: u5_2) {
        kind = 20
        delegate = clientSettings
    }

    /**
     * z() reaches this object through a second ReducerWrapper that x() installs as its delegate.
     */
    constructor(store: h0_2) {
        kind = 28
        delegate = store
    }

    /**
     * then() sends enqueued report results through this object.
     */
    constructor(account: x0_2) {
        kind = 29
        delegate = account
    }

    /**
     * deliverResult stores results on this holder and notifies its listeners.
     */
    constructor(holder: rk.a_2) {
        kind = 12
        delegate = holder
    }

    /**
     * a(result) forwards cancellation to this object.
     */
    constructor(action: h_2) {
        kind = 21
        delegate = action
    }

    /**
     * onCanceled() calls into this object.
     */
    constructor(connectable: rl.k_2<*>) {
        kind = 22
        delegate = connectable
    }

    constructor(source: sl.f_2) {
        kind = 24
        delegate = source
    }

    constructor(source: sl.j_2) {
        kind = 25
        delegate = source
    }

    /**
     * d() reads field c of this object.
     */
    constructor(flag: wk.e_2) {
        kind = 13
        delegate = flag
    }

    constructor(source: wk.v_2) {
        kind = 14
        delegate = source
    }

    /**
     * invokeClient and getClientService both require this delegate.
     */
    constructor(data: z_2) {
        kind = 15
        delegate = data
    }

    /**
     * Unlike every other constructor, this one passes source with the name "delegate" to kk.n_2.j
     * before storing it.
     */
    constructor(source: il.d_2) {
        kind = 17
        kk.n_2.j(source, "delegate")
        delegate = source
    }

    constructor(source: il.f_2) {
        kind = 18
        delegate = source
    }

    /**
     * Types 6 and 26 leave delegate null, and type 9 gets an empty SparseArray. Every other type
     * wraps the shared RootApp, which buildCartState and mapProductItem need for getString.
     */
    constructor(type: Int) {
        kind = type
        when (type) {
            6, 26 -> Unit
            9 -> delegate = SparseArray<Any>()
            else -> delegate = RootApp.shared
        }
    }

    /**
     * c(), f(), h() and i() all iterate over this array.
     */
    constructor(loaders: Array<w_2>) {
        kind = 7
        delegate = loaders
    }

    /**
     * l() returns this object for every segment number.
     */
    constructor(uri: gj.h_2) {
        kind = 8
        delegate = uri
    }

    /**
     * j() forwards events to this connector.
     */
    constructor(connector: gn.a_2) {
        kind = 27
        delegate = connector
    }

    fun invokeClient() {
        (delegate as z_2).f()
    }

    /**
     * Builds the view-cart bar. A null cart hides it with no texts. Otherwise it fills in a price
     * text, a label and a quantity string, and the bar shows only when the summed item quantity is
     * above zero. Requires the RootApp delegate from the Int constructor.
     */
    fun buildCartState(cart: ShoppingCartModel?): StoreDetailSection.Content {
        if (cart == null) {
            return StoreDetailSection.Content(null, null, null, StoreDetailSection.DisplayState.HIDDEN)
        }
        // A missing total shows the empty-price resource instead of an amount, and a missing
        // currency code falls back to USD.
        val price = cart.totalPrice
        val currencyCode = cart.currencyCode
        val text = if (price != null) {
            CurrencyFormatter.format(
                (currencyCode?.code ?: "USD"),
                NumberFormat.getCurrencyInstance(),
                price,
                "{\n            val number\u2026t.format(price)\n        }"
            )
        } else {
            ResourceFormatter.format(
                R.string.common_price_empty,
                "{\n            RootApp.sh\u2026on_price_empty)\n        }"
            )
        }
        val action =
            (delegate as RootApp).getString(R.string.store_detail_toolbar_title_view_cart)
        // Null items or null quantities count as 0.0. Items with quantities 1.0 and 2.5 sum to 3.5
        // and give STANDARD, while an empty cart sums to 0.0 and stays HIDDEN even though its
        // texts are filled.
        val summa = cart.items?.sumByDouble { it.quantity ?: 0.0 } ?: 0.0
        val state =
            if (summa > 0.0) {
                StoreDetailSection.DisplayState.STANDARD
            } else {
                StoreDetailSection.DisplayState.HIDDEN
            }
        val quantity = CommonUtils.run { summa.toFractionString() }
        return StoreDetailSection.Content(text, action, quantity, state)
    }

    /**
     * Orders the section's products by sortNumber and wraps each as Loaded with its view state and
     * source model. A null product list gives an empty list.
     */
    fun mapSectionProducts(section: StoreSectionModel): List<ProductState> {
        // compareValues places a null sortNumber before any number.
        return section.products?.sortedWith(ProductSortNumberComparator())?.map {
            ProductState.Loaded(mapProductItem(it), it)
        }.orEmpty()
    }

    /**
     * Builds a product card in which the selected SKU's quantity decides which control shows. With
     * no SKU or a null quantity, the add button shows and the plus/minus controls hide. With any
     * quantity, even 0.0, the reverse holds.
     */
    fun mapProductItem(product: ProductModel): ProductViewState {
        val sku = product.selectedSku
        val buttonState =
            if (sku?.quantity == null) ComponentModels.ButtonModel.ButtonState.STANDARD
            else ComponentModels.ButtonModel.ButtonState.HIDDEN
        val displayState =
            if (sku?.quantity == null) ItemQuantityControls.ButtonVisibility.HIDDEN
            else ItemQuantityControls.ButtonVisibility.STANDARD
        val action = ErrorState.CurrentErrorState(
            (delegate as RootApp).getString(R.string.store_card_button_add),
            buttonState
        )
        // Stays null when there is no SKU or quantity, so the quantity controls get no text.
        val quantity = sku?.quantity?.let { CommonUtils.run { it.toFractionString() } }
        val quantityState = ItemQuantityControls(
            quantity,
            IntState.Selected(R.drawable.common_icon_plus),
            IntState.Unselected(R.drawable.common_icon_minus),
            displayState
        )
        // Uses the selected SKU's price and currency, with USD when the currency is missing. No
        // SKU or no price gives the empty-price resource.
        val priceString = sku?.price?.let { price ->
            val currencyCode = sku?.currencyCode
            CurrencyFormatter.format(
                (currencyCode?.code ?: "USD"),
                NumberFormat.getCurrencyInstance(),
                price,
                "{\n            val number\u2026t.format(price)\n        }"
            )
        } ?: ResourceFormatter.format(
            R.string.common_price_empty,
            "{\n            RootApp.sh\u2026on_price_empty)\n        }"
        )
        // A link built from publicId, or from originalFileName when publicId is null, always wins.
        // The stored url is used only when both names are null, and a product without an image
        // gives null.
        val image = product.image?.let {
            val image = it.publicId ?: it.originalFileName
            val link = image?.let {
                CloudinaryUrls.buildUrl(
                    "auto:eco",
                    MediaManager.get().url(), it
                )
            }
            link ?: it.url
        }
        val item = ComponentModels.ImageSource(
            image,
            product.image?.modifications
        )
        // The description is parsed as HTML and flattened to a plain String, so its markup spans
        // are dropped.
        return ProductViewState(
            product.name,
            product.description?.let { TextSpanHashUtils.fromHtml(it, null, 0) }?.toString(),
            priceString,
            item,
            action,
            quantityState
        )
    }

    /**
     * Explore maps to EXPLORE. Null and every other mode, Standard included, yield STANDARD.
     */
    fun mapExploreType(type: BrowseMode?): StoreDetailState.ScreenMode {
        var state = StoreDetailState.ScreenMode.STANDARD
        if (type == BrowseMode.Standard) {
            state = StoreDetailState.ScreenMode.STANDARD
        } else if (type == BrowseMode.Explore) {
            state = StoreDetailState.ScreenMode.EXPLORE
        }
        return state
    }

    /**
     * Requires the z_2 delegate (kind 15). The result of D() is cast to zk.h_2 before being
     * returned as IInterface, so any other result type throws.
     */
    fun getClientService(): IInterface {
        return (delegate as z_2).D() as zk.h_2
    }

    /**
     * Requires the rk.a_2 delegate (kind 12). Stores the result on the holder, passes it to every
     * listener queued in c in order, then empties c and sets b to null, so each queued listener is
     * called once.
     */
    fun deliverResult(result: rk.c_2) {
        val holder = delegate as rk.a_2
        holder.a = result
        // Each entry is cast to rk.j_2. The queue is cleared only after every listener has been
        // called.
        for (listener in holder.c) {
            (listener as rk.j_2).b((delegate as rk.a_2).a)
        }
        (delegate as rk.a_2).c.clear()
        (delegate as rk.a_2).b = null
    }

    /**
     * Requires the StoreStateMapper delegate (kind 1). Each event writes only the fields it needs,
     * and the events mapped to Unit leave state untouched.
     */
    fun reduceStore(state: StoreStateModel, action: ShopEvent) {
        when (action) {
            // Shows loading and a header built with no store data in STANDARD config.
            ShopEvent.Retry -> {
                val config = StoreStateModel.Config.STANDARD
                val header = (delegate as StoreStateMapper).buildHeader(null, config)
                state.isLoading.value = true
                state.header.value = header
            }
            // Puts the empty-state button into LOADING while keeping title, subtitle and graphic
            // and forcing the STANDARD view state. With no empty state or no button, it returns
            // without any change.
            ShopEvent.Dismiss -> {
                val toolbar = state.emptyStateView.value?.button
                val button = toolbar?.copy(
                    currentState = ComponentModels.ButtonModel.ButtonState.LOADING
                )
                button ?: return
                val current = state.emptyStateView.value
                state.emptyStateView.value = current?.let {
                    EmptyStateView(
                        it.title,
                        it.subtitle,
                        EmptyStateView.EmptyStateViewState.STANDARD,
                        it.graphic,
                        button
                    )
                }
            }
            is ShopEvent.GridItemSelected -> if (action.gridItem is ShopState.ShopTab) {
                // Only a shop-tab grid item starts loading. Other grid items are ignored.
                state.isLoading.value = true
            }
            // Close and Start only stop the loading indicator.
            ShopEvent.Close,
            ShopEvent.Start -> state.isLoading.value = false
            ShopEvent.Back,
            ShopEvent.Refresh,
            ShopEvent.Cancel,
            ShopEvent.Submit,
            ShopEvent.Clear,
            ShopEvent.Open -> Unit
            is ShopEvent.Failed -> {
                // A missing options flag counts as true. The config comes from the error with no
                // store state, and the toolbar gets a cart state built with no cart.
                val showOptions = state.shouldShowOptions.value ?: true
                val config = (delegate as StoreStateMapper).toConfig(
                    null,
                    action.error,
                    showOptions
                )
                val cart = (delegate as StoreStateMapper).buildCartState(
                    null,
                    config
                )
                // Realm store errors keep the current empty state
                if (action.error !is RealmStoreError) {
                    val error = (delegate as StoreStateMapper).errorState(action.error)
                    state.emptyStateView.value = error
                }
                // Config, loading and toolbar are written for every failure, including Realm
                // errors.
                state.config.value = config
                state.isLoading.value = false
                state.toolbar.value = cart
            }
            is ShopEvent.ItemSelected -> {
                val store = state.store.value
                val location = state.location.value
                val target = state.nutritionTarget.value
                val cart = state.cart.value
                // Options are hidden once a location item is selected. The rest is rebuilt
                // from the store, location, target and cart already held in state.
                val showOptions = action.item !is StoreItem.LocationItem
                val config = (delegate as StoreStateMapper).toConfig(
                    store?.state,
                    null,
                    showOptions
                )
                // Uses the store, location, target and cart as they were saved by the last Loaded
                // event.
                val sections = (delegate as StoreStateMapper).buildSections(
                    store,
                    location,
                    config,
                    target
                )
                val header = (delegate as StoreStateMapper).buildHeader(store?.header, config)
                val cartState = (delegate as StoreStateMapper).buildCartState(cart, config)

                // The flag is saved so that later Failed and Loaded events reuse this choice.
                state.shouldShowOptions.value = showOptions
                state.config.value = config
                state.sections.value = sections
                state.header.value = header
                state.toolbar.value = cartState
            }
            is ShopEvent.Loaded -> {
                // Reuses the saved options flag, or true when none is saved yet.
                val showOptions = state.shouldShowOptions.value ?: true
                val config = (delegate as StoreStateMapper).toConfig(
                    action.store?.state,
                    null,
                    showOptions
                )
                // The store is sorted, and its menu items take quantities from action.cart, before
                // anything is built. Sections, header and the stored store all see that same
                // sorted copy.
                val store = sortStoreSections(action.store, action.cart)
                val sections = (delegate as StoreStateMapper).buildSections(
                    store,
                    action.location,
                    config,
                    action.nutritionTarget,
                )
                // errorState(null) replaces any earlier error view once data has arrived.
                val error = (delegate as StoreStateMapper).errorState(null)
                val header = (delegate as StoreStateMapper).buildHeader(
                    store?.header, config
                )
                val cartState = (delegate as StoreStateMapper).buildCartState(
                    action.cart,
                    config
                )

                // Every field is overwritten here, including cart, location and target, which
                // ItemSelected later reads back to rebuild.
                state.run {
                    this.store.value = store
                    this.cart.value = action.cart
                    nutritionTarget.value = action.nutritionTarget
                    this.location.value = action.location
                    isLoading.value = false
                    this.config.value = config
                    emptyStateView.value = error
                    this.sections.value = sections
                    this.header.value = header
                    toolbar.value = cartState
                }
            }
        }
    }

    /**
     * delegate must be a VelviLioSectionBuilder (type 3). Dismissed, Retry and Closed change the header
     * only once a location is stored. The options grid shows until the shop option is chosen.
     */
    fun reduceVelviLio(state: VelviLioStateModel, action: VelviLioState) {
        val mapper = delegate as VelviLioSectionBuilder
        when (action) {
            VelviLioState.Idle -> {
                state.header.value = mapper.buildHeader(null, false)
                state.isLoading.value = true
            }
            is VelviLioState.Ready -> {
                // The options stay shown unless the previous config was NO_STORES_AVAILABLE. A
                // null previous config counts as shown.
                val showOptions = state.viewConfig.value != VelviLioStateModel.ViewConfig.NO_STORES_AVAILABLE
                val config = mapper.resolveViewConfig(action.velviLio.state, showOptions)
                state.header.value = mapper.buildHeader(action.location, false)
                state.sections.value = mapper.buildItems(action.velviLio, action.nutritionTarget, action.location, config)
                state.velviLio.value = action.velviLio
                // A null location keeps the one stored earlier, so Dismissed, Retry and Closed can
                // still rebuild the header.
                action.location?.let { state.location.value = it }
                state.toolbar.value = mapper.buildToolbar(config)
                state.isLoading.value = false
                state.viewConfig.value = config
            }
            VelviLioState.Empty, VelviLioState.Loading -> state.isLoading.value = false
            is VelviLioState.LocationChosen -> {
                // The header uses the event's location, but that location is not stored.
                // Dismissed, Retry and Closed therefore keep using the one saved by Ready.
                state.header.value = mapper.buildHeader(action.location, false)
                state.isLoading.value = false
            }
            VelviLioState.Dismissed, VelviLioState.Retry -> {
                state.isLoading.value = false
                val location = state.location.value ?: return
                state.header.value = mapper.buildHeader(location, false)
            }
            // Unlike Dismissed and Retry, this passes true and leaves the loading flag as it is.
            VelviLioState.Closed -> {
                val location = state.location.value ?: return
                state.header.value = mapper.buildHeader(location, true)
            }
            is VelviLioState.ItemChosen -> {
                val item = action.item
                // An option item needs both a stored config and a stored velviLio, and nothing
                // changes without them. Sections are rebuilt with no nutrition target.
                if (item is ListItem.OptionItem) {
                    val config = state.viewConfig.value ?: return
                    val velviLio = state.velviLio.value ?: return
                    // Exactly the stores whose storeId equals the chosen option are marked
                    // primary, and all others are cleared.
                    val stores = velviLio.stores?.map { it.copy(isPrimary = it.storeId == item.model.storeId) }
                    val updated = velviLio.copy(stores = stores)
                    state.sections.value = mapper.buildItems(updated, null, state.location.value, config)
                    state.velviLio.value = updated
                } else if (item is ListItem.LocationItem) {
                    state.isLoading.value = true
                }
            }
            is VelviLioState.OptionChosen -> {
                // The config is recomputed from the stored velviLio state, and sections, toolbar
                // and viewConfig are all rebuilt from it, again without a nutrition target.
                val velviLio = state.velviLio.value ?: return
                val config = mapper.resolveViewConfig(velviLio.state, action.item !is ActionButton.ShopAction)
                state.sections.value = mapper.buildItems(velviLio, null, state.location.value, config)
                state.toolbar.value = mapper.buildToolbar(config)
                state.viewConfig.value = config
            }
        }
    }

    /**
     * delegate must be a BraleNiaSectionBuilder (type 5).
     */
    fun reduceBraleNia(state: BraleNiaStateModel, action: BraleNiaState) {
        when (action) {
            is BraleNiaState.ConfigState -> {
                // CREATING gets no back button, and every other config gets one. Loading starts
                // here and ends with LoadedState or EmptyState.
                val config = action.config
                val backButton = ComponentModels.ButtonModel(
                    icon = R.drawable.common_arrow_back_extended
                )
                val header = ComponentModels.TitledButtonPair(
                    trailingButton = if (config == BraleNiaStateModel.Config.CREATING) null else backButton
                )
                state.header.value = header
                state.config.value = action.config
                state.isLoading.value = true
            }
            is BraleNiaState.LoadedState -> {
                // The focused page item saved by earlier ItemState events is passed into the
                // build, so the focus survives a reload.
                val selectedItem = state.focusedPageItem.value
                val button = ComponentModels.ButtonModel(
                    label = (delegate as BraleNiaSectionBuilder).context
                        .getString(R.string.weekly_update_button_title_im_good)
                )
                val footer = BraleNiaFooter(button)
                val sections = (delegate as BraleNiaSectionBuilder).buildSections(
                    action.config,
                    action.nutritionProtocol,
                    action.user,
                    selectedItem,
                    action.courseProgress,
                    action.store,
                    action.logSections
                )
                // Every input is stored so that ItemState can rebuild the sections without a new
                // load.
                state.sections.value = sections
                state.footer.value = footer
                state.isLoading.value = false
                state.nutritionProtocol.value = action.nutritionProtocol
                state.user.value = action.user
                state.logSections.value = action.logSections
                state.config.value = action.config
                state.course.value = action.courseProgress
                state.store.value = action.store
            }
            BraleNiaState.EmptyState -> state.isLoading.value = false
            is BraleNiaState.ItemState -> {
                // Without a stored config, which exists only after a ConfigState or LoadedState,
                // the item is ignored and the focus is not saved.
                val config = state.config.value ?: return
                val nutritionProtocol = state.nutritionProtocol.value
                val user = state.user.value
                val store = state.store.value
                val courseProgress = state.course.value
                // logSections default to an empty list. The other stored values may be null and
                // are passed through as they are.
                val logSections = state.logSections.value.orEmpty()
                val sections = (delegate as BraleNiaSectionBuilder).buildSections(
                    config,
                    nutritionProtocol,
                    user,
                    action.item,
                    courseProgress,
                    store,
                    logSections
                )
                state.sections.value = sections
                state.focusedPageItem.value = action.item
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun reduceSettings(section: ScreenLayout, state: NutritionPlanState) {
        when (state) {
            NutritionPlanState.Refreshing -> {
                // Refreshing puts the premium section into the header and turns the primary flag
                // on.
                val loading = (delegate as SectionFactory).premiumSection()
                section.header.value = loading
                section.primary.value = true
            }
            is NutritionPlanState.Loaded -> {
                // The loading section appears only for an inactive plan, and the log-weight row
                // only when a target exists. listOfNotNull drops whichever is null, so an active
                // plan with no target lists only the goals settings and the support section.
                val appearance = if (!state.isActive) {
                    (delegate as SectionFactory).loadingSection()
                } else null
                val log = if (state.target != null) {
                    (delegate as SectionFactory).logWeightRow()
                } else null
                val settings = (delegate as SectionFactory).buildGoalsSettingsSection(
                    state.config, state.target
                )
                val store = (delegate as SectionFactory).supportSection()
                val sections = listOfNotNull(
                    appearance,
                    log,
                    settings,
                    store
                )
                // The version text is filled into the resource with a fixed argument.
                val version = (delegate as SectionFactory).context.getString(
                    R.string.settings_row_title_version,
                    "2.10"
                )
                val button = ComponentModels.ButtonModel(
                    label = (delegate as SectionFactory).context
                        .getString(R.string.settings_button_title_logout)
                )
                // The footer pairs the logout button with the version text. Empty, Offline and
                // Closing later copy this footer and change only the button state.
                val footer = SettingsFooter(button, version)
                section.secondary.value = sections
                section.primary.value = false
                section.footer.value = footer
            }
            NutritionPlanState.Empty -> {
                // The footer is read with an unchecked cast, so a footer that is not a
                // SettingsFooter would throw here.
                val footer = section.footer.value as SettingsFooter?
                val logout = footer?.logoutButton
                val logoutButton = logout?.copy(
                    currentState = ComponentModels.ButtonModel.ButtonState.LOADING
                )
                // Empty sets the logout button to LOADING, and Offline or Closing set it back to
                // STANDARD. All three do nothing while no footer exists.
                logoutButton ?: return
                val current = section.footer.value as SettingsFooter?
                val settingsFooter = current?.copy(logoutButton = logoutButton)
                section.footer.value = settingsFooter
            }
            // Failed and Loading only clear the primary flag.
            NutritionPlanState.Failed, NutritionPlanState.Loading -> section.primary.value = false
            NutritionPlanState.Offline,
            NutritionPlanState.Closing -> {
                val footer = section.footer.value as SettingsFooter?
                val logout = footer?.logoutButton
                val logoutButton = logout?.copy(
                    currentState = ComponentModels.ButtonModel.ButtonState.STANDARD
                )
                logoutButton ?: return
                val current = section.footer.value as SettingsFooter?
                val settingsFooter = current?.copy(logoutButton = logoutButton)
                section.footer.value = settingsFooter
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun reducePaywall(state: UpgradeStateModel, action: UpgradeState) {
        val standard = ComponentModels.ConfigurableItem.ItemState.STANDARD
        when (action) {
            is UpgradeState.Loading -> {
                val backButton = ComponentModels.ButtonModel(
                    icon = R.drawable.common_arrow_back_extended
                )
                val header = ComponentModels.TitledButtonPair(
                    title = (delegate as UpgradeItemsFactory).context
                        .getString(R.string.upgrade_header_title_go_premium),
                    trailingButton = backButton
                )
                state.header.value = header
                state.logDate.value = true
            }
            is UpgradeState.Loaded -> {
                // A package already chosen is kept across reloads. Only when none is stored does
                // PackageSelector pick a default from the new list.
                val pack = state.isLoading.value
                    ?: PackageSelector.selectDefaultPackage(action.packages)
                val toolbar = ComponentModels.ConfigurableItem(
                    title = (delegate as UpgradeItemsFactory).context
                        .getString(R.string.upgrade_toolbar_button_title),
                    config = standard
                )
                // The items are built around the chosen package.
                val items = (delegate as UpgradeItemsFactory).createItems(
                    action.packages,
                    pack
                )
                val privacyButton = ComponentModels.ButtonModel(
                    label = (delegate as UpgradeItemsFactory).context
                        .getString(R.string.upgrade_footer_button_title_privacy_policy)
                )
                val footer = Footer(privacyButton)
                state.logDate.value = false
                state.toolbar.value = toolbar
                state.isLoading.value = pack
                state.sections.value = items
                state.weight.value = footer
                // The package list is kept so that Content events can rebuild the items without a
                // new load.
                state.packages.value = action.packages
            }
            UpgradeState.Idle -> state.logDate.value = false
            // Failed and Restored return the toolbar to STANDARD, and Dismissed sets it to
            // LOADING. Both copy the current toolbar, so it stays null if Loaded never built one.
            UpgradeState.Failed,
            UpgradeState.Restored -> {
                val toolbar = state.toolbar.value?.copy(
                    config = standard
                )
                state.toolbar.value = toolbar
            }
            UpgradeState.Dismissed -> {
                val toolbar = state.toolbar.value?.copy(
                    config = ComponentModels.ConfigurableItem.ItemState.LOADING
                )
                state.toolbar.value = toolbar
            }
            is UpgradeState.Content -> {
                // Rows that are not option rows are ignored. The tapped row's package becomes the
                // selection, and the items are rebuilt from the stored list, which is empty if
                // Loaded never ran.
                val row = action.item as? UpgradeRow.OptionRow ?: return
                val pack = row.purchasesPackage
                val list = state.packages.value.orEmpty()
                val items = (delegate as UpgradeItemsFactory).createItems(list, pack)
                state.sections.value = items
                state.isLoading.value = pack
            }
        }
    }

    /**
     * Returns a copy of the section in which each product's selected SKU carries the cart quantity
     * for its SKU id. When there is no match or no cart, the quantity is null. For example, a cart
     * item with skuId 7 and quantity 2.0 sets the selected SKU 7 to 2.0.
     */
    fun mergeCartQuantities(section: StoreSectionModel, cart: ShoppingCartModel?): StoreSectionModel =
        section.copy(products = section.products?.map { product ->
            val item = cart?.items?.firstOrNull { it.skuId == product.selectedSku?.id }
            val selected = item?.let {
                product.selectedSku?.copy(
                    quantity = item.quantity
                )
            } ?: product.selectedSku?.copy(quantity = null)
            // Each SKU whose id equals the selected id is replaced by the updated copy, and
            // entries that end up null are dropped by mapNotNull.
            val skus = product.skus?.mapNotNull { sku ->
                sku.takeUnless {
                    it?.id == selected?.id
                } ?: selected
            }
            product.copy(skus = skus)
        })

    /**
     * Keeps only category, location and menu-item sections, in their original order, and drops
     * every other type. Categories and products are sorted by sortNumber and locations by address
     * locality. Category and location sections are sorted in place on the existing objects, while
     * menu sections are first copied by mergeCartQuantities. A null store gives null.
     */
    fun sortStoreSections(store: StoreModel?, cart: ShoppingCartModel?): StoreModel? {
        val section = store?.sections?.mapNotNull { source ->
            val oldSection = source
            val type = oldSection.type
            when (type) {
                CategoryKey.CategoryType -> {
                    oldSection.categories = oldSection.categories?.sortedWith(
                        ProductCategorySortComparator()
                    )
                    oldSection
                }
                CategoryKey.LocationType -> {
                    oldSection.availableLocations = oldSection.availableLocations?.sortedWith(
                        LocationLocalityComparator()
                    )
                    oldSection
                }
                CategoryKey.MenuItemType -> {
                    val section = mergeCartQuantities(oldSection, cart)
                    section.products = section.products?.sortedWith(
                        ProductSortOrderComparator()
                    )
                    section
                }
                else -> null
            }
        }
        return store?.copy(sections = section)
    }

    /**
     * Requires the p4_2 delegate (kind 19). Level 1 uses m and level 4 uses n. Levels 2 and 5
     * choose by the flags, for example level 2 uses g when useService is set, else h without
     * useInternal, else f. Level 3 and any other value use l.
     */
    fun logMessage(
        level: Int, message: String, args: List<*>, useService: Boolean, useInternal: Boolean
    ) {
        val logger: t3_2 = when (level - 1) {
            0 -> (delegate as p4_2).a.f().m
            1 -> if (useService) {
                (delegate as p4_2).a.f().g
            } else if (!useInternal) {
                (delegate as p4_2).a.f().h
            } else {
                (delegate as p4_2).a.f().f
            }
            3 -> (delegate as p4_2).a.f().n
            4 -> if (useService) {
                (delegate as p4_2).a.f().j
            } else if (!useInternal) {
                (delegate as p4_2).a.f().k
            } else {
                (delegate as p4_2).a.f().i
            }
            else -> (delegate as p4_2).a.f().l
        }
        // One to three args go to the matching overload. Zero or more than three args log only the
        // message, and the args are dropped.
        when (args.size) {
            1 -> logger.b(message, args[0])
            2 -> logger.c(message, args[0], args[1])
            3 -> logger.d(message, args[0], args[1], args[2])
            else -> logger.a(message)
        }
    }

    /**
     * The result is ignored, and the wrapped h_2 (kind 21) receives onCanceled.
     */
    override fun a(result: Void?) {
        (delegate as h_2).onCanceled()
    }

    // Earliest next load position of all wrapped loaders, or Long.MIN_VALUE when none has one
    override fun c(): Long {
        // MAX_VALUE marks that no loader has reported a position yet and is mapped back to
        // MIN_VALUE at the end. For example, positions MIN_VALUE, 500 and 300 give 300.
        var next = Long.MAX_VALUE
        @Suppress("UNCHECKED_CAST")
        for (loader in delegate as Array<w_2>) {
            val position = loader.c()
            if (position != Long.MIN_VALUE) {
                next = minOf(next, position)
            }
        }
        return if (next == Long.MAX_VALUE) Long.MIN_VALUE else next
    }

    override fun d(): Any? {
        // Requires kind 13. The content resolver comes from the static wk.e_2.h, and only c is
        // taken from this instance.
        val flag = delegate as wk.e_2
        return x3_2.b(wk.e_2.h.contentResolver, flag.c)
    }

    /**
     * Repeats passes until a pass makes no progress or no loader has a next position, and returns
     * whether any pass made progress. With loaders at 100 and 200 and positionUs 150, the first
     * pass continues only the loader at 100.
     */
    override fun f(positionUs: Long): Boolean {
        var madeProgress = false
        var progressThisIteration: Boolean
        do {
            // Recomputed on every pass, because continuing a loader can move its position.
            val next = c()
            if (next == Long.MIN_VALUE) {
                return madeProgress
            }
            progressThisIteration = false
            @Suppress("UNCHECKED_CAST")
            for (loader in delegate as Array<w_2>) {
                val loaderNext = loader.c()
                // Continue loaders at the earliest position and those behind the playback position
                if (loaderNext == next || (loaderNext != Long.MIN_VALUE && loaderNext <= positionUs)) {
                    progressThisIteration = progressThisIteration or loader.f(positionUs)
                }
            }
            madeProgress = madeProgress or progressThisIteration
        } while (progressThisIteration)
        return madeProgress
    }

    override fun g(): Boolean {
        return (delegate as n0_2).g()
    }

    override fun h(): Long {
        // Same minimum rule as c(), applied to h(), so the combined value is the smallest position
        // any loader reports.
        var buffered = Long.MAX_VALUE
        @Suppress("UNCHECKED_CAST")
        for (loader in delegate as Array<w_2>) {
            val position = loader.h()
            if (position != Long.MIN_VALUE) {
                buffered = minOf(buffered, position)
            }
        }
        return if (buffered == Long.MAX_VALUE) Long.MIN_VALUE else buffered
    }

    override fun i(positionUs: Long) {
        // Every loader receives the same position, including loaders with no next position.
        @Suppress("UNCHECKED_CAST")
        for (loader in delegate as Array<w_2>) {
            loader.i(positionUs)
        }
    }

    /**
     * Forwards the name and bundle unchanged, together with a fixed origin string.
     */
    override fun j(name: String, parameters: Bundle) {
        (delegate as gn.a_2).b("clx", name, parameters)
    }

    /**
     * The segment number is ignored, and the single wrapped object is returned.
     */
    override fun l(segmentNum: Long): gj.h_2 {
        return delegate as gj.h_2
    }

    /**
     * Requires the rl.k_2 delegate (kind 22).
     */
    override fun onCanceled() {
        (delegate as rl.k_2<*>).a.u()
    }

    /**
     * For a null or empty origin, o() receives fixed strings and the caller's bundle.
     */
    override fun q(origin: String?, name: String?, bundle: Bundle?) {
        if (!TextUtils.isEmpty(origin)) {
            delegate as u5_2
            x4_2.j()
            throw NullPointerException()
        }
        (delegate as u5_2).o("auto", "_err", bundle)
    }

    /**
     * Requires kind 29. A successful task's result is cast to k0_2, and its b() is logged at debug
     * level and passed to reportSender.b.c. A failed task only logs its exception. The Boolean
     * becomes the continuation's result.
     */
    override fun then(task: rl.j_2<Any?>): Any? {
        val reportSender = delegate as x0_2
        val enqueued: Boolean
        if (task.p()) {
            val report = task.l() as k0_2
            val message = "Crashlytics report successfully enqueued to DataTransport: " + report.b()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            reportSender.b.c(report.b())
            enqueued = true
        } else {
            val exception = task.k()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", exception)
            }
            enqueued = false
        }
        return enqueued
    }

    /**
     * Replaces delegate with the receiver, whatever kind this wrapper was built as. z() then
     * expects that receiver to be another ReducerWrapper.
     */
    override fun x(receiver: ln.a_2) {
        delegate = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * When delegate is null, nothing is recorded.
     */
    override fun z(name: String, parameters: Bundle) {
        val handler = delegate as ReducerWrapper?
        if (handler != null) {
            try {
                // The breadcrumb is a fixed prefix plus the JSON from serializeEvent. For example,
                // name "open" with key "id" set to 1 gives {"name":"open","parameters":{"id":1}}
                // after the prefix.
                val breadcrumb = "\$A\$:" + serializeEvent(name, parameters)
                val controller = handler.delegate as h0_2
                // The timestamp is the current wall-clock time minus controller.d.
                val timestamp = System.currentTimeMillis() - controller.d
                val worker = controller.g
                // The text is passed to worker.f_4.b as an l_2 built from the worker, timestamp
                // and breadcrumb.
                worker.f_4.b(l_2(worker, timestamp, breadcrumb))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Requires kind 16. Queries through a, using b and h4_2.h, and maps column 0 to column 1 for
     * every row. A null cursor or zero rows gives an empty map.
     */
    override fun zza(): Any {
        val cursor = (delegate as h4_2).a
            .query(
                (delegate as h4_2).b,
                h4_2.h, null, null, null
            )
            ?: return emptyMap<String, String>()

        val res: MutableMap<String?, String?> = try {
            val size = cursor.count

            if (size == 0) {
                return emptyMap<String, String>()
            }

            // Up to 256 rows use an ArrayMap. Larger results use a HashMap sized to the count with
            // load factor 1.0, so it never resizes. Duplicate keys keep the value of the last row.
            val map: MutableMap<String?, String?> = if (size <= 256) ArrayMap(size)
            else HashMap(size, 1.0f)
            while (cursor.moveToNext()) {
                map[cursor
                    .getString(0)] = cursor.getString(1)
            }
            map
        } finally {
            cursor.close()
        }

        return res
    }

    /**
     * These fixed answers ignore their arguments, except k(), which returns periodDurationUs
     * unchanged. y() always reports 1, u() is always true, and e(), r() and v() return 0.
     */
    override fun e(segmentNum: Long): Long = 0L

    override fun k(segmentNum: Long, periodDurationUs: Long): Long = periodDurationUs

    override fun r(timeUs: Long, periodDurationUs: Long): Long = 0L

    override fun u(): Boolean = true

    override fun v(): Long = 0L

    override fun y(periodDurationUs: Long): Int = 1

    /**
     * Casts each element to ProductCategoryModel, so sorting any other type throws. A null
     * sortNumber sorts first.
     */
    class ProductCategorySortComparator : Comparator<Any> {
        override fun compare(a: Any, b: Any) = compareValues(
            (a as ProductCategoryModel).sortNumber,
            (b as ProductCategoryModel).sortNumber
        )
    }

    /**
     * Locations with no address or no locality sort first. Locality strings use String ordering,
     * so upper and lower case sort apart.
     */
    class LocationLocalityComparator : Comparator<Any> {
        override fun compare(a: Any, b: Any) = compareValues(
            (a as LocationModel).address?.locality,
            (b as LocationModel).address?.locality
        )
    }

    /**
     * Used by mapSectionProducts. Casts to ProductModel and puts a null sortNumber first.
     */
    class ProductSortNumberComparator : Comparator<Any> {
        override fun compare(a: Any, b: Any) = compareValues(
            (a as ProductModel).sortNumber,
            (b as ProductModel).sortNumber
        )
    }

    /**
     * Used by sortStoreSections for menu-item products, with the same ordering as
     * ProductSortNumberComparator.
     */
    class ProductSortOrderComparator : Comparator<Any> {
        override fun compare(a: Any, b: Any) = compareValues(
            (a as ProductModel).sortNumber,
            (b as ProductModel).sortNumber
        )
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(name: String, parameters: Bundle): String {
            val event = JSONObject()
            val params = JSONObject()
            for (key in parameters.keySet()) {
                params.put(key, parameters.get(key))
            }
            event.put("name", name)
            event.put("parameters", params)
            return event.toString()
        }
    }
}
