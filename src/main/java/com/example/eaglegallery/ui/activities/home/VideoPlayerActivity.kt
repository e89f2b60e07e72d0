package com.example.eaglegallery.ui.activities.home

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.eaglegallery.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import java.io.File
import java.util.Collections

class VideoPlayerActivity : AppCompatActivity()
{
    private lateinit var btnBackArrow : ImageView
    private lateinit var tvTitle : TextView
    private lateinit var playerView: PlayerView
    lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        // The views must be bound here, before tvTitle is written just below.
        binds()


        // A missing extra becomes the text "null" through toString, so the title reads "null".
        val path= intent.getStringExtra("path").toString()
        val fName=File(path).name
        tvTitle.text=fName

        playerView=findViewById(R.id.videoView)
        val builder = ExoPlayer.Builder(this)
        // A builder builds one player only.
        player = builder.build()
        playerView.player=player

        initVideo()

        btnBackArrow.setOnClickListener { onBackPressed() }
    }

    override fun onPause()
    {
        // Only playWhenReady is cleared. There is no onResume, so playback does not restart on
        // return.
        if(player.isPlaying)
            player.setPlayWhenReady(false)
        super.onPause()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // This runs even if onBackPressed already released the player.
        player.release()
    }

    override fun onBackPressed()
    {
        // A paused player is not released here and is left for onDestroy.
        if(player.isPlaying)
        {
            player.setPlayWhenReady(false)
            player.release()
        }
        super.onBackPressed()
    }




    private fun initVideo()
    {
        val videoUrl ="file://"+intent.getStringExtra("path")
        val uri = Uri.parse(videoUrl)

        val httpFactory = DefaultHttpDataSource.Factory()
        httpFactory.setUserAgent("exoplayer-sample")
        val dataSourceFactory = DefaultDataSource.Factory(applicationContext, httpFactory)
        val extractors = DefaultExtractorsFactory()
        // Each new extractor wraps the default extractor set, which sniffs the container format.
        val extractorFactory = ProgressiveMediaExtractor.Factory { BundledExtractorsAdapter(extractors) }
        val retryPolicy = DefaultLoadErrorHandlingPolicy()
        // A clipping configuration with default values plays the whole file.
        val clipBuilder = MediaItem.ClippingConfiguration.Builder()
        // Unset offsets and speeds for the live configuration
        val mediaEntry = MediaItem.Builder()
            .setMediaId("")
            .setClippingConfiguration(clipBuilder.build())
            .setUri(uri)
            .setLiveConfiguration(MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(C.TIME_UNSET).build())
            .setMediaMetadata(MediaMetadata.EMPTY)
            .build()
        // Without DRM support, only unencrypted content can be played.
        val drmManager = DrmSessionManager.DRM_UNSUPPORTED
        // The last setting is 1048576 bytes (1 MiB) per load interval.
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory)
            .setDrmSessionManagerProvider { drmManager }
            .setLoadErrorHandlingPolicy(retryPolicy)
            .setContinueLoadingCheckIntervalBytes(1048576)
            .createMediaSource(mediaEntry)

        // Prepare the player with the source: it replaces any earlier sources and starts at the
        // default position.
        val mediaSources = Collections.singletonList<MediaSource>(videoSource)
        player.setMediaSources(mediaSources)
        player.prepare()
        // Playback starts by itself once the player is ready.
        player.setPlayWhenReady(true)
    }

    /**
     * This must run before any use of btnBackArrow or tvTitle, since both are lateinit.
     */
    private fun binds()
    {
        btnBackArrow=findViewById(R.id.btnBackArrow)
        tvTitle=findViewById(R.id.tvTitle)
    }
}
