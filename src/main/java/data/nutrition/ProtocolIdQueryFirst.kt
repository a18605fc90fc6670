/*
 * Realm query step that narrows a NutritionProtocolEntity query to rows whose nutritionProtocolId
 * is in protocolIds; ProtocolStreamFunction uses it for kind 3.
 */
package data.nutrition

import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import io.realm.RealmQuery
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ProtocolIdQueryFirst(val protocolIds: List<String>): Lambda<Unit>(1),
    Function1<RealmQuery<NutritionProtocolEntity>, Unit> {
    override fun invoke(it: RealmQuery<NutritionProtocolEntity>) {
        it.`in`("nutritionProtocolId", protocolIds.toTypedArray())
    }
}
