/*
 * Holds a list of LockCategory entries, empty by default.
 */
package com.velvenor.app.data.model

data class LockedCategories (
    val lockedCategories:List<LockCategory> =listOf()){
}
