package app.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.fragment.app.Fragment
import java.util.HashMap

/**
 * Attach a listener to detect when the keyboard is visible or not based on the size of the visible
 * window. The screen height is compared with the visible height, if the difference is greater than
 * 200 (in dp) the visibility is considered true.
 *
 * Sample code which detaches all KeyboardObservers during onStop()
 *
 * ```
 * class ExampleFragment : Fragment(), KeyboardObserver.VisibilityListener {
 *
 *   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
 *     KeyboardObserver.attach(this, this)
 *   }
 *
 *   override fun onStop() {
 *     super.onStop()
 *     KeyboardObserver.detachAll()
 *   }
 *
 *   override fun onVisibilityChanged(visible: Boolean) {
 *     // TODO: Handle visibility change
 *   }
 * }
 * ```
 */
class KeyboardObserver private constructor(fragment: Fragment, listener: VisibilityListener) :
  OnGlobalLayoutListener {
  interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
  }

  companion object {
    /**
     * Keyed by listener, so attaching the same listener again replaces its observer rather than
     * adding a second one.
     */
    private val listeners: MutableMap<VisibilityListener, KeyboardObserver> = HashMap()

    @JvmStatic
    fun detach(observer: KeyboardObserver) {
      // The listener is cleared first, so a layout callback that still arrives does nothing, since
      // onGlobalLayout checks it.
      observer.listener = null
      observer.watchedView?.viewTreeObserver?.removeOnGlobalLayoutListener(observer)
    }

    @JvmStatic
    fun attach(fragment: Fragment, listener: VisibilityListener) {
      if (listeners.containsKey(listener)) {
        listeners[listener]?.let { detach(it) }
        listeners.remove(listener)
      }
      listeners[listener] = KeyboardObserver(fragment, listener)
    }

    @JvmStatic
    fun detachAll() {
      for (listener in listeners.keys) {
        listeners[listener]?.let { detach(it) }
      }
      // Entries are cleared only after the loop, because removing keys while iterating them would
      // throw ConcurrentModificationException.
      listeners.clear()
    }
  }

  private val density: Float
  private var wasVisible: Boolean? = null
  private val watchedView: View?
  private var listener: VisibilityListener?

  override fun onGlobalLayout() {
    val watchedView = watchedView ?: return
    val r = Rect()
    watchedView.getWindowVisibleDisplayFrame(r)
    // For example, a root height of 2000 px, a visible frame of 1200 px and a density of 2.5 give
    // 800 / 2.5 = 320 dp, which is above 200, so the keyboard counts as visible.
    val heightDiff = watchedView.rootView.height - (r.bottom - r.top)
    // if the difference is greater than 200 (in dp) we consider the keyboard visible
    val visible = heightDiff / density > 200
    // wasVisible starts as null, so the first layout always reports. After that, only changes are
    // reported.
    if (listener != null && (wasVisible == null || visible != wasVisible)) {
      wasVisible = visible
      listener?.onVisibilityChanged(visible)
    }
  }

  init {
    this.listener = listener
    // Without an activity or a ViewGroup content frame, watchedView stays null, no listener is
    // registered and onGlobalLayout returns early.
    watchedView =
      fragment.activity
        ?.findViewById<View>(android.R.id.content)
        ?.let { it as? ViewGroup }
        ?.let { it.getChildAt(0) }
    watchedView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    density = fragment.resources.displayMetrics.density
  }
}
