/*
 * Wraps the favourites list; each entry carries one stream_id.
 */
package com.velvenor.app.data.model

data class Favourites(val favourites: List<Favourite>)
