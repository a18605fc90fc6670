// Stands in for Play services' Task (not served): an already finished result with its listeners called at once.
package com.google.android.gms.tasks

class Task<T> private constructor(private val value: T?, private val error: Exception?) {
    val isSuccessful: Boolean get() = error == null
    val result: T? get() = value
    val exception: Exception? get() = error

    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> = apply { if (error == null) listener(value as T) }
    fun addOnFailureListener(listener: (Exception) -> Unit): Task<T> = apply { error?.let(listener) }

    companion object {
        fun <T> forResult(value: T): Task<T> = Task(value, null)
        fun <T> forException(error: Exception): Task<T> = Task(null, error)
    }
}
