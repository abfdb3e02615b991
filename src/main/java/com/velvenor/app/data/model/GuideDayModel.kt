package com.velvenor.app.data.model

/**
 * One day of a channel's EPG in the catch-up day strip; startTime is in epoch milliseconds.
 */
data class GuideDayModel(var startTime: Long)
