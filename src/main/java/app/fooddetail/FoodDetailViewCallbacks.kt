/*
 * Callbacks that report food detail loading and saving back to the view: load start and finish,
 * retry, hiding the loading state, one error callback per failing operation, and setting a food's
 * favorite flag.
 */
package app.fooddetail

import com.calnolix.calnolix.models.food.FoodModel

interface FoodDetailViewCallbacks {
  fun onDataLoaded()
  fun onLoadStarted()
  fun onRetry()
  fun hideLoading()
  fun showSaveError(t: Throwable)
  fun showUpdateError(t: Throwable)
  fun showRefreshError(t: Throwable)
  fun showDeleteError(t: Throwable)
  fun showLoadError(t: Throwable)
  fun setFoodFavorite(food: FoodModel, favorite: Boolean)
}
