/*
 * Bundles a receiver, an argument and an integer tag into a single Runnable, so any of 22
 * unrelated deferred actions can be queued, for example through a view's post, without a class per
 * action. The actions range from grid layout to player callbacks and task completion. Each
 * constructor stores its pair and fixes the tag. run switches on that tag, casts both values back
 * to the types that constructor accepted and performs the action. The pairing of tag to types is
 * kept only by the constructors and the branches together, so a new action needs both, with the
 * same fresh tag.
 */
package app.carousel

import android.app.job.JobParameters
import android.content.Intent
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import app.mvp.ComponentModels
import app.options.ActionButton
import app.screen.ScreenUtils
import app.shop.ShopState
import app.store.card.StoreCardOptionItem
import app.calsatra.VelviLioOptionItem
import com.calnolix.calnolix.modules.velviLio.VelviLioFragment
import com.calnolix.calnolix.modules.belroVex.BelroVexFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.firebase.messaging.FirebaseMessaging
import components.LazyProviderSet
import components.OptionalProvider
import components.ProviderDefaults
import events.Event
import events.EventHandler
import app.groupie.ExpandableGroup
import com.xwray.groupie.Group
import injection.Provider
import io.realm.d1_2
import io.realm.j0_2
import io.realm.r0_2
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import listeners.ListenerSet
import notifications.ImageDownload
import notifications.IntentProcessor
import player.ExoPlayerImpl
import player.PlayerBase
import player.PlayerImpl
import player.PlayerInternal
import player.PlayerMessage
import player.TrackFormat
import rx.ObservableEmitter
import store.selector.LocationSectionItem
import tasks.TaskSource
import video.VideoSurfaceHolder
import videoevents.VideoListener
import videostate.VideoState

/**
 * Runs one of several deferred actions, chosen by [kind], on the stored receiver and argument.
 */
class DeferredTask : Runnable {
    /**
     * Set once by the constructor to a value from 0 to 21; since no constructor sets anything
     * else, run's else branch handles only tag 21.
     */
    private val kind: Int
    /**
     * Receiver and argument are held as Any so one class fits every pairing; run's casts hold only
     * because each tag is set by exactly one constructor with known parameter types.
     */
    private val receiver: Any
    private val argument: Any

    constructor(receiver: VelviLioGridSection, argument: ComponentModels.IdentifiedItems<*>) {
        kind = 0
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: MenuCarouselAdapter, argument: ExpandableGroup) {
        kind = 1
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: VelviLioFragment, argument: List<*>) {
        kind = 2
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: LocationSectionItem, argument: ComponentModels.IdentifiedItems<*>) {
        kind = 3
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: BelroVexFragment, argument: List<*>) {
        kind = 4
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: j0_2, argument: ObservableEmitter<*>) {
        kind = 5
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: d1_2<*>, argument: r0_2<*>) {
        kind = 6
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: JobInfoSchedulerService, argument: JobParameters) {
        kind = 7
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: CopyOnWriteArrayList<*>, argument: PlayerBase.ListenerInvocation) {
        kind = 8
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: PlayerInternal, argument: PlayerMessage) {
        kind = 9
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: com.google.android.exoplayer2.audio.a_2.a_3, argument: TrackFormat) {
        kind = 10
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: VideoSurfaceHolder, argument: SurfaceTexture) {
        kind = 11
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: VideoState.Observer, argument: VideoState) {
        kind = 12
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: ListenerSet.Holder, argument: ListenerSet.Event) {
        kind = 13
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Tags 14 and 15 share a receiver type; overload resolution on the argument type (Surface or
     * TrackFormat) picks which listener callback run fires.
     */
    constructor(receiver: VideoListener.Dispatcher, argument: Surface) {
        kind = 14
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: VideoListener.Dispatcher, argument: TrackFormat) {
        kind = 15
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Tags 16 and 17 both take a Provider; the receiver type decides which one is built.
     */
    constructor(receiver: OptionalProvider, argument: Provider) {
        kind = 16
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: LazyProviderSet, argument: Provider) {
        kind = 17
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: Map.Entry<*, *>, argument: Event) {
        kind = 18
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: IntentProcessor, argument: Intent) {
        kind = 19
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Tags 20 and 21 both complete a TaskSource; they differ in what produces the result.
     */
    constructor(receiver: FirebaseMessaging, argument: TaskSource) {
        kind = 20
        this.receiver = receiver
        this.argument = argument
    }

    constructor(receiver: ImageDownload, argument: TaskSource) {
        kind = 21
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Performs the action for the stored tag each time it is called; the generic casts are
     * unchecked, so a wrong element type would only fail later, when the elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val section = receiver as VelviLioGridSection
                val grid = argument as ComponentModels.IdentifiedItems<ShopState>
                val spacing = ScreenUtils.dpToPx(20.0F)
                val spanSpace = spacing.times(section.spanCount.plus(2))
                // Card size is the width left after spanCount+2 gaps, split across spanCount
                // columns and capped at 190 dp. For example, with spanCount 2, measuredWidth 1080
                // px, and dpToPx giving 60 px for 20 dp and 570 px for 190 dp: spanSpace is 240,
                // (1080-240)/2 = 420, and min(420, 570) = 420. measuredWidth is read when the task
                // runs, not when it was created.
                val size = Math.min(section.recyclerView.measuredWidth.minus(spanSpace).div(section.spanCount), ScreenUtils.dpToPx(190.0F))
                val list = ArrayList<StoreCardOptionItem>()
                for (shop in grid.items) {
                    list.add(StoreCardOptionItem(shop, size))
                }
                // All cards go into one ExpandableGroup, and the adapter receives a one-element
                // list holding it, so the previous content is replaced as a whole.
                val group = ExpandableGroup()
                group.update(list)
                section.adapter.update(listOf(group), true)
                // Makes the RecyclerView query its decorations for item offsets again now that the
                // items have changed.
                section.recyclerView.invalidateItemDecorations()
                return
            }
            1 -> {
                val carousel = receiver as MenuCarouselAdapter
                val group = argument as ExpandableGroup
                carousel.adapter.update(listOf(group), true)
                return
            }
            2 -> {
                val fragment = receiver as VelviLioFragment
                val sections = argument as List<Group>
                // The adapter is nullable here; when it is null the update is skipped without
                // error.
                fragment.adapter?.update(sections)
                return
            }
            // Same sizing formula as tag 0, applied to action buttons instead of shops; a change
            // to one formula is not picked up by the other.
            3 -> {
                val section = receiver as LocationSectionItem
                val grid = argument as ComponentModels.IdentifiedItems<ActionButton>
                val spacing = ScreenUtils.dpToPx(20.0F)
                val spanSpace = spacing.times(section.spanCount.plus(2))
                val size = Math.min(section.recyclerView.measuredWidth.minus(spanSpace).div(section.spanCount), ScreenUtils.dpToPx(190.0F))
                val list = ArrayList<VelviLioOptionItem>()
                for (button in grid.items) {
                    list.add(VelviLioOptionItem(button, size))
                }
                val group = ExpandableGroup()
                group.update(list)
                section.adapter.update(listOf(group), true)
                section.recyclerView.invalidateItemDecorations()
                return
            }
            4 -> {
                val fragment = receiver as BelroVexFragment
                val sections = argument as List<Group>
                fragment.adapter.update(sections)
                val layoutManager = fragment.layoutManager
                val adapter = fragment.adapter
                // Called after the content update with the same adapter as both old and new, so
                // the layout manager is notified even though the adapter object did not change.
                layoutManager.onAdapterChanged(adapter, adapter)
                return
            }
            5 -> {
                val realm = receiver as j0_2
                val emitter = argument as ObservableEmitter<*>
                // The receiver is closed only when l() returns false; the emitter is completed in
                // both cases, unless close throws first.
                if (!realm.l()) {
                    realm.close()
                }
                emitter.onComplete()
                return
            }
            6 -> {
                val results = receiver as d1_2<*>
                val listener = argument as r0_2<*>
                results.d(listener)
                return
            }
            7 -> {
                val service = receiver as JobInfoSchedulerService
                val jobParameters = argument as JobParameters
                // false is the reschedule flag of jobFinished, so the scheduler does not retry
                // this job.
                service.jobFinished(jobParameters, false)
                return
            }
            8 -> {
                // Delegates to PlayerImpl.notifyListeners with the listener list and the
                // invocation to apply to it.
                PlayerImpl.notifyListeners(receiver as CopyOnWriteArrayList<*>, argument as PlayerBase.ListenerInvocation)
                return
            }
            9 -> {
                val player = receiver as PlayerInternal
                val message = argument as PlayerMessage
                try {
                    player.deliverMessage(message)
                } catch (e: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
                return
            }
            10 -> {
                val dispatcher = receiver as com.google.android.exoplayer2.audio.a_2.a_3
                val format = argument as TrackFormat
                dispatcher.b.L(format)
                return
            }
            11 -> {
                val holder = receiver as VideoSurfaceHolder
                val newTexture = argument as SurfaceTexture
                // The old texture and surface are captured before the holder is overwritten, so
                // they can still be released once the replacements are in place.
                val oldTexture = holder.surfaceTexture
                val oldDisplaySurface = holder.surface
                holder.surfaceTexture = newTexture
                val displaySurface = Surface(newTexture)
                holder.surface = displaySurface
                val videoComponent = holder.videoComponent
                // An attached player component is switched to the new surface before anything is
                // released, so it is never left pointing at a released surface.
                if (videoComponent != null) {
                    (videoComponent as ExoPlayerImpl).setVideoSurface(displaySurface)
                }
                // Release comes last; on the first texture both old values may be null, and then
                // nothing is released.
                oldTexture?.release()
                oldDisplaySurface?.release()
                return
            }
            12 -> {
                val observer = receiver as VideoState.Observer
                val state = argument as VideoState
                observer.onStateChanged(state)
                return
            }
            13 -> {
                val holder = receiver as ListenerSet.Holder
                val event = argument as ListenerSet.Event
                // Events for a holder already marked released are dropped without error.
                if (!holder.released) {
                    event.sendTo(holder.listener)
                }
                return
            }
            14 -> {
                val dispatcher = receiver as VideoListener.Dispatcher
                val surface = argument as Surface
                dispatcher.listener.onFirstFrameRendered(surface)
                return
            }
            15 -> {
                val dispatcher = receiver as VideoListener.Dispatcher
                val format = argument as TrackFormat
                dispatcher.listener.onInputFormatChanged(format)
                return
            }
            16 -> {
                val optionalProvider = receiver as OptionalProvider
                val delegate = argument as Provider
                // Any delegate other than ProviderDefaults.EMPTY means a delegate was already
                // provided, so a second call fails with IllegalStateException.
                if (optionalProvider.delegate !== ProviderDefaults.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the provider's lock, the pending handler is read and cleared and the
                // delegate is set, so code synchronizing on the same object sees all three changes
                // together.
                val handler = synchronized(optionalProvider) {
                    val current = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = delegate
                    current
                }
                // Throws NullPointerException if no handler was pending when the swap ran.
                Objects.requireNonNull(handler)
                return
            }
            17 -> {
                val providerSet = receiver as LazyProviderSet
                val provider = argument as Provider
                // Under the set's lock: while values is null the provider is queued in
                // pendingProviders; otherwise get() is called at once and its result is stored.
                // Each call therefore either queues the provider or resolves it, never both.
                synchronized(providerSet) {
                    val values = providerSet.values
                    if (values == null) {
                        providerSet.pendingProviders.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
                return
            }
            18 -> {
                val entry = receiver as Map.Entry<*, *>
                val event = argument as Event
                (entry.key as EventHandler).handle(event)
                return
            }
            19 -> {
                (receiver as IntentProcessor).process(argument as Intent)
                return
            }
            20 -> {
                val messaging = receiver as FirebaseMessaging
                val source = argument as TaskSource
                try {
                    // Any Exception thrown by a() becomes the task's failure instead of
                    // propagating, so the task always ends with either a result or an exception.
                    val token = messaging.a()
                    source.task.setResult(token)
                } catch (e: Exception) {
                    source.task.setException(e)
                }
                return
            }
            else -> {
                // Reached only for tag 21. It completes the task the same way as tag 20, with the
                // downloaded bitmap as the result.
                val download = receiver as ImageDownload
                val source = argument as TaskSource
                try {
                    val bitmap = download.download()
                    source.task.setResult(bitmap)
                } catch (e: Exception) {
                    source.task.setException(e)
                }
                return
            }
        }
    }
}
