/*
 * Holds one favourite entry, in which every field, including categoryId and containerExtension, is
 * a nullable string defaulting to null.
 */
package com.velvenor.app.data.model.favorite

data class FavoriteItem(
    var id: String? = null,
    var num: String? = null,
    var name: String? = null,
    var img: String? = null,
    var type: String? = null,
    var categoryId: String? = null,
    var containerExtension: String? = null,
)
