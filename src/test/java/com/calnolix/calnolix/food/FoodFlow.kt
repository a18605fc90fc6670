package com.calnolix.calnolix.food

import android.accounts.Account
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.diary.DiaryChain
import com.calnolix.calnolix.modules.log.LogFragment
import com.calnolix.calnolix.modules.search.SearchFragment
import com.calnolix.calnolix.modules.search.SearchInteractor
import contract.SearchInteractorOutput
import date.DateManager
import java.util.Date
import android.os.Looper
import app.account.CredentialType
import app.account.TokenStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.root.RootActivity
import org.junit.Assert.fail
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The food screens' tests: a signed-in user on the Log tab, and small waits on the screen. */
class FoodFlow(val server: BackendServer) {
    lateinit var activity: RootActivity

    fun startOnLog(ordered: List<String> = emptyList()): FoodFlow {
        val context = RuntimeEnvironment.getApplication()
        StartChain.signIn(context, server)
        if (ordered.isNotEmpty()) placeOrder(context, ordered)
        // A longer quiet time: on a busy host LaunchActivity may take more than the default 3 s to
        // hand on to the root screen.
        activity = StartChain.launch(context, timeoutMillis = 60_000, quietMillis = 8_000).get() as RootActivity
        activity.selectTab(R.id.log_nav_graph)
        idle()
        return this
    }

    /** A past pickup order of one of each given sku from the first store, placed and paid as the shop's checkout does. */
    private fun placeOrder(context: android.content.Context, skus: List<String>) {
        val type = CredentialType("com.calnolix.calnolix", setOf("realm_token_v1"))
        val token = TokenStore(context).getCredential(Account("ada@example.org", StartChain.ACCOUNT_TYPE), type)!!.accessToken
        fun post(path: String, body: String) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { val text = it.body!!.string(); check(it.isSuccessful) { text }; text }
        val items = skus.joinToString(",") { """{"sku_id":"$it","quantity":1}""" }
        val order = JsonParser.parseString(post("/v2/payment/create-purchase-order", """{"store_id":"st1","distribution_method":"pickup","line_items":[$items]}"""))
        post("/payment/create-sales-order", """{"order_id":"${order.asJsonObject["_id"].asString}","source_id":"tok_visa"}""")
    }

    val nav: NavController
        get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    val fragment: Fragment
        get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper and the background work run until the condition holds. */
    fun <T> waitFor(what: String, timeoutMillis: Long = 10_000, probe: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            probe()?.let { if (it != false) return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what:\n" + StartChain.describe(activity))
            Thread.sleep(50)
        }
    }

    /** The first shown view whose text contains the given text. */
    fun findText(text: String, root: View = activity.window.decorView): TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text?.toString()?.contains(text) == true) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(text, root.getChildAt(i))?.let { return it }
        return null
    }

    fun waitForText(text: String): TextView = waitFor("text '$text'") { findText(text) }

    /** Opens search on the breakfast section from its row's add button on the Log. */
    fun openSearch() {
        val day = waitFor("the Log") { (fragment as? LogFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        tap(waitFor("the Breakfast row") { DiaryChain.row(activity, day, "Breakfast") }.findViewById(R.id.addButton))
        waitFor("search") { fragment as? SearchFragment }
    }

    fun search(query: String) {
        activity.findViewById<SearchView>(R.id.searchView).setQuery(query, false)
    }

    /** The bottom toolbar button of the shown screen, once it shows the given title. */
    fun tapToolbar(title: String) = tap(waitForText(title))

    /** The names of the food entries the app's log repository holds for the selected day. */
    fun loggedFoods(): List<String?> = loggedFoodEntries().map { it.foodEntryName }

    fun loggedFoodEntries(): List<FoodEntryModel> {
        val interactor = SearchInteractor(null as SearchInteractorOutput?)
        val single = interactor.logCache.observeFoodEntries(DateManager.selectedDate.value ?: Date())
        var result: List<FoodEntryModel>? = null
        single.subscribe({ entries -> result = entries }, { throw it })
        return waitFor("the day's food entries") { result }
    }

    /** The names of the meal entries the app's log repository holds for the selected day. */
    fun loggedMeals(): List<String?> {
        val interactor = SearchInteractor(null as SearchInteractorOutput?)
        var result: List<String?>? = null
        interactor.logCache.observeMealEntries(DateManager.selectedDate.value ?: Date()).subscribe({ entries -> result = entries.map { it.mealName } }, { throw it })
        return waitFor("the day's meal entries") { result }
    }

    /** Searches for the food and logs one default serving of it to breakfast, back on the Log. */
    fun logFood(query: String, name: String) {
        openSearch()
        search(query)
        tap(waitForText(name))
        tapToolbar("Add")
        tapToolbar("Log 1 to BREAKFAST")
        waitFor("the Log") { nav.currentDestination?.id == R.id.logFragment }
    }

    /** Types the value into the form row with the given title, as the user does. */
    fun fill(title: String, value: String, root: View = activity.window.decorView): Boolean {
        if (root !is ViewGroup) return false
        val label = root.findViewById<TextView?>(R.id.titleTextView)
        val field = root.findViewById<TextView?>(R.id.editText)
        if (label?.parent === root && field?.parent === root && label.text.toString() == title) {
            field.text = value
            idle()
            return true
        }
        return (0 until root.childCount).any { fill(title, value, root.getChildAt(it)) }
    }

    /** Clicks the view itself or the first clickable parent, as a tap on it would. */
    fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        idle()
    }
}
