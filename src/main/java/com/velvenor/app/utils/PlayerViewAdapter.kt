/*
 * Keeps one ExoPlayer per list row in a shared map keyed by item index, so that one row can be
 * brought to playback at a time. The data-binding adapter loadVideo builds a progressive media
 * source from the URL, puts a fresh player and a state listener on the PlayerView, and records the
 * row in playersMap. playIndexThenPausePreviousPlayer later releases the previously playing
 * player, rebuilds the chosen row's player from the stored source, view and listener, and marks it
 * current. The listener drives the thumbnail's visibility and the PlayerStateCallback from
 * playback state.
 */
package com.velvenor.app.utils

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.databinding.BindingAdapter

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import kotlin.jvm.JvmStatic

class PlayerViewAdapter {
    companion object {
        /**
         * Written only by loadVideo; playIndexThenPausePreviousPlayer reads it with !!, so a row
         * must be bound before it can be played.
         */
        private val playersMap = mutableMapOf<Int, PlayerObject>()
        /**
         * Holds the index and row last started; only playIndexThenPausePreviousPlayer sets it.
         */
        private var currentPlayingVideo: Pair<Int, PlayerObject>? = null

        /**
         * With forget, as when the screen's views are destroyed, the rows are dropped too: they
         * hold their views and so the activity. A paused screen keeps them for its return.
         */
        fun releaseAllPlayers(forget: Boolean = false) {
            playersMap.map {
                it.value.player.release()
            }
            currentPlayingVideo?.second?.player?.release()
            if (forget) {
                playersMap.clear()
                currentPlayingVideo = null
            }
        }

        /**
         * The entry stays in the map, so playIndexThenPausePreviousPlayer can still rebuild this
         * row from its stored source and view.
         */
        fun releaseRecycledPlayers(index: Int) {
            playersMap[index]?.player?.release()
        }

        fun pauseCurrentPlayingVideo() {
            if (currentPlayingVideo != null)
                currentPlayingVideo!!.second.player.release()
        }

        fun playIndexThenPausePreviousPlayer(index: Int) {
            pauseCurrentPlayingVideo()
            playersMap[index]!!.apply {
                // A released player can't be reused, so a new one is built. Re-adding the stored
                // listener keeps state changes reaching the callback.
                player.release()
                player = playerView.initializePlayer()

                player.addListener(listener)
                playerView.player = player

                player.prepare(mediaSource)
            }
            // Set after prepare, so playback begins as soon as the source reaches the ready state.
            playersMap[index]?.player?.playWhenReady = true
            currentPlayingVideo = Pair(index, playersMap[index]!!)
        }

        /**
         * With requireAll false, the adapter runs even when some of these attributes are missing
         * from the layout.
         */
        @BindingAdapter(
            "video_url", "on_state_change", "progressbar", "thumbnail", "item_index", "autoPlay",
            requireAll = false
        )
        @JvmStatic
        fun PlayerView.loadVideo(
            url: String?,
            callback: PlayerStateCallback,
            progressbar: ProgressBar,
            thumbnail: ImageView,
            item_index: Int = 0,
            autoPlay: Boolean = false
        ) {
            val dataSourceFactory: DataSource.Factory =
                DefaultDataSourceFactory(
                    context,
                    Util.getUserAgent(context, "X-Plus")
                )
            // A null URL is parsed as an empty Uri rather than skipped.
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(url ?: ""))
            val player = initializePlayer().also {
                it.playWhenReady = autoPlay
            }
            setKeepContentOnPlayerReset(true)
            useController = false

            this.player = player
            // Without autoPlay, nothing is loaded here; the row stays idle until
            // playIndexThenPausePreviousPlayer prepares a new player.
            if (autoPlay) player.prepare(mediaSource)

            val listener = object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    // Reports on the view's player: playIndexThenPausePreviousPlayer sets a new
                    // one there and adds this listener to it.
                    if (playbackState == SimpleExoPlayer.STATE_BUFFERING) {
                        callback.onVideoBuffering(this@loadVideo.player!!)
                        thumbnail.visibility = View.VISIBLE
                    }

                    if (playbackState == SimpleExoPlayer.STATE_READY) {
                        thumbnail.visibility = View.GONE
                        callback.onVideoDurationRetrieved(this@loadVideo.player!!.duration, this@loadVideo.player!!)
                    }

                    // A ready state alone only reports the duration. It counts as started only
                    // when playWhenReady is also true.
                    if (playbackState == SimpleExoPlayer.STATE_READY && playWhenReady) {
                        callback.onStartedPlaying(this@loadVideo.player!!)
                    }
                }
            }

            this.player!!.addListener(listener)
            // A row rebound to an index that is already in the map replaces the earlier entry.
            if (playersMap.containsKey(item_index))
                playersMap.remove(item_index)
            playersMap[item_index] = PlayerObject(item_index, mediaSource, player, this, listener)
        }

        fun PlayerView.initializePlayer(): SimpleExoPlayer {
            return SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER))
                .build()
        }
    }

    data class PlayerObject(
        val index: Int,
        val mediaSource: MediaSource,
        var player: SimpleExoPlayer,
        val playerView: PlayerView,
        val listener: Player.EventListener,
    ) {
        /**
         * Releases the player first and then detaches the listener that loadVideo created.
         */
        fun releasePlayer() {
            player.release()
            player.removeListener(listener)
        }
    }
}
