/*
 * Value object for one event message: a scheme URI, a value string, a presentation time, an id and
 * a payload byte array. Two messages are equal when all five match, with the payload compared by
 * content, and the hash code is computed once and kept. It is written to an Android Parcel by
 * writeToParcel and rebuilt by the parcel constructor, which must handle the fields in the same
 * order.
 */
package media.emsg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.threads.x_2;

/** Represents an EMSG. */
public final class EventMessage implements wi.a_2.b_2 {

  public final String schemeIdUri;
  public final String value;
  public final long presentationTimeUs;
  public final long id;
  public final byte[] messageData;
  /**
   * Zero means not yet computed, so a message whose hash really is zero recomputes it on each
   * call.
   */
  public int cachedHashCode;

  public EventMessage(
      String schemeIdUri, String value, long presentationTimeUs, long id, byte[] messageData) {
    this.schemeIdUri = schemeIdUri;
    this.value = value;
    this.presentationTimeUs = presentationTimeUs;
    this.id = id;
    this.messageData = messageData;
  }

  /**
   * Reads in the exact order writeToParcel writes: two strings, two longs, then the byte array;
   * changing one side without the other mixes up the fields.
   */
  public EventMessage(Parcel in) {
    String value = in.readString();
    this.schemeIdUri = value;
    this.value = in.readString();
    presentationTimeUs = in.readLong();
    id = in.readLong();
    messageData = in.createByteArray();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    EventMessage other = (EventMessage) obj;
    return presentationTimeUs == other.presentationTimeUs
        && id == other.id
        && x_2.a(schemeIdUri, other.schemeIdUri)
        && x_2.a(value, other.value)
        && Arrays.equals(messageData, other.messageData);
  }

  @Override
  public int hashCode() {
    if (cachedHashCode == 0) {
      int result = 17;
      result = 31 * result + (schemeIdUri != null ? schemeIdUri.hashCode() : 0);
      result = 31 * result + (value != null ? value.hashCode() : 0);
      // Folds the 64-bit value into an int by XOR of its high and low halves, as Long.hashCode
      // does.
      result = 31 * result + (int) (presentationTimeUs ^ (presentationTimeUs >>> 32));
      result = 31 * result + (int) (id ^ (id >>> 32));
      result = 31 * result + Arrays.hashCode(messageData);
      cachedHashCode = result;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Leaves out the presentation time and payload.
    return "EMSG: scheme=" + schemeIdUri + ", id=" + id + ", value=" + value;
  }

  // Parcelable implementation.

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(schemeIdUri);
    dest.writeString(value);
    dest.writeLong(presentationTimeUs);
    dest.writeLong(id);
    dest.writeByteArray(messageData);
  }

  /**
   * Android looks up this static CREATOR field to rebuild messages from a Parcel.
   */
  public static final Parcelable.Creator<EventMessage> CREATOR =
      new Parcelable.Creator<EventMessage>() {

        @Override
        public EventMessage createFromParcel(Parcel in) {
          return new EventMessage(in);
        }

        @Override
        public EventMessage[] newArray(int size) {
          return new EventMessage[size];
        }
      };
}
