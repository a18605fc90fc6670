/*
 * Bundles several single-method callbacks in one class: a lock-timeout error mapper, a rich-text
 * check for list items, a module provider and an observable source of premium status. Three preset
 * instances, built with kinds 0, 1 and 3, are exposed through the companion object.
 */
package minovex.detail

import a4.NodeChecker
import ci.EventStore
import com.contentful.java.cda.rich.CDARichListItem
import com.contentful.java.cda.rich.CDARichNode
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import mi.ConverterModule
import mi.ModuleProvider
import pi.RichTextParserModule
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import v3.RichTextContext
import app.billing2.PremiumErrorObserver
import app.billing2.PremiumStatusObserver

/** Stateless callbacks shared by several components; the constructor argument only tells instances apart. */
class CompositeCallbacks(@Suppress("UNUSED_PARAMETER") kind: Int) :
    NodeChecker<RichTextContext>,
    ObservableOnSubscribe<Boolean>,
    EventStore.Function<Throwable, Any>,
    ModuleProvider {

    companion object {
        @JvmField
        val INSTANCE_0 = CompositeCallbacks(0)

        @JvmField
        val INSTANCE_1 = CompositeCallbacks(1)

        @JvmField
        val INSTANCE_3 = CompositeCallbacks(3)
    }

    /**
     * Never returns; the incoming throwable becomes the cause of a lock-timeout exception.
     */
    override fun apply(throwable: Throwable): Any =
        throw SynchronizationException("Timed out while trying to acquire the lock.", throwable)

    // Matches list items only while a list is being rendered.
    override fun check(context: RichTextContext?, node: CDARichNode): Boolean {
        val list = context?.getList()
        // A null context also gives false, since the list is then null.
        return node is CDARichListItem && list != null
    }

    /**
     * Each call builds a new array holding one new parser module.
     */
    override fun createModules(): Array<ConverterModule> = arrayOf<ConverterModule>(RichTextParserModule(0))

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // Fetches customer info from the shared Purchases instance; the same emitter goes to both
        // observers, which report back through it.
        Purchases.sharedInstance.getCustomerInfoWith(
            PremiumErrorObserver(emitter),
            PremiumStatusObserver(emitter)
        )
    }
}
