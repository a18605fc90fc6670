/*
 * Lets a listener subscribe to captured images and returns a Disposable that ends the
 * subscription.
 */
package events

import io.reactivex.rxjava3.disposables.Disposable

interface CapturedImageSource {
    fun subscribe(listener: CapturedImageListener): Disposable
}
