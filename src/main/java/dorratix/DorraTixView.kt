/*
 * View contract for showing either the targets mapped by Weekday or a single target, each
 * alongside the protocol config, and for hiding the loader. The annotation ties unregister to
 * ON_DESTROY.
 */
package dorratix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import app.weekday.Weekday
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel

interface DorraTixView : LifecyclePresenter {
    fun showNutritionTargets(targets: Map<Weekday, NutritionTargetModel>, configModel: NutritionProtocolConfigModel)

    fun showProtocolConfig(target: NutritionTargetModel, configModel: NutritionProtocolConfigModel)

    fun hideLoading()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
