package app.mitevo

import app.dorsavio.BodyTypeRow
import com.calnolix.calnolix.modules.miteVo.MiteVoFragment

class MiteVoOptionListener(private val fragment: MiteVoFragment) :
    BodyTypeRow.ValueListener {

    /**
     * Forwards the selected index; does nothing while presenter is null.
     */
    override fun updateProgress(index: Int) {
        fragment.presenter?._addTextInputWatcher(index)
    }
}
