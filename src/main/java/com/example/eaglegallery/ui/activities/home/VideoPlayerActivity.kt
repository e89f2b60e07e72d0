package com.example.eaglegallery.ui.activities.home

import dialogs.DialogDismissListener
import playback.ClipSettings
import playback.ClipSettingsBuilder
import playback.HolderSnapshot
import playback.InvalidSeekException
import playback.LiveSettings
import playback.MediaEntry
import playback.MediaInfo
import playback.PlayerBuilder
import playback.PlayerCore
import playback.SetSourcesMessage
import playback.SimplePlayer
import playback.SourceHolder
import playback.SourceListTimeline
import playback.SourceProperties
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.eaglegallery.R
import com.google.android.exoplayer2.ui.PlayerView
import drm.DrmManagers
import extractors.ExtractorSet
import http.HttpSourceFactory
import collect.FixedList
import source.ProgressiveSource
import source.ShuffleOrderImpl
import support.LoadRetryPolicy
import datasource.DataSourceFactoryImpl
import common.Checks
import common.TimeUtil
import java.io.File
import java.util.Collections
import java.util.Random

class VideoPlayerActivity : AppCompatActivity()
{
    private lateinit var btnBackArrow : ImageView
    private lateinit var tvTitle : TextView
    private lateinit var playerView: PlayerView
    private lateinit var player: SimplePlayer

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        binds()


        // A missing "path" extra becomes the text "null" here, so the title shows "null".
        val path= intent.getStringExtra("path").toString()
        val fName=File(path).name
        tvTitle.text=fName

        playerView=findViewById(R.id.videoView)
        val builder = PlayerBuilder(this)
        // Marks the builder as used so it cannot build a second player.
        Checks.checkState(!builder.built)
        builder.built = true
        player = SimplePlayer(builder)
        playerView.player=player

        initVideo()

        btnBackArrow.setOnClickListener { onBackPressed() }
    }

    override fun onPause()
    {
        // Pauses instead of releasing, so playback can resume when the activity returns.
        if(player.isPlaying())
            player.setPlayWhenReady(false)
        super.onPause()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        player.release()
    }

    override fun onBackPressed()
    {
        // Releases early only while playing; onDestroy releases the player again.
        if(player.isPlaying())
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

        val httpFactory = HttpSourceFactory()
        httpFactory.userAgent = "exoplayer-sample"
        val dataSourceFactory = DataSourceFactoryImpl()
        dataSourceFactory.context = applicationContext
        dataSourceFactory.upstream = httpFactory
        val extractors = ExtractorSet()
        val extractorFactory = DialogDismissListener(extractors, 23)
        val retryPolicy = LoadRetryPolicy(12)
        val clipBuilder = ClipSettingsBuilder()
        val subtitles = FixedList.EMPTY
        var properties: SourceProperties? = null
        if (uri != null) {
            properties = SourceProperties(uri, null, null, Collections.emptyList(), null, subtitles, null)
        }
        // Unset offsets and speeds for the live configuration
        val mediaEntry = MediaEntry(
            "", ClipSettings(clipBuilder), properties,
            LiveSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f,
                -3.4028235E38f), MediaInfo.EMPTY
        )
        val drmManager = DrmManagers.UNSUPPORTED
        // The last argument is 1048576 bytes (1 MiB) per load interval.
        val videoSource = ProgressiveSource(mediaEntry, dataSourceFactory, extractorFactory, drmManager, retryPolicy, 1048576)

        // Prepare the player with the source.
        player.verifyThread()
        val mediaSources = Collections.singletonList(videoSource)
        player.verifyThread()
        val core: PlayerCore = player.core

        if (!core.playbackInfo.timeline.isEmpty()) {
            val info = core.playbackInfo
            val windowIndex = info.timeline.periodByUid(info.periodId.periodUid, core.period).windowIndex
        }
        core.currentPositionMs()
        // Counts one more pending acknowledgement, matched by the SET_SOURCES message sent below.
        core.pendingAcks++
        val snapshots = core.holderSnapshots
        if (!snapshots.isEmpty()) {
            // Drop all existing holders and their entries in the shuffle order
            val size = snapshots.size
            // Removes from the end so earlier indices stay valid while removing.
            for (i in size - 1 downTo 0) {
                core.holderSnapshots.removeAt(i)
            }
            val order = core.shuffleOrder
            val indexArray = order.indexArray
            // Keeps only the shuffle entries outside the removed range. For example, with size 2
            // and order [3,0,2,1], only 3 and 2 remain, shifted down to [1,0].
            val remaining = IntArray(indexArray.size - size)
            var removed = 0
            for (i in indexArray.indices) {
                var index = indexArray[i]
                if (index >= 0 && index < size) {
                    removed++
                } else {
                    val target = i - removed
                    if (index >= 0) {
                        index -= size
                    }
                    remaining[target] = index
                }
            }
            // Seeds the new order from the old order's random, so the shuffle sequence stays
            // reproducible.
            val nextLong = order.random.nextLong()
            val random = Random(nextLong)
            core.shuffleOrder = ShuffleOrderImpl(remaining, random)
        }
        val holders = ArrayList<SourceHolder>()
        for (i in 0 until mediaSources.size) {

            val holder = SourceHolder(mediaSources[i],  core.lazyPreparation)
            holders.add(holder)
            snapshots.add(i, HolderSnapshot(holder.uid, holder.source.timeline))
        }
        // Adds the new holders to the shuffle order at the front, at positions 0 until
        // holders.size.
        core.shuffleOrder = core.shuffleOrder.insert(holders.size)
        val timeline = SourceListTimeline(core.holderSnapshots, core.shuffleOrder)
        val windowCount = timeline.windowCount
        if (!timeline.isEmpty() && -1 >= windowCount) {
            throw InvalidSeekException()
        }
        val firstIndex = timeline.firstWindowIndex(core.shuffleEnabled)
        val masked = core.maskTimeline(core.playbackInfo, timeline, core.periodPosition(timeline, firstIndex, -9223372036854775807L))
        var state = masked.state
        // A window exists and the state is not idle, so the state becomes buffering (2), or ended
        // (4) if the index is out of range.
        if (firstIndex != -1 && state != 1) {
            state = if (!timeline.isEmpty() && firstIndex < windowCount) 2 else 4
        }
        val updated = masked.withState(state)
        val startPositionUs = TimeUtil.msToUs(-9223372036854775807L)
        val shuffleOrder = core.shuffleOrder
        // Message 17 hands the new sources to the internal playback thread, which starts at the
        // default position.
        core.internalPlayer.handler.obtain(17, SetSourcesMessage(holders, shuffleOrder, firstIndex, startPositionUs)).send()
        core.updatePlaybackInfo(
            updated, 0, 1, false,
            !core.playbackInfo.periodId.periodUid.equals(updated.periodId.periodUid) && !core.playbackInfo.timeline.isEmpty(),
            4, core.contentPositionUs(updated), -1
        )
        player.prepare()
        player.setPlayWhenReady(true)
    }

    private fun binds()
    {
        btnBackArrow=findViewById(R.id.btnBackArrow)
        tvTitle=findViewById(R.id.tvTitle)
    }
}
