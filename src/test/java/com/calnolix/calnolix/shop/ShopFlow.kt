package com.calnolix.calnolix.shop

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calnolix.calnolix.StartChain
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Shop tests' shared steps: a signed-in start on the Store tab, waits, and view look-ups. */
object ShopFlow {
    /** Signs in and launches the app. Returns the root activity, visible. */
    fun start(server: BackendServer, locationAllowed: Boolean = true): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        StartChain.signIn(app, server)
        // The device stands at the first store's kitchen, its location allowed unless told.
        if (locationAllowed) StartChain.grant(app, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.0; longitude = -75.0; time = System.currentTimeMillis()
        })
        // The app opens on the tab used last: the Store tab is tapped.
        return (StartChain.launch(app).visible().get() as FragmentActivity).also {
            it.findViewById<View>(com.calnolix.calnolix.R.id.store_nav_graph).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** From the Store home: two products into the cart, the cart, then its checkout. */
    fun toCheckout(activity: FragmentActivity) {
        val screen = activity.window.decorView
        check(waitFor { "Oat Power Bowl" in texts(screen) })
        tap(screen, "Add")
        check(waitFor { "View cart" in texts(screen) })
        tap(screen, "Add")
        check(waitFor { "\$20.00" in texts(screen) })
        tap(screen, "View cart")
        check(waitFor { "CHECKOUT" in texts(screen) })
        tap(screen, "CHECKOUT")
        check(waitFor { "PLACE ORDER" in texts(screen) && "Subtotal" in texts(screen) }) { texts(screen).toString() }
    }

    /** On the add-card screen: a test card and its billing address picked from the places search. */
    fun addCard(activity: FragmentActivity, number: String = "4242424242424242") {
        val screen = activity.window.decorView
        type(activity, number, "12/30", "123", "7 Harbor")
        check(waitFor { "7 Harbor Street, Eastport, PA 19044, United States" in texts(screen) })
        tap(screen, "7 Harbor Street, Eastport, PA 19044, United States")
        check(waitFor { "19044" in texts(screen) })
        tap(screen, "SAVE")
    }

    /** From the Store home: checkout of the two products, with contact, on to the card list. */
    fun toCardList(activity: FragmentActivity) {
        val screen = activity.window.decorView
        toCheckout(activity)
        tap(screen, "PLACE ORDER")
        check(waitFor { "Ada" in texts(screen) })
        type(activity, null, null, "2155550123")
        tap(screen, "SAVE")
        check(waitFor { "(215) 555-0123" in texts(screen) })
        tap(screen, "PLACE ORDER")
        check(waitFor { "Add card" in texts(screen) })
    }

    /** From the Store home: the checkout with contact and a new card [number] chosen, ready to place. */
    fun toPayment(activity: FragmentActivity, number: String = "4242424242424242") {
        val screen = activity.window.decorView
        toCardList(activity)
        tap(screen, "Add card")
        addCard(activity, number)
        check(waitFor { "•••• ${number.takeLast(4)}" in texts(screen) })
        tap(screen, "•••• ${number.takeLast(4)}")
        tap(screen, "SAVE")
        check(waitFor { "PLACE ORDER" in texts(screen) })
    }

    /** From the Store home: a delivery order of the two products with contact and a new card, to its confirmation. */
    fun placeOrder(activity: FragmentActivity) {
        toPayment(activity)
        tap(activity.window.decorView, "PLACE ORDER")
        check(waitFor(15_000) { "Thanks for your order!" in texts(activity.window.decorView) })
    }

    /** Lets the main looper and background work run until the check holds (or time runs out). */
    fun waitFor(timeoutMillis: Long = 10_000, check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(check).getOrDefault(false)) return true
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return check()
    }

    /** Whether the screen's bottom bar of type [T] is shown once its slide has run: visible and opaque. */
    inline fun <reified T : View> barShown(root: View): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return all(root).filterIsInstance<T>().single().let { it.visibility == View.VISIBLE && it.alpha == 1f }
    }

    /** The fragment shown in the selected tab's navigation host. */
    fun current(activity: FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The texts of the dialog shown last (empty without one). */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty()

    /** Taps a text of the dialog shown last. */
    fun tapDialog(text: String) = tap(ShadowDialog.getLatestDialog()!!.window!!.decorView, text)

    /** Types into the screen's text fields, in order from the first (null skips a field). */
    fun type(activity: FragmentActivity, vararg texts: String?) {
        val fields = all(current(activity).requireView()).filterIsInstance<EditText>()
        texts.forEachIndexed { i, text -> if (text != null) fields[i].setText(text) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view and all views under it. */
    fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    /** The visible view showing exactly this text. */
    fun withText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the visible text: the click goes to the nearest view that listens for clicks. */
    fun tap(root: View, text: String) {
        var view: View = withText(root, text) ?: throw AssertionError("no \"$text\" on screen:\n" + texts(root))
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        click(view)
    }

    /** Long-presses the visible text: the press goes to the nearest view that takes long clicks. */
    fun longTap(root: View, text: String) {
        var view: View = withText(root, text) ?: throw AssertionError("no \"$text\" on screen:\n" + texts(root))
        while (!view.isLongClickable && view.parent is View) view = view.parent as View
        view.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the view with this id in the shown screen of the selected tab. */
    fun clickId(activity: FragmentActivity, id: Int) = click(current(activity).requireView().findViewById(id))

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun describe(activity: Activity) = StartChain.describe(activity)
}
