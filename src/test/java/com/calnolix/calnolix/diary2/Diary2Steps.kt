package com.calnolix.calnolix.diary2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di2.NutritionProtocolRepositoryImplProvider
import app.di2.NutritionProtocolRepositoryProvider
import app.model.tier.Tier
import backend.BackendServer
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import data.nutrition.NutritionProtocolRepository2
import nutrition.NutritionProtocolRepository
import priority.Priority
import com.revenuecat.purchases.Purchases
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.repositories.auth.AuthService
import io.realm.mongodb.Credentials
import io.reactivex.rxjava3.schedulers.Schedulers
import user.repository.UserRemoteSourceImpl
import user.repository.UserRepositoryImpl
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.log.LogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signed-in start on the Log tab, and waits for the screens that load on background threads. */
class Diary2Steps(val server: BackendServer) {
    val activity: FragmentActivity

    init {
        // Each test starts on a fresh device: the in-memory Realm stand-in keeps its stores for
        // the whole run, and every test's user has the same Realm id.
        (Class.forName("io.realm.Store").getDeclaredField("stores").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        StartChain.signIn(RuntimeEnvironment.getApplication(), server)
        // A signed-in device keeps its Realm user from the last run, as Realm stores it on disk.
        val token = AuthService.AuthAccountHandler().fetchAccessToken().blockingGet().value!!
        RootApp.mongoApp.login(Credentials.jwt(token))
        // Realm sync has no server here: the user's synced record is written as sync leaves it.
        UserRemoteSourceImpl().getUser2().flatMap { UserRepositoryImpl().saveUser(it) }.subscribeOn(Schedulers.io()).blockingGet()
        activity = StartChain.launch(RuntimeEnvironment.getApplication()).get() as FragmentActivity
    }

    fun tab(graph: Int) {
        activity.findViewById<BottomNavigationView>(R.id.tabBar).selectedItemId = graph
        idle()
    }

    val host: NavHostFragment get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    val shown: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

    val log: LogFragment get() = await { shown as? LogFragment }

    companion object {
        /** The test's own grant of the premium entitlement on the RevenueCat stand-in. */
        fun grantPremium() = Purchases.grantEntitlement("premium")

        /** Takes the grant back, so later tests in the same run start unpaid again. */
        fun revokePremium() {
            val field = Purchases::class.java.getDeclaredField("granted").apply { isAccessible = true }
            (field.get(null) as MutableSet<*>).clear()
        }
    }

    /**
     * A plan the user made earlier, as sync leaves it on the device: the survey answers go to the
     * server, which makes the plan, and the plan is stored where the app reads it.
     */
    fun syncPlan() {
        val profile = FitnessProfileModel(activityLevel = Tier.TierTwo, goal = Priority.Medium, height = 70.0, startingWeight = 180.0)
        val survey = NutritionProtocolRepositoryImplProvider.InstanceHolder.INSTANCE.get() as NutritionProtocolRepository
        val plans = NutritionProtocolRepositoryProvider.InstanceHolder.INSTANCE.get() as NutritionProtocolRepository2
        survey.createNutritionProtocol(profile).flatMap { plans.updateProtocol(it) }.subscribeOn(Schedulers.io()).blockingGet()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run until the block answers non-null (background Rx work finishes). */
    fun <T> await(millis: Long = 10_000, block: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        while (true) {
            idle()
            block()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; screen: " + StartChain.describe(activity))
            Thread.sleep(50)
        }
    }

    fun <T : Fragment> screen(type: Class<T>): T = await { type.cast(shown?.takeIf { type.isInstance(it) }) }

    fun texts(): String = StartChain.describe(activity)

    fun click(view: View) { view.performClick(); idle() }

    /** The visible text view showing exactly this text, once it shows. */
    fun text(value: String): TextView = await { find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == value } as TextView? }

    /** The shown text field with this hint, once it shows. */
    fun field(hint: String): EditText = await { find(activity.window.decorView) { it is EditText && it.isShown && it.hint?.toString() == hint } as EditText? }

    /** The shown text field holding this text, once it shows. */
    fun fieldWith(text: String): EditText = await { find(activity.window.decorView) { it is EditText && it.isShown && it.text.toString() == text } as EditText? }

    /** Taps the list row that holds the view, as a finger on that row would. */
    fun clickRow(view: View) {
        var row = view
        while (row.parent !is RecyclerView) row = row.parent as View
        click(row)
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
