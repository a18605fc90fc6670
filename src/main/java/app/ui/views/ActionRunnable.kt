/*
 * Packs eleven UI and media actions into one Runnable. Each public constructor fixes a type code
 * from its argument's class, and run switches on that code to cast value back and perform the
 * matching action. Callers can post one object to a handler or executor whichever action it
 * carries.
 */
package app.ui.views

import android.util.Log
import androidx.cardview.widget.CardView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.modules.braleNia.BraleNiaFragment
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.DefaultTimeBar
import controller.ViewController
import java.util.Objects
import media.MediaController
import messaging.MessagingService
import messaging.StringSetStore
import player.ExoPlayerImpl
import presenter.Presenter
import presenter.ViewHost
import settings.CallbackHandler
import toolbar.UpgradeToolbar
import video.VideoSurfaceHolder

/**
 * The private constructor keeps type and value paired, and only the typed constructors below
 * create instances.
 */
class ActionRunnable private constructor(val type: Int, val value: Any) : Runnable {
    override fun run() {
        when (type) {
            // Half the height makes the card's ends fully round, for example height 80 gives
            // radius 40.
            0 -> with(value as CartToolbar) {
                (findCachedViewById(R.id.buttonContainerView) as CardView).radius =
                    (findCachedViewById(R.id.buttonContainerView) as CardView).height / 2f
            }
            // Integer halving means a 45-pixel button gets corner radius 22.
            1 -> with(value as UpgradeToolbar) {
                (findCachedViewById(R.id.button) as BaseButton2).cornerRadius =
                    (findCachedViewById(R.id.button) as BaseButton2).height / 2
            }
            // Removes the app bar's state animator and zeroes both elevations so no shadow shows.
            2 -> with(value as BraleNiaFragment) {
                appBarLayout?.stateListAnimator = null
                appBarLayout?.elevation = 0f
                headerView?.elevation = 0f
            }
            3 -> with(value as ViewController) {
                dispatcher.dispatch(CallbackHandler(this))
            }
            4 -> (value as ViewHost.Callback as Presenter).onAction()
            // Calls the declared startLoadingManifest method reflectively after making it
            // accessible.
            5 -> SsMediaSource::class.java.getDeclaredMethod("startLoadingManifest").apply { isAccessible = true }.invoke(value)
            // Uses the same reflective pattern and passes false as the single boolean argument.
            6 -> DefaultTimeBar::class.java.getDeclaredMethod("stopScrubbing", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(value, false)
            7 -> with(value as VideoSurfaceHolder) {
                val current = surface
                // Nothing is released when there is no surface.
                if (current != null) {
                    // Detach the surface from the player before releasing it
                    videoComponent?.run {
                        checkState()
                        // Clears the player's surface only if it is the one about to be released.
                        if (current === videoSurface) {
                            setVideoSurface(null)
                        }
                    }
                    // Both fields are read again and nulled after release so later calls see no
                    // surface.
                    val st = surfaceTexture
                    val s = surface
                    st?.release()
                    s?.release()
                    surfaceTexture = null
                    surface = null
                }
            }
            8 -> (value as MediaController).update(false)
            9 -> with(value as StringSetStore) {
                synchronized(values) {
                    // The separator is appended after every item, so {a, b} with "," stores
                    // "a,b,".
                    val thisJoined = values.fold(StringBuilder()) { acc, item -> acc.append(item).append(separator) }
                    // commit writes synchronously while the values lock is held.
                    preferences.edit().putString(key, thisJoined.toString()).commit()
                }
            }
            else -> (value as MessagingService.IntentHandler).run {
                Objects.requireNonNull(this)
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${intent.action} App may get closed.")
                finish()
            }
        }
    }

    constructor(value: ViewController) : this(3, value)
    constructor(value: BraleNiaFragment) : this(2, value)
    constructor(value: SsMediaSource) : this(5, value)
    constructor(value: DefaultTimeBar) : this(6, value)
    constructor(value: ViewHost.Callback) : this(4, value)
    constructor(value: CartToolbar) : this(0, value)
    constructor(value: MediaController) : this(8, value)
    constructor(value: StringSetStore) : this(9, value)
    constructor(value: MessagingService.IntentHandler) : this(10, value)
    constructor(value: VideoSurfaceHolder) : this(7, value)
    constructor(value: UpgradeToolbar) : this(1, value)
}
