/*
 * Serializable product screen state whose only case pairs view state with its product model.
 */
package app.state

import com.calnolix.calnolix.models.product.ProductModel
import java.io.Serializable

sealed class ProductState : Serializable {
    class Loaded(val viewModel: ProductViewState,
                 val model: ProductModel): ProductState()
}
