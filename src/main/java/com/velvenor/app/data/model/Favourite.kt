/*
 * One favourite entry, identified only by its integer stream_id.
 */
package com.velvenor.app.data.model

data class Favourite(val stream_id: Int)
