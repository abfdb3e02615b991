/*
 * Models the states a screen can show: loading, success with data, error with a message, no
 * connection, or empty.
 */
package com.velvenor.app.utils

sealed class UiStates{
    object Loading : UiStates()
    data class Success<T>(val data: T) : UiStates()
    data class Error(val message: String?) : UiStates()
    object NoConnection : UiStates()
    object Empty : UiStates()
}
