/*
 * Mutable holder pairing a start value of type Long with a time string.
 */
package com.velvenor.app.ui.liveWithGuide

class TimeObject {

    var start: Long
    var time:String

    constructor(start: Long, time: String) {
        this.start = start
        this.time = time
    }

}
