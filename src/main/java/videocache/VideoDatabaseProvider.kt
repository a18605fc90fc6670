package videocache

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider

/**
 * The database that the video cache keeps its index in, in the app's own database file.
 */
class VideoDatabaseProvider(context: Context) : StandaloneDatabaseProvider(context)
