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
import com.calnolix.calnolix.modules.base.view.BaseFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Settings > Go premium lists the store's packages with their prices; buying the monthly one is
 * refused by the store (no entitlement), the error dialog shows, and premium stays locked.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() = server.stop()

    @Test fun packagesListedAndPurchaseRefused() {
        val root = ContentFlow.openProfile(server)
        ContentFlow.waitForText(root, "Ada Park")
        (ContentFlow.shown(root) as BaseFragment).headerView!!.buttonRight!!.performClick()
        ContentFlow.waitForText(root, "Units")
        fun list() = ContentFlow.shown(root)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        ContentFlow.clickRow(list(), "Go premium")
        assertTrue(ContentFlow.waitForText(root, "59.99 USD per year"))
        assertTrue(ContentFlow.waitForText(root, "9.99 USD per month"))

        ContentFlow.clickRow(list(), "Monthly")
        var button: View = find(root.window.decorView, "Continue")!!
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
        assertTrue(ContentFlow.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(find(dialog, "Something went wrong") != null)
        val premium = AtomicReference<Boolean>()
        SubscriptionServiceImpl().isPremiumOrTrial().subscribeOn(Schedulers.io()).subscribe { it -> premium.set(it) }
        assertTrue(ContentFlow.waitFor { premium.get() != null })
        assertFalse(premium.get())
    }

    private fun find(view: View, text: String): View? =
        if ((view as? TextView)?.text?.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
}
