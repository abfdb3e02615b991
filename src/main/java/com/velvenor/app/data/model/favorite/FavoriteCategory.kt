/*
 * Names a favourite category with its type and a numeric id that defaults to zero.
 */
package com.velvenor.app.data.model.favorite

data class FavoriteCategory(
    var categoryName : String? = null,
    var type : String? = null,
    var categoryId : Int = 0,
)
