package app.auth

import android.os.HandlerThread
import android.os.Looper
import app.account.SessionHolder
import app.deeplink.EmbeddedClickListener
import app.injection.RealmInjectable
import app.login.LoadRealmFunction
import app.session.CurrentUserSource
import com.calnolix.calnolix.RootApp
import com.onesignal.g3_2
import rr.f0_2
import wk.a2_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

class RealmAuthManager : RealmInjectable(), AuthActions {

    private val sessionStore by lazy { SessionHolder(RootApp.shared) }

    private companion object {
        val sharedLoginLooperThread by lazy {
            HandlerThread("REALM_LOGIN", Thread.MAX_PRIORITY).apply { start() }
        }
    }

    /**
     * This reuses the caller's looper. Off a looper thread, calls share one HandlerThread that is
     * started once and never quit here.
     */
    fun getOrCreateLooper(): Looper {
        val looperThread = Looper.myLooper()
        return when {
            looperThread == null -> {
                val loginLooperThread = sharedLoginLooperThread
                loginLooperThread.looper
            }
            else -> looperThread
        }
    }

    /**
     * When app.currentUser() is non-null, login is skipped and realms are prepared without
     * forceRefresh. Otherwise this logs in with realmToken on the looper, then loads the realm.
     */
    override fun requestPasswordReset(realmToken: String): Completable {
        val app = RootApp.mongoApp
        return when {
            app.currentUser() != null -> setRememberSession(false)
            else -> {
                val looper = getOrCreateLooper()
                val syncUser = SingleCreate(LoginEmitter(realmToken, 0)).subscribeOn(AndroidSchedulers.from(looper))
                SingleFlatMapCompletable(syncUser, LoadRealmFunction(this))
            }
        }
    }

    override fun setRememberSession(forceRefresh: Boolean): Completable {

        val looper = getOrCreateLooper()

        // The user comes from CurrentUserSource; a null value ends in LoggedOutError in
        // UserRealmSync.
        val userSingle = SingleCreate(CurrentUserSource.INSTANCE)
        return userSingle.flatMapCompletable(UserRealmSync(forceRefresh, looper))
    }

    override fun clearSession(): Completable {
        // Send a logout request unless it could not be built; a failed check goes to its listener
        val referralSession = rr.d_2.g()
        val logoutRequest = f0_2(referralSession.d, null)
        if (!logoutRequest.g) {
            if (!logoutRequest.c(referralSession.d)) {
                logoutRequest.i?.a(false, a2_2("Logout failed", -102))
            } else {
                referralSession.i(logoutRequest)
            }
        }
        // Remove the external user id
        if (!g3_2.Z("removeExternalUserId()") && !g3_2.Z("removeExternalUserId()")) {
            g3_2.W("", null, null)
        }
        g3_2.H(null)

        // Without a stored account, only the steps above run and the result completes at once.
        val account = sessionStore.getAccount("com.calnolix.calnolix.ACCOUNT")
        return when {

            account == null -> CompletableEmpty.INSTANCE
            else -> {
                // The account and realm logouts are built separately and returned as one
                // completion.
                val logoutAccount: Completable = Completable.fromAction(EmbeddedClickListener(this, account))
                val logoutRealm = Completable.fromAction { RootApp.mongoApp.currentUser()?.logOut() }
                logoutAccount.andThen(logoutRealm)
            }
        }


    }

}
