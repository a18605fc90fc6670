package barcodescanner

import app.barcode.FooterModel
import app.barcode.ScreenLayout
import app.barcode.ScreenState
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R

/**
 * The barcode scanner's reducer: the header title, the progress shown while a scanned code is
 * looked up, the flash (off until the user turns it on) and the hint below the camera.
 */
fun ScreenReducers.reduceBarcode(state: ScreenLayout, action: ScreenState) {
    val searching = action == ScreenState.SectionsScreenState
    if (action == ScreenState.DefaultScreenState) {
        state.header.value = ComponentModels.TitledButtonPair(title = context.getString(R.string.barcode_scanner_header_title))
        state.secondary.value = false
    }
    (state.getBody() as androidx.lifecycle.MutableLiveData<Any?>).value = searching
    state.footer.value = FooterModel(context.getString(R.string.barcode_scanner_footer_title), !searching)
}
