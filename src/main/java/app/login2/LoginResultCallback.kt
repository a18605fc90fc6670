/*
 * Callbacks a login flow uses to report each step: user and store loaded or saved, social login
 * success and save, completion, and a separate error for each stage. Every argument may be null.
 */
package app.login2

import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel

interface LoginResultCallback {
    fun onUserStoreLoaded(userModel: UserModel?, storeModel: StoreModel?)
    fun onUserStoreSaved(userModel: UserModel?, storeModel: StoreModel?)
    fun onUserStoreError(throwable: Throwable?)
    fun onSignInError(throwable: Throwable?)
    fun onSignUpError(throwable: Throwable?)
    fun onSocialLoginSuccess(userModel: UserModel?, storeModel: StoreModel?)
    fun onSocialLoginSaved(userModel: UserModel?, storeModel: StoreModel?)
    fun onLoginComplete()
    fun onSocialLoginError(throwable: Throwable?)
    fun onLoginError(throwable: Throwable?)
}
