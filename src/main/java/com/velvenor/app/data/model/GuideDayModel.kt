package com.velvenor.app.data.model

/**
 * One day of the guide's day strip; startTime is in epoch milliseconds.
 */
data class GuideDayModel(var startTime: Long)
