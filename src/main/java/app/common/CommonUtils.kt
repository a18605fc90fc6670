/*
 * Groups unrelated stateless helpers: argument and equality checks, Play services status
 * conversion, a small SQLite version store, animator timing, Realm deletion, name and level
 * lookups, and reading a string resource. The two version methods share the ExoPlayerVersions
 * table. saveVersion creates the table on demand, and getStoredVersion checks for it first, so a
 * read before any save returns -1 rather than failing. SQL failures in both are rethrown as
 * DatabaseIOException.
 */
package app.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import app.model.events.EventType
import app.navigation2.NavGraph
import app.realm.store.LinkedObject
import app.tier2.Tier
import com.google.android.exoplayer2.database.DatabaseIOException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import io.realm.a1_2
import java.util.Objects
import ml.PackageNameResolver

object CommonUtils {
    fun checkArgument(expression: Boolean, errorMessage: String?) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage)
        }
    }
    fun objectsEqual(a: Any?, b: Any?): Boolean {
        return a === b || (a != null && a == b)
    }
    /**
     * Both branches wrap the same status; only the returned exception type differs.
     */
    fun toApiException(status: Status): ApiException {
        return if (status.e()) {
            ResolvableApiException(status)
        } else {
            ApiException(status)
        }
    }
    // Returns -1 when no version is stored for the feature and instance.
    @Throws(DatabaseIOException::class)
    fun getStoredVersion(
        database: SQLiteDatabase, feature: Int, instanceUid: String
    ): Int {
        try {
            // Without this check, a read before the first save would query a missing table and
            // throw.
            if (!tableExists(database, "ExoPlayerVersions")) {
                return -1
            }
            val query = database.query(
                "ExoPlayerVersions",
                arrayOf("version"),
                "feature = ? AND instance_uid = ?",
                arrayOf(Integer.toString(feature), instanceUid),
                null,
                null,
                null
            )
            try {
                // No row for this feature and instance pair means no version is stored.
                if (query.count == 0) {
                    return -1
                }
                // Moves onto the first row; the primary key in saveVersion allows at most one
                // match.
                query.moveToNext()
                return query.getInt(0)
            } finally {
                // Runs on every path, including both early returns, so the cursor is never left
                // open.
                query.close()
            }
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }
    /**
     * Finds the latest end time (start delay plus duration) among the animators. It prepends a
     * no-op animator of that length and plays everything together. For example, delays and
     * durations of 100+200 and 0+250 give a 300 ms filler. The caller's list is changed and grows
     * by one. An empty list gets a 0 ms filler.
     */
    fun playAllAnimators(
        animatorSet: AnimatorSet,
        animators: MutableList<Animator>
    ) {
        var duration: Long = 0
        val animatorsSize = animators.size
        for (i in 0 until animatorsSize) {
            val animator = animators[i]
            duration = Math.max(
                duration,
                animator.startDelay + animator.duration
            )
        }
        // Animating from 0 to 0 changes no value; it only spans the full computed time.
        val delayAnimator: Animator = ValueAnimator.ofInt(0, 0)
        delayAnimator.duration = duration
        animators.add(0, delayAnimator)
        animatorSet.playTogether(animators)
    }
    // Deletes the object only when no more than one object links to it.
    fun a1_2.deleteIfUnlinked() {
        // The cast throws ClassCastException when the receiver is not a LinkedObject; zero or one
        // link leads to deletion.
        if ((this as LinkedObject).totalLinkedObjects() > 1) {
            return
        } else this.deleteFromRealm()
    }
    @Throws(DatabaseIOException::class)
    fun saveVersion(
        database: SQLiteDatabase,
        feature: Int,
        instanceUid: String,
        version: Int
    ) {
        try {
            // The composite primary key keeps one row per feature and instance pair, which
            // getStoredVersion relies on.
            database.execSQL("CREATE TABLE IF NOT EXISTS ExoPlayerVersions (feature INTEGER NOT NULL,instance_uid TEXT NOT NULL,version INTEGER NOT NULL,PRIMARY KEY (feature, instance_uid))")
            val values = ContentValues()
            values.put("feature", feature)
            values.put(
                "instance_uid",
                instanceUid
            )
            values.put("version", version)
            // Replaces any existing row with the same key, so saving again overwrites the old
            // version.
            database.replaceOrThrow("ExoPlayerVersions", null, values)
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }
    fun tableExists(database: SQLiteDatabase, tableName: String): Boolean {
        // Counts sqlite_master entries whose tbl_name matches; any count above zero counts as
        // present.
        val count = DatabaseUtils.queryNumEntries(
            database,
            "sqlite_master",
            "tbl_name = ?",
            arrayOf(tableName)
        )
        return count > 0
    }
    /**
     * Any Exception is printed and turned into null, so a closure that legitimately returns null
     * looks the same as a failure. Errors that are not Exceptions still propagate.
     */
    inline fun <T> runSafely(closure: () -> T): T? {
        var result: T? = null
        try {
            result = closure()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
    fun Tier.Companion.fromLevel(level: Int?): Tier?{
        // Only 1 to 6 map to a tier; 0, 7 or null give null.
        return when(level){
            1 -> Tier.Level1
            2 -> Tier.Level2
            3 -> Tier.Level3
            4 -> Tier.Level4
            5 -> Tier.Level5
            6 -> Tier.Level6
            else -> null
        }
    }

    fun NavGraph.Companion.fromName(name: String?): NavGraph?{
        // Matching is exact and case-sensitive, so "Profile" yields null.
        return when(name){
            "profile" -> NavGraph.Profile
            "store" -> NavGraph.Store
            "log" -> NavGraph.Log
            else -> null
        }
    }

    fun EventType.Companion.fromStatusName(statusName: String?): EventType?{
        return when(statusName){
            "created" -> EventType.Created
            "delivered" -> EventType.Delivered
            "generated" -> EventType.Generated
            "search" -> EventType.Search
            else -> null
        }
    }
    /**
     * Walks the parallel arrays only up to the shorter length and returns the first match. For
     * keys ["a","b"] and values ["1"], key "b" gives null because n is 1.
     */
    fun lookupByKey(
        key: String?,
        keys: Array<String?>,
        values: Array<String?>
    ): String? {
        val n = Math.min(keys.size, values.size)
        for (i in 0 until n) {
            // A null key matches a null entry; otherwise string equality decides.
            if (key == null && keys[i] == null || key != null && key == keys[i]) {
                return values[i]
            }
        }
        return null
    }
    fun getGoogleAppId(
        context: Context, applicationId: String?, packageName: String?
    ): String? {
        Objects.requireNonNull(context, "null reference")
        val resources = context.resources
        val resourceId = resources.getIdentifier(
            "google_app_id", "string",
            if (TextUtils.isEmpty(packageName)) PackageNameResolver.resolve(context) else packageName
        )
        // getIdentifier returns 0 when no such string resource exists.
        if (resourceId != 0) {
            try {
                // A resource that vanishes between lookup and read is swallowed, and the method
                // returns null.
                return resources.getString(resourceId)
            } catch (ignored: Resources.NotFoundException) {
            }
        }
        return null
    }
}
