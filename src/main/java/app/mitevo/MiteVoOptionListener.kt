/*
 * Forwards the index reported by a BodyTypeRow to the presenter's onPageSelected; dropped when
 * there is no presenter.
 */
package app.mitevo

import app.dorsavio.BodyTypeRow
import com.calnolix.calnolix.modules.miteVo.MiteVoFragment

class MiteVoOptionListener(private val fragment: MiteVoFragment) :
    BodyTypeRow.ValueListener {

    override fun onProgress(index: Int) {
        fragment.presenter?.onPageSelected(index)
    }
}
