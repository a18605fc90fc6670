@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for the block that a lifecycle coroutine scope launches to register itself with its
// lifecycle (androidx.lifecycle's LifecycleCoroutineScopeImpl.register), under a renamed name.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

fun s_2(scope: LifecycleCoroutineScope, completion: Any?): suspend CoroutineScope.() -> Unit = {
    (scope as LifecycleCoroutineScopeImpl).register()
}
