/*
 * Plays a remote audio URL inside a dialog that hosts a media3 ExoPlayer and its player view.
 * playAudio wires the player to a renderers factory and a data source chain built by the private
 * helpers. DefaultDataSource handles local and content URIs and hands network requests to an HTTP
 * factory, which is Cronet when an engine can be built and the platform HTTP stack with a cookie
 * handler otherwise. The close and download buttons each release the player and dismiss the
 * dialog, and download then passes the URL to AppUtils.downloadFile.
 */
package com.renrovio.selldo.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.RepeatModeUtil
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cronet.CronetDataSource
import androidx.media3.datasource.cronet.CronetUtil
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.extractor.DefaultExtractorsFactory
import com.renrovio.selldo.databinding.DialogAudioPlayForActivitiesBinding
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors

class PlayAudio {

    @OptIn(UnstableApi::class)
    fun playAudio(context: Context, url : String,fileNameForDownloadFile: String? = null){
        val alertDialog = AlertDialog.Builder(context).create()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = DialogAudioPlayForActivitiesBinding.inflate(inflater)
        alertDialog.setView(dialogView.root)

        // Back presses and outside touches don't close the dialog, so the close and download
        // buttons are the paths that release the player.
        alertDialog.setCancelable(false)

        // Passing true selects the prefer mode for extension renderers.
        val renderersFactory = buildRenderersFactory(context, true)

        val dataSourceFactory = getDataSourceFactory(context)

        val mediaSourceFactory = DefaultMediaSourceFactory(
            dataSourceFactory,
            DefaultExtractorsFactory()
        )
        val trackSelector = DefaultTrackSelector(context)

        val player = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()

        val mediaItem = MediaItem.fromUri(url)
        player.setMediaItem(mediaItem)

        val analyticsListener = EventLogger()
        player.addAnalyticsListener(analyticsListener)

        player.trackSelectionParameters = DefaultTrackSelector.Parameters.getDefaults(context)

        player.addListener(object : Player.Listener{})

        player.playWhenReady = true
        dialogView.playerView.player = player
        dialogView.playerView.setShowNextButton(false)
        dialogView.playerView.setShowPreviousButton(false)
        dialogView.playerView.setRepeatToggleModes(RepeatModeUtil.REPEAT_TOGGLE_MODE_NONE)
        // A timeout of 0 keeps the controller always shown, and with hide-on-touch off, taps don't
        // hide it either.
        dialogView.playerView.controllerShowTimeoutMs = 0
        dialogView.playerView.controllerHideOnTouch = false

        // With no file name the download button is hidden, so its click handler only runs when a
        // non-empty name was given.
        if(fileNameForDownloadFile.isNullOrEmpty()){
            dialogView.ivDownloadAudio.visibility =View.GONE
        }

        // Playback is stopped and the player released before the download starts, so audio doesn't
        // keep playing while the file is fetched.
        dialogView.ivDownloadAudio.setOnClickListener {
            if(player.isPlaying){
                player.stop()
            }
            player.release()
            alertDialog.dismiss()
            alertDialog.hide()
            AppUtils.downloadFile(context, url,fileNameForDownloadFile.toString(),null)
        }

        dialogView.ivClose.setOnClickListener{
            alertDialog.dismiss()
            if(player.isPlaying){
                player.stop()
            }
            player.release()
        }

        alertDialog.show()
    }


    /**
     * Prefer mode tries extension renderers before the platform decoders, while on mode uses them
     * only when no platform decoder fits; decoder fallback lets playback move to another decoder
     * when the first fails to initialise.
     */
    @OptIn(UnstableApi::class) private fun buildRenderersFactory(context: Context, preferExtensionRenderer: Boolean): RenderersFactory {
        val extensionRendererMode: Int = if (preferExtensionRenderer) DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        return DefaultRenderersFactory(context.applicationContext)
            .setExtensionRendererMode(extensionRendererMode)
            .setEnableDecoderFallback(true)
    }

    /** Returns a [DataSource.Factory].  */
    @OptIn(UnstableApi::class) private fun getDataSourceFactory(context: Context): DataSource.Factory {
        return DefaultDataSource.Factory(context, getHttpDataSourceFactory(context))
    }

    /**
     * CronetUtil.buildCronetEngine returns null when no Cronet provider is available, which is the
     * only case in which the platform fallback below runs.
     */
    @OptIn(UnstableApi::class) private fun getHttpDataSourceFactory(context: Context): HttpDataSource.Factory {
        var factory: HttpDataSource.Factory? = null
        val cronetEngine = CronetUtil.buildCronetEngine(context)
        if (cronetEngine != null) {
            // Cronet callbacks run on a single-thread executor shared by all calls.
            factory = CronetDataSource.Factory(cronetEngine, cronetExecutor)
        }
        if (factory == null) {
            // CookieHandler.setDefault is process-wide, so each fallback call replaces the default
            // handler for all java.net connections with one that accepts cookies only from the
            // original server.
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            CookieHandler.setDefault(cookieManager)
            factory = DefaultHttpDataSource.Factory()
        }
        return factory
    }

    private companion object {
        private val cronetExecutor = Executors.newSingleThreadExecutor()
    }
}
