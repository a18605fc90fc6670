/*
 * Manages saved cards from the card list that checkout opens. Two cards are added, one is deleted
 * through its long-press dialog, and the other is chosen and carried back to checkout.
 * ShopFlow.toCardList brings up the list, and each added card is then found by its masked last
 * four digits.
 */
package com.calnolix.calnolix.shop

import backend.BackendServer
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.addCard.AddCardFragment
import com.calnolix.calnolix.modules.cardList.CardListFragment
import com.calnolix.calnolix.modules.checkout.CheckoutFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 4: cards added with a billing address through the Stripe stand-in are listed; one is deleted, the other chosen for checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpringfieldGeocoder::class], qualifiers = "w400dp-h2000dp")
class SavedCardsTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun addTwoCardsDeleteOneChooseTheOther() {
        val activity = ShopFlow.start(server)
        val screen = activity.window.decorView
        ShopFlow.toCardList(activity)
        // No wait is needed, because toCardList returns only after "Add card" is on screen.
        assertTrue(ShopFlow.current(activity) is CardListFragment)

        ShopFlow.tap(screen, "Add card")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is AddCardFragment })
        ShopFlow.addCard(activity)
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is CardListFragment && "•••• 4242" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "Add card")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is AddCardFragment })
        // The second card's number ends in 4444, so it is shown as "•••• 4444".
        ShopFlow.addCard(activity, "5555555555554444")
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor {
            ShopFlow.current(activity) is CardListFragment && ShopFlow.texts(screen).containsAll(listOf("•••• 4242", "•••• 4444"))
        })

        // A long press on the first card's row opens a dialog, and its texts are read from the
        // dialog's own window rather than the activity's.
        ShopFlow.longTap(screen, "•••• 4242")
        assertTrue(ShopFlow.waitFor { "Delete" in ShopFlow.dialogTexts() })
        ShopFlow.tapDialog("Delete")
        // After Delete, only the first card is gone and the second remains.
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor {
            "•••• 4242" !in ShopFlow.texts(screen) && "•••• 4444" in ShopFlow.texts(screen)
        })

        ShopFlow.tap(screen, "•••• 4444")
        // Choosing a card brings up SAVE.
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor { "SAVE" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "SAVE")
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor {
            // Any text containing 4444 passes, so the check holds however checkout frames the
            // digits.
            ShopFlow.current(activity) is CheckoutFragment && ShopFlow.texts(screen).any { "4444" in it }
        })
    }
}
