package com.velvenor.app.data.model

/**
 * A value with its loading state. Java callers read status, data and message as fields.
 */
data class Resource<out T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String?
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String, data: T?): Resource<T> = Resource(Status.ERROR, data, message)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
