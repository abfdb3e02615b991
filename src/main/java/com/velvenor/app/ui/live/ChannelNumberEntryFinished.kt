/*
 * Finishes a typed channel-number jump by hiding the overlay and clearing the digits. For a
 * positive number and a found channel, it reloads that channel's category into the activity's list
 * on IO, selects the matching channel and category, then scrolls, plays and saves on Main. A null
 * channel shows a not-found toast.
 */
package com.velvenor.app.ui.live

import android.view.View
import android.widget.Toast

import com.velvenor.app.data.model.live.ChannelModel
import com.valdesekamdem.library.mdtoast.MDToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun channelNumberEntryFinished(activity: LivePlayerActivity, searchNumber: Int, channelModel: ChannelModel?){
    // The overlay and digit buffer are reset before any check, so they clear even when the number
    // is zero or no channel matched.
    activity.channelNumView!!.visibility = View.GONE
    activity.channelNumber = ""
    if (searchNumber > 0) {
        channelModel?.let { model ->
            withContext(Dispatchers.IO){
                // categoryId!! throws if the found channel has no category.
                val list= activity.liveViewModel.getListChannelsByCategoryId(model.categoryId!!)
                if (list.isNotEmpty()){
                    activity.channels.clear()
                    activity.channels.addAll(list)
                    // If several channels share the number, the last match wins; if none match,
                    // currentChannel and currentChannelIndex keep their earlier values.
                    activity.channels.forEach{
                        if (it.num!=null && it.num == model.num){
                            activity.currentChannel=it
                            activity.currentChannelIndex=activity.channels.indexOf(activity.currentChannel)
                        }
                    }
                    activity.categories.forEach {
                        if (it.categoryId == model.categoryId){
                            activity.liveViewModel.currentCategory=it
                        }
                    }
                }
                // This runs even when the fetched list was empty, so it then replays whatever
                // channel was already current.
                withContext(Dispatchers.Main){
                    if (activity.adapter != null) {
                        activity.layoutManager!!.scrollToPosition(activity.currentChannelIndex)

                        activity.adapter!!.setScrollToPosition(activity.currentChannelIndex)
                        activity.adapter!!.notifyDataSetChanged()
                        activity.setAndPlay(activity.currentChannel!!.getChannelStreamUrl(activity.url!!,activity.userName!!,activity.password!!))
                        activity.saveChannelNumber(activity.currentChannel)

                    }

                }

            }

        } ?: run {
            MDToast.makeText(
                activity,
                "Channel Not Found",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
