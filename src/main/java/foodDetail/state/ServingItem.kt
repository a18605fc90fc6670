/*
 * Serializable sealed wrapper; ServingRow pairs a ServingModel with its ServingCard state.
 */
package foodDetail.state

import com.calnolix.calnolix.models.serving.ServingModel
import java.io.Serializable

sealed class ServingItem: Serializable {
    data class ServingRow(
        val state: ServingCard,
        val serving: ServingModel
    ): ServingItem()
}
