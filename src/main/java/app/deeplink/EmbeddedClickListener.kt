package app.deeplink

import android.accounts.Account
import android.content.Intent
import android.net.Uri
import app.account.SessionHolder
import app.analytics.AnalyticsEvent
import app.auth.RealmAuthManager
import app.orders.PaymentRepository
import app.prefs.ControllerVisibilityListener
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.modules.checkout.CheckoutInteractor
import com.calnolix.calnolix.modules.launch.LaunchActivity
import com.stripe.android.EphemeralKeyUpdateListener
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.realm.j0_2
import okhttp3.ResponseBody
import org.json.JSONObject
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

/**
 * Small callbacks, one per constructor:
 * - (auth manager, account): on logout, forgets the account and removes it from the device;
 * - (key listener, payment repository): hands the ephemeral key response to the payment SDK;
 * - (thread, realm): closes a realm during a client reset;
 * - (checkout interactor, cart): reports the placed order and shows the confirmation;
 * - (launch activity, intent): the Branch callback of a session restarted for a link the app
 *   could not route itself (the link is the intent's "branch" extra). When the session yields no
 *   link data, the link opens outside the app and the user stays where they were; otherwise the
 *   user is handed on like on a first start.
 */
class EmbeddedClickListener private constructor(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any?
) : Action, Consumer<Any?>, Branch.BranchReferralInitListener, CompletableOnSubscribe {

    constructor(manager: RealmAuthManager, account: Account) : this(LOGOUT_ACCOUNT, manager, account)
    constructor(listener: EphemeralKeyUpdateListener, repository: PaymentRepository) : this(EPHEMERAL_KEY, listener, repository)
    constructor(thread: Thread, realm: j0_2) : this(CLOSE_REALM, thread, realm)
    constructor(interactor: CheckoutInteractor, cart: ShoppingCartModel?) : this(ORDER_PLACED, interactor, cart)
    constructor(activity: LaunchActivity, intent: Intent) : this(BRANCH_SESSION, activity, intent)

    override fun run() {
        when (kind) {
            LOGOUT_ACCOUNT -> SessionHolder(RootApp.shared).removeAccount((payload as Account).type)
            CLOSE_REALM -> (payload as j0_2).let { if (!it.isClosed()) it.close() }
            else -> throw IllegalStateException("Not an action: $kind")
        }
    }

    /** As a completable's source: runs the action, then completes, or fails with its error. */
    override fun subscribe(emitter: CompletableEmitter) {
        try { run() } catch (e: Throwable) { emitter.onError(e); return }
        emitter.onComplete()
    }

    override fun accept(value: Any?) {
        when (kind) {
            EPHEMERAL_KEY -> (owner as EphemeralKeyUpdateListener).onKeyUpdate((value as ResponseBody).string())
            ORDER_PLACED -> {
                val interactor = owner as CheckoutInteractor
                val order = value as SalesOrderModel
                (payload as ShoppingCartModel?)?.let {
                    interactor.eventLogger.track(AnalyticsEvent.PurchaseCompletedEvent(it, order))
                }
                interactor.view?.showOrderSuccess(order)
            }
            else -> throw IllegalStateException("Not a consumer: $kind")
        }
    }

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        val activity = owner as LaunchActivity
        val link = (payload as Intent).getStringExtra("branch")
        if (link != null && referringParams?.has(ControllerVisibilityListener.DEEP_LINK_PATH_KEY) != true) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            activity.finish()
        } else {
            ControllerVisibilityListener(activity).onInitFinished(referringParams, error)
        }
    }

    private companion object {
        const val LOGOUT_ACCOUNT = 0
        const val EPHEMERAL_KEY = 1
        const val CLOSE_REALM = 2
        const val ORDER_PLACED = 3
        const val BRANCH_SESSION = 4
    }
}
