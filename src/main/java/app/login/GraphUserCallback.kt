/*
 * Turns the outcome of a Graph "me" request into one emission on an Rx SingleEmitter. An exception
 * in the response, or a JSONException while reading fields, goes to onError. Otherwise a
 * GraphResponseDataModel is built and passed to onSuccess.
 */
package app.login

import app.model.value.TaggedValue
import com.calnolix.calnolix.models.graphResponseData.GraphResponseDataModel
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException
import io.reactivex.rxjava3.core.SingleEmitter

class GraphUserCallback(private val emitter: SingleEmitter<GraphResponseDataModel>) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        var exception = response.error?.exception
        if (exception != null) {
            emitter.onError(exception)
        } else {
            // The body may be null; then every field ends up null and onSuccess still fires with
            // an empty model.
            var data = response.jsonObject
            try {
                // getString throws JSONException when "id" or "email" is missing, which fails the
                // Single, while optString gives "" for missing names.
                val graphResponse = GraphResponseDataModel(
                    id = data?.getString("id"),
                    firstName = data?.optString("first_name"),
                    lastName = data?.optString("last_name"),
                    email = data?.getString("email"),
                    gender = when (if (data == null) {
                        // Gender maps "male" to PrimaryValue and "female" to SecondaryValue;
                        // anything else, including a missing key, becomes null.
                        null
                    } else data.optString("gender")) {
                        "male" -> TaggedValue.PrimaryValue.instance
                        "female" -> TaggedValue.SecondaryValue.instance
                        else -> null
                    }
                )
                emitter.onSuccess(graphResponse)
            } catch (e: JSONException) {
                emitter.onError(e)
            }
        }
    }

}
