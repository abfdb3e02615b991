/*
 * On each system minute tick, re-sends the current category's id through the EPG trigger, if a
 * category is set.
 */
package com.velvenor.app.ui.live

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class TimeTickReceiver(private val activity: LivePlayerActivity) : BroadcastReceiver(){
    override fun onReceive(ctx: Context, intent: Intent) {
        // action!! throws for an intent without an action; other actions are ignored.
        when(intent.action!!) {
            Intent.ACTION_TIME_TICK -> {
                // Re-trigger loading of channels with EPG for the current category
                if (activity.liveViewModel.currentCategory!=null) {


                    activity.liveViewModel.channelsWithEPGTrigger.value = activity.liveViewModel.currentCategory!!.categoryId

                }
            }
        }
    }
}
