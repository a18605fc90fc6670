/*
 * Turns the bytes of an input buffer, up to its limit, into an EventMessage wrapped in a wi.a_2.
 * Fields come from the m_2 reader in order: two required strings, a timescale, a delta that is
 * only logged, a time passed to x_2.D with 1,000,000 and the timescale, and an id; the remaining
 * bytes become the payload.
 */
package media.emsg;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import wi.d_2;

import app.threads.m_2;
import app.threads.x_2;

/** Decodes EMSG metadata into an {@link EventMessage}. */
public final class EventMessageDecoder implements wi.b_2 {

  @Override
  public wi.a_2 a(d_2 inputBuffer) {
    // Uses the buffer's backing array directly, so the buffer must be array-backed;
    // ByteBuffer.array throws otherwise.
    ByteBuffer buffer = inputBuffer.c;
    byte[] data = buffer.array();
    int size = buffer.limit();
    m_2 emsgData = new m_2(data, size);

    String schemeIdUri = Objects.requireNonNull(emsgData.m());
    String value = Objects.requireNonNull(emsgData.m());
    long timescale = emsgData.s();
    long presentationTimeDelta = emsgData.s();
    // A non-zero delta is not applied to the time, only reported.
    if (presentationTimeDelta != 0) {
      Log.w("EventMessageDecoder", "Ignoring non-zero presentation_time_delta: " + presentationTimeDelta);
    }
    long presentationTimeUs =
        x_2.D(emsgData.s(), 1000000L, timescale);
    long id = emsgData.s();
    // Copies the tail into a new array so the message does not share the input buffer's storage.
    byte[] messageData = Arrays.copyOfRange(data, emsgData.b, size);

    return new wi.a_2(
        new EventMessage(schemeIdUri, value, presentationTimeUs, id, messageData));
  }
}
