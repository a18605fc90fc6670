// Stands in for Toro's Container (video-playing RecyclerView, not served): a RecyclerView that keeps its cache manager, plays the video rows that are shown enough, pauses the others and releases recycled ones.
package im.ene.toro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import playback.VideoPlaybackHolder

open class Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {
    private var manager: Any? = null

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) dispatchPlayback()
            }
        })
        addRecyclerListener { (it as? VideoPlaybackHolder)?.release() }
    }

    fun setCacheManager(manager: Any?) {
        this.manager = manager
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (scrollState == SCROLL_STATE_IDLE) post { dispatchPlayback() }
    }

    /** Starts each video row that is playable and not playing, and pauses the others. */
    fun dispatchPlayback() {
        for (i in 0 until childCount) {
            val holder = getChildViewHolder(getChildAt(i)) as? VideoPlaybackHolder ?: continue
            if (holder.isPlayable) {
                if (!holder.isPlaying) {
                    holder.start(this, holder.playbackInfo)
                    holder.play()
                }
            } else if (holder.isPlaying) holder.pause()
        }
    }
}
