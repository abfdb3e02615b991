/*
 * Mutable record of a video's name, URI string, date and optional thumbnail Bitmap.
 */
package com.velvenor.app.data.model

import android.graphics.Bitmap

class RecordedVideos(
        var name: String,
        var uri: String,
        var date: String,
        var img: Bitmap?
)
