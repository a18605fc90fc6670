/*
 * Reaches Settings > Go premium on the local backend and checks the yearly and monthly prices that
 * the store's packages show. The first test picks Monthly and presses Continue, then waits for the
 * error dialog. It then asks a new SubscriptionServiceImpl whether the user is premium or on
 * trial, and expects false. The second test opens a blog post link over the screen and goes Back,
 * expecting UpgradeFragment again with both prices.
 */
package com.calnolix.calnolix.content

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing2.SubscriptionServiceImpl
import backend.BackendServer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.upgrade.UpgradeFragment
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Settings > Go premium lists the store's packages with their prices; buying the monthly one is
 * refused by the store (no entitlement), the error dialog shows, and premium stays locked. A link
 * opened over it while the app runs, then Back, brings the screen back with its packages.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun packagesListedAndPurchaseRefused() {
        val root = ContentFlow.openProfile(server)
        ContentFlow.waitForText(root, "Ada Park")
        (ContentFlow.shown(root) as BaseFragment).headerView!!.buttonRight!!.performClick()
        ContentFlow.waitForText(root, "Units")
        // The local function finds the list again on every call, since the shown fragment changes
        // from Settings to the upgrade screen.
        fun list() = ContentFlow.shown(root)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        ContentFlow.clickRow(list(), "Go premium")
        assertTrue(ContentFlow.waitForText(root, "59.99 USD per year"))
        assertTrue(ContentFlow.waitForText(root, "9.99 USD per month"))

        ContentFlow.clickRow(list(), "Monthly")
        var button: View = find(root.window.decorView, "Continue")!!
        // The loop climbs from the Continue label to the nearest ancestor with a click listener,
        // which is what performClick needs to act on.
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
        // getLatestDialog returns the most recently created dialog; the wait ends once it is
        // showing.
        assertTrue(ContentFlow.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(find(dialog, "Something went wrong") != null)
        val premium = AtomicReference<Boolean>()
        // The query runs on the io scheduler, so its result comes back on another thread; the
        // AtomicReference hands that result to the test thread.
        SubscriptionServiceImpl().isPremiumOrTrial().subscribeOn(Schedulers.io()).subscribe { it -> premium.set(it) }
        // null means no answer has arrived yet, so the wait runs until the service emits.
        assertTrue(ContentFlow.waitFor { premium.get() != null })
        assertFalse(premium.get())
    }

    /** A link opened over Go premium (a blog post on the Profile tab), then Back: the packages show again. */
    @Test fun packagesShowAgainAfterBackFromALinkedPost() {
        val root = ContentFlow.openProfile(server)
        ContentFlow.waitForText(root, "Ada Park")
        (ContentFlow.shown(root) as BaseFragment).headerView!!.buttonRight!!.performClick()
        ContentFlow.waitForText(root, "Units")
        ContentFlow.clickRow(ContentFlow.shown(root)!!.requireView().findViewById(R.id.recyclerView), "Go premium")
        assertTrue(ContentFlow.waitForText(root, "59.99 USD per year"))

        // The post address is encoded so that it fits inside the medium_url query parameter.
        val post = URLEncoder.encode(server.baseUrl + "/blog/eat-the-rainbow", "UTF-8")
        StartChain.openLink(root, "https://app.example/blog_detail?medium_url=$post&selected_tab=profile")
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "Start small"))
        root.onBackPressedDispatcher.onBackPressed()
        // The type check comes first, so the price texts below are read from the upgrade screen as
        // it shows again.
        assertTrue(ContentFlow.waitFor { ContentFlow.shown(root) is UpgradeFragment })
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "59.99 USD per year"))
        assertTrue(ContentFlow.waitForText(root, "9.99 USD per month"))
    }

    /**
     * Unlike the helper in UnitsTest, this search ignores visibility: it returns the first
     * TextView with the exact text, even if it is hidden.
     */
    private fun find(view: View, text: String): View? =
        if ((view as? TextView)?.text?.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
}
