package com.velvenor.app.data.model

/**
 * The server's reply envelope. data holds the payload that EncryptionManager.decrypt reverses.
 */
data class EncryptedResponse(
    val success: Boolean,
    val message: String,
    val data: String?
)
