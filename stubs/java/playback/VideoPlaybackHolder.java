// Stands in for Toro's ToroPlayer (a list row that plays video inside a Container; Toro is not served).
package playback;

import android.view.View;
import com.google.android.exoplayer2.Player;
import im.ene.toro.widget.Container;
import playbackstate.PlaybackInfo;

public interface VideoPlaybackHolder {
    View getPlayerView();
    PlaybackInfo getPlaybackInfo();
    void start(Container container, PlaybackInfo playbackInfo);
    void play();
    void pause();
    boolean isPlaying();
    void release();
    boolean isPlayable();
    /** The row's adapter position (ViewHolder.getPosition is final, hence the own name). */
    int getPlayerOrder();

    /** Row callbacks that the controller calls on player events. */
    interface PlaybackCallbacks {
        void onAttached();
        void onDetached();
        void onBuffering();
        void hideThumbnail();
        void resetThumbnail();
    }

    /** Player state events of one playable. */
    class StateListener implements Player.Listener { }

    /** Buffering events of one playable. */
    class BufferingListener implements Player.Listener { }
}
