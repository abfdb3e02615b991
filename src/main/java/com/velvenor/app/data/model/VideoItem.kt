/*
 * Mutable holder for a video's URL, title, image URL and player time.
 */
package com.velvenor.app.data.model

class VideoItem(
        var url: String,
        var title: String,
        var imageUrl: String,
        var playerTime: Int)
