/*
 * Navigation action that opens the weight entry screen, with an existing entry or null.
 */
package app.ixsavio

import app.mvp.Action
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel

sealed class IxsaVioAction: Action {
    class OpenWeightEntry(val entry: WeightEntryModel?): IxsaVioAction()
}
