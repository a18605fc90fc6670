/*
 * Base for parcelable entities that read their shared fields from a Parcel in the constructor and
 * write them back in writeToParcel. Both sides use the same order: image URI, tags, name,
 * subtitle, description, details. Any reordering on one side must be matched on the other.
 */
package parcel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Collections

abstract class Entity<P : Entity<P, E>, E>(parcel: Parcel) : Parcelable {

    val imageUri: Uri? = parcel.readParcelable<Uri>(Uri::class.java.classLoader)

    /**
     * An empty list read back becomes null, so an entity written with no tags is restored with
     * null tags.
     */
    val tags: List<String>? = ArrayList<String>().let {
        parcel.readStringList(it)
        return@let if (it.isEmpty()) null else Collections.unmodifiableList(it)
    }

    val name: String? = parcel.readString()

    val subtitle: String? = parcel.readString()

    val description: String? = parcel.readString()

    // Always present; only carries a value when one was written to the parcel
    val details: EntityDetails = EntityDetails.Builder().apply {
        // Only the hashtag is copied from the parceled details into the new builder.
        parcel.readParcelable<EntityDetails>(EntityDetails::class.java.classLoader)?.let {
            hashtag = it.hashtag
        }
    }.build()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(imageUri, 0)
        out.writeStringList(tags)
        out.writeString(name)
        out.writeString(subtitle)
        out.writeString(description)
        out.writeParcelable(details, 0)
    }

    override fun describeContents(): Int = 0
}
