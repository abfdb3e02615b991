/*
 * Rebuilds the channel adapter over the activity's current channels and selection, then shows or
 * hides the list and its count label. Finally it sets the EPG trigger to the category's id.
 */
package com.velvenor.app.ui.live

import android.view.View

import com.velvenor.app.data.model.live.LiveCategoriesModel
import com.velvenor.app.ui.live.subMenu.AdapterChannels

fun showChannelsForCategory(activity: LivePlayerActivity, category: LiveCategoriesModel) {
    activity.adapter = AdapterChannels(
        activity,
        activity.channels,
        activity.currentChannel,
        activity.currentView.value!!,
        0,
        activity
    )
    // setting adapter on recyclerview
    activity.rv_channels!!.adapter = activity.adapter

    // An empty list hides both the list and the count; 12 channels shows the label "12 ".
    if (activity.channels.size > 0) {

        activity.rv_channels!!.visibility = View.VISIBLE
        activity.channelsNum!!.visibility = View.VISIBLE
        activity.channelsNum!!.text = "${activity.channels.size} "

    } else {
        activity.channelsNum!!.visibility = View.GONE
        activity.rv_channels!!.visibility = View.GONE
    }
    activity.liveViewModel.channelsWithEPGTrigger.value = category.categoryId
}
