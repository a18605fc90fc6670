// Stands in for Toro's load-control holder: ExoPlayer's default buffering policy.
package mediaplayer

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl

class LoadControlHolder(val loadControl: LoadControl = DefaultLoadControl())
