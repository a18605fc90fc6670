/*
 * Holds LiveData for flash mode, header and three button models, all observed by the fragment.
 * isLoading and captureImage are bare constructor parameters and are not stored.
 */
package com.calnolix.calnolix.modules.pelneTec.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

import app.mvp.ComponentModels

class PelneTecStateModel(
    isLoading: MutableLiveData<Any> = MutableLiveData(),
    val flashConfig: MutableLiveData<FlashConfig> = MutableLiveData(),
	val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    captureImage: MutableLiveData<Any> = MutableLiveData(),
	val flashButton: MutableLiveData<ComponentModels.ButtonModel> = MutableLiveData(),
	val captureButton: MutableLiveData<ComponentModels.ButtonModel> = MutableLiveData(),
	val imagePickerButton: MutableLiveData<ComponentModels.ButtonModel> = MutableLiveData()
) {
    @Keep
    enum class FlashConfig {
        ON, OFF, AUTO
    }
}
