// Stands in for shrinker-merged static helpers placed under a renamed AppCompat name: s = navOptions
// (AndroidX Navigation), A = safeBitLength (Nimbus ByteUtils), b/u = RealmObject.addChangeListener/
// removeChangeListener (Realm), i = a name matching a search query, K = the dietary preference with
// a given label.
package androidx.appcompat.widget

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.diet2.DietaryPreference
import com.nimbusds.jose.util.ByteUtils
import io.realm.RealmObject
import io.realm.r0_2
import io.realm.x0_2

object q_2 {
    @JvmStatic fun s(optionsBuilder: (NavOptionsBuilder) -> Unit): NavOptions = navOptions { optionsBuilder(this) }

    @JvmStatic fun A(data: ByteArray): Int = ByteUtils.safeBitLength(data)

    @JvmStatic fun b(obj: x0_2, listener: r0_2<*>) = RealmObject.addChangeListener(obj, listener)

    @JvmStatic fun u(obj: x0_2, listener: r0_2<*>) = RealmObject.removeChangeListener(obj, listener)

    @JvmStatic fun i(name: String, query: String): Boolean = name.contains(query.trim(), ignoreCase = true)

    @JvmStatic fun K(companion: DietaryPreference.Companion, label: String?): DietaryPreference? {
        label ?: return null
        return listOf(
            DietaryPreference.AnyDiet, DietaryPreference.VegetarianDiet, DietaryPreference.VeganDiet,
            DietaryPreference.PaleoDiet, DietaryPreference.GlutenFreeDiet, DietaryPreference.LowCarbDiet,
            DietaryPreference.KetoDiet
        ).firstOrNull { it.label == label } ?: DietaryPreference.CustomDiet(label)
    }
}
