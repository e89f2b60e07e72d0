/*
 * Bundles many unrelated behaviours into one class: a constructor stores an integer kind and fills
 * two untyped slots, primary and secondary, with the objects that behaviour needs. Each method
 * casts those slots to the types it expects, so it only works on a holder built by the matching
 * constructor; otherwise the cast throws. Only g, u and toString branch on kind themselves. The
 * behaviours include an operator table for an expression evaluator, a timestamp search over
 * buffered bytes, Glide fetch callbacks, caption track setup, Lottie loading with cache renaming,
 * Messenger sends, codec creation and a lazily built cache directory.
 */
package app.codec

import adsclient.AdsConfig

import android.content.Context
import android.content.res.Resources
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.os.Trace
import android.util.SparseArray

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory as CompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.network.FileExtension

import cache.FileSupplier

import checks.Guards

import com.google.android.gms.internal.ads.BA
import com.google.android.gms.internal.ads.D1_2
import com.google.android.gms.internal.ads.Do
import com.google.android.gms.internal.ads.Ee
import com.google.android.gms.internal.ads.F7
import com.google.android.gms.internal.ads.FG
import com.google.android.gms.internal.ads.Fe
import com.google.android.gms.internal.ads.Gj
import com.google.android.gms.internal.ads.Hj
import com.google.android.gms.internal.ads.I7
import com.google.android.gms.internal.ads.Iy
import com.google.android.gms.internal.ads.Lo
import com.google.android.gms.internal.ads.Ma
import com.google.android.gms.internal.ads.Mm
import com.google.android.gms.internal.ads.Nd
import com.google.android.gms.internal.ads.Rd
import com.google.android.gms.internal.ads.U0_2
import com.google.android.gms.internal.ads.Uh
import com.google.android.gms.internal.ads.Va
import com.google.android.gms.internal.ads.Vd
import com.google.android.gms.internal.ads.XB
import com.google.android.gms.internal.ads.cF
import com.google.android.gms.internal.ads.dc
import com.google.android.gms.internal.ads.f0_2
import com.google.android.gms.internal.ads.f5_2
import com.google.android.gms.internal.ads.hF
import com.google.android.gms.internal.ads.hx
import com.google.android.gms.internal.ads.jf
import com.google.android.gms.internal.ads.kE
import com.google.android.gms.internal.ads.kv
import com.google.android.gms.internal.ads.l5_2
import com.google.android.gms.internal.ads.lo
import com.google.android.gms.internal.ads.m5_2
import com.google.android.gms.internal.ads.ns
import com.google.android.gms.internal.ads.oH
import com.google.android.gms.internal.ads.oi
import com.google.android.gms.internal.ads.pH
import com.google.android.gms.internal.ads.qj
import com.google.android.gms.internal.ads.rH
import com.google.android.gms.internal.ads.rm
import com.google.android.gms.internal.ads.ro
import com.google.android.gms.internal.ads.rx
import com.google.android.gms.internal.ads.ss
import com.google.android.gms.internal.ads.tn
import com.google.android.gms.internal.ads.us
import com.google.android.gms.internal.ads.vB
import com.google.android.gms.internal.ads.w9
import com.google.android.gms.internal.ads.xx
import com.google.android.gms.internal.ads.yr
import com.google.android.gms.internal.measurement.f2_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.w_2

import core.Host

import com.bumptech.glide.load.data.DataFetcher.DataCallback

import androidx.core.util.DebugUtils as ClassTags

import dynamic.ObjectWrapper

import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.TrackOutput

import extras.Extras

import factory.ModelFactory

import fetch.SourceGenerator

import handlers.Callback

import helpers.HostHelper

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.zip.ZipInputStream

import kotlin.jvm.internal.Intrinsics

import listeners.FragmentCallback

import loader.LoaderViewModel

import com.airbnb.lottie.utils.Logger as AnimLogger

import com.google.android.exoplayer2.Format

import com.bumptech.glide.load.model.ModelLoader.LoadData

import observers.HolderObserver
import observers.ObserverHost

import script.EvalScope

import shared.Casts
import shared.ValueHolder

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator
import com.google.android.exoplayer2.upstream.ByteArrayDataSource as ByteArraySource

import tagging.TaggingBridge

import app.dispatch2.DispatchRunnable

import trim.StackTraceTrimmer

import com.google.android.exoplayer2.util.Assertions

/**
 * Shared holder whose behaviour depends on [kind]; [primary] and [secondary] hold
 * whatever the chosen kind works on.
 */
open class DataHolder : StackTraceTrimmer, pH, D1_2, FileSupplier, l5_2, rx, hx, Hj, DataCallback<Any> {
    /**
     * Fixed once by a constructor. Several constructors set it themselves (1, 3, 5, 6, 8, 10, 12,
     * 22, 23, 24, 25, 27, 28), while the others take it from the caller; 26 and 11 change what
     * their constructors build.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind. It is mutable after construction because getVolleyCacheDir fills
     * it on first use.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, read with a cast by every method that uses it. Constructors with a flag or
     * extra argument may assign it before primary, but no constructor reads one slot to set the
     * other.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * p1 is never read. Only kind 26 builds anything here; for every other kind both slots stay
     * null, so evaluate and registerOperators would fail their casts.
     */
    constructor(p1: Byte, kind: Int) {
        this.kind = kind
        if (kind == 26) {
            // Maps each operator id to the handler group that evaluates it.
            primary = HashMap<String, t_2>()
            // Fallback group that evaluate uses for an operator name with no entry in the map. It
            // is never passed to registerOperators, so no name maps to it directly.
            secondary = t_2(6)
            val bitwise = t_2(0)
            // Every operator goes into the group's list a before registerOperators runs, because
            // that method copies the list once; anything added after registering would never reach
            // the map.
            val bitwiseOps = bitwise.a as ArrayList<Any?>
            bitwiseOps.add(w_2.BITWISE_AND)
            bitwiseOps.add(w_2.BITWISE_LEFT_SHIFT)
            bitwiseOps.add(w_2.BITWISE_NOT)
            bitwiseOps.add(w_2.BITWISE_OR)
            bitwiseOps.add(w_2.BITWISE_RIGHT_SHIFT)
            bitwiseOps.add(w_2.BITWISE_UNSIGNED_RIGHT_SHIFT)
            bitwiseOps.add(w_2.BITWISE_XOR)
            // Each group is registered right after its list is complete. A name that appeared in
            // two groups would end up mapped to the later one, because put overwrites.
            registerOperators(bitwise)
            val comparison = t_2(1)
            val comparisonOps = comparison.a as ArrayList<Any?>
            comparisonOps.add(w_2.EQUALS)
            comparisonOps.add(w_2.GREATER_THAN)
            comparisonOps.add(w_2.GREATER_THAN_EQUALS)
            comparisonOps.add(w_2.IDENTITY_EQUALS)
            comparisonOps.add(w_2.IDENTITY_NOT_EQUALS)
            comparisonOps.add(w_2.LESS_THAN)
            comparisonOps.add(w_2.LESS_THAN_EQUALS)
            comparisonOps.add(w_2.NOT_EQUALS)
            registerOperators(comparison)
            val control = t_2(2)
            val controlOps = control.a as ArrayList<Any?>
            controlOps.add(w_2.APPLY)
            controlOps.add(w_2.BLOCK)
            controlOps.add(w_2.BREAK)
            controlOps.add(w_2.CASE)
            controlOps.add(w_2.DEFAULT)
            controlOps.add(w_2.CONTINUE)
            controlOps.add(w_2.DEFINE_FUNCTION)
            controlOps.add(w_2.FN)
            controlOps.add(w_2.IF)
            controlOps.add(w_2.QUOTE)
            controlOps.add(w_2.RETURN)
            controlOps.add(w_2.SWITCH)
            controlOps.add(w_2.TERNARY)
            registerOperators(control)
            val logic = t_2(3)
            val logicOps = logic.a as ArrayList<Any?>
            logicOps.add(w_2.AND)
            logicOps.add(w_2.NOT)
            logicOps.add(w_2.OR)
            registerOperators(logic)
            val loops = t_2(4)
            val loopOps = loops.a as ArrayList<Any?>
            loopOps.add(w_2.FOR_IN)
            loopOps.add(w_2.FOR_IN_CONST)
            loopOps.add(w_2.FOR_IN_LET)
            loopOps.add(w_2.FOR_LET)
            loopOps.add(w_2.FOR_OF)
            loopOps.add(w_2.FOR_OF_CONST)
            loopOps.add(w_2.FOR_OF_LET)
            loopOps.add(w_2.WHILE)
            registerOperators(loops)
            val math = t_2(5)
            val mathOps = math.a as ArrayList<Any?>
            mathOps.add(w_2.ADD)
            mathOps.add(w_2.DIVIDE)
            mathOps.add(w_2.MODULUS)
            mathOps.add(w_2.MULTIPLY)
            mathOps.add(w_2.NEGATE)
            mathOps.add(w_2.POST_DECREMENT)
            mathOps.add(w_2.POST_INCREMENT)
            mathOps.add(w_2.PRE_DECREMENT)
            mathOps.add(w_2.PRE_INCREMENT)
            mathOps.add(w_2.SUBTRACT)
            registerOperators(math)
            val misc = t_2(7)
            val miscOps = misc.a as ArrayList<Any?>
            miscOps.add(w_2.ASSIGN)
            miscOps.add(w_2.CONST)
            miscOps.add(w_2.CREATE_ARRAY)
            miscOps.add(w_2.CREATE_OBJECT)
            miscOps.add(w_2.EXPRESSION_LIST)
            miscOps.add(w_2.GET)
            miscOps.add(w_2.GET_INDEX)
            miscOps.add(w_2.GET_PROPERTY)
            miscOps.add(w_2.NULL)
            miscOps.add(w_2.SET_PROPERTY)
            miscOps.add(w_2.TYPEOF)
            miscOps.add(w_2.UNDEFINED)
            miscOps.add(w_2.VAR)
            registerOperators(misc)
        }
    }

    private fun ignoreFailure(e: Throwable?) {
    }

    // Scans the buffered bytes for pack headers to locate the pack closest to the target time.
    @Throws(IOException::class)
    override fun a(input: rH, targetTimestamp: Long): oH {
        // Reads at most 20000 bytes from offset v, or u minus v if that is smaller; with u = 50000
        // and v = 45000 that gives 5000. All offsets below are relative to position, so they are
        // added back when a result is built.
        val position = input.v
        val bytesToSearch = Math.min(20000L, input.u - position).toInt()
        // Only the kind-10 constructor puts an f0_2 in secondary and the adjuster in primary, so
        // this method needs that holder.
        val buffer = secondary as f0_2
        buffer.b(bytesToSearch)
        input.H(buffer.b, 0, bytesToSearch, false)
        // Offsets use -1 for "none yet", and the time uses -9223372036854775807 as its "no time
        // seen" marker. The final return compares against that same value.
        var lastPackEnd = -1
        var lastScrStart = -1
        var lastScrTime = -9223372036854775807L
        while (buffer.g() >= 4) {
            val data = buffer.b
            // Any value other than 442 at offset c moves the scan forward by one with f(1), so
            // matches are found at any byte alignment.
            if (com.google.android.gms.internal.ads.t_2.g(buffer.c, data) != 442) {
                buffer.f(1)
                continue
            }
            buffer.f(4)
            val scr = U0_2.d(buffer)
            // When U0_2.d returns the marker value, this header leaves the last-seen fields
            // unchanged, but the code below still skips past its pack.
            if (scr != -9223372036854775807L) {
                val scrTime = (primary as ro).b(scr)
                // The first time beyond the target decides the result. With no earlier time, it
                // returns that time and position with -1. Otherwise it returns the start offset of
                // the previous timed pack with 0; for example, times 400 then 1200 with target
                // 1000 give position plus the offset recorded for 400.
                if (scrTime > targetTimestamp) {
                    return if (lastScrTime == -9223372036854775807L) {
                        oH(scrTime, position, -1)
                    } else {
                        oH(-9223372036854775807L, position + lastScrStart, 0)
                    }
                }
                // A time less than 100000 below the target counts as close enough. With target
                // 500000 and scrTime 450000, 550000 exceeds the target, so the current offset c is
                // returned at once with 0.
                if (100000L + scrTime > targetTimestamp) {
                    val found = position + buffer.c
                    return oH(-9223372036854775807L, found, 0)
                }
                // This records the offset at this point, after the four-byte advance and the
                // U0_2.d read, together with its converted time.
                lastScrStart = buffer.c
                lastScrTime = scrTime
            }
            // The limit d is saved so that the truncated path can move c there with e(limit) when
            // the remaining data is too short to walk the pack.
            val limit = buffer.d
            // Skip to the end of the current pack; on truncated data jump to the limit.
            run packEnd@{
                // return@truncated falls through to e(limit), while return@packEnd skips it and
                // keeps c where the walk stopped. The break below also ends up at e(limit),
                // because it leaves the while loop inside the truncated block.
                run truncated@{
                    if (buffer.g() >= 10) {
                        buffer.f(9)
                        // Masking with 7 keeps a count from 0 to 7, which is passed to f before
                        // the next four-byte check.
                        val stuffing = buffer.s() and 7
                        if (buffer.g() >= stuffing) {
                            buffer.f(stuffing)
                            if (buffer.g() >= 4) {
                                val header = buffer.b
                                // A 443 value here is optional. When present, the two-byte length
                                // read by y() is skipped, and a length larger than g() is treated
                                // as truncated.
                                if (com.google.android.gms.internal.ads.t_2.g(buffer.c, header) == 443) {
                                    buffer.f(4)
                                    val headerLength = buffer.y()
                                    if (buffer.g() < headerLength) {
                                        return@truncated
                                    }
                                    buffer.f(headerLength)
                                }
                                while (true) {
                                    if (buffer.g() < 4) {
                                        return@packEnd
                                    }
                                    val packet = buffer.b
                                    val startCode = com.google.android.gms.internal.ads.t_2.g(buffer.c, packet)
                                    // The walk stops at another 442, at 441, or at any value whose
                                    // bits above the low eight are not 1. For example, 480 ushr 8
                                    // is 1 and continues, while 512 ushr 8 is 2 and stops.
                                    if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                        return@packEnd
                                    }
                                    buffer.f(4)
                                    if (buffer.g() < 2) {
                                        break
                                    }
                                    val packetLength = buffer.y()
                                    // Clamping to d means a length field larger than the buffered
                                    // data cannot move c past the limit.
                                    buffer.e(Math.min(buffer.d, buffer.c + packetLength))
                                }
                            }
                        }
                    }
                }
                buffer.e(limit)
            }
            // Updated after every matched header, whichever exit the inner walk took, so it holds
            // the end of the most recent pack.
            lastPackEnd = buffer.c
        }
        // When no time was seen at all, the shared oH.d result is returned. Otherwise the result
        // is the last time found, with the end of the last pack and -2.
        return if (lastScrTime != -9223372036854775807L) oH(lastScrTime, position + lastPackEnd, -2) else oH.d
    }

    /**
     * The upstream b_3 on primary runs first. Each call then wraps the same byte array from
     * secondary in a new ByteArrayDataSource, passing its full length to Fe.
     */
    override fun b_3(): m5_2 {
        val flag = Ee.O
        val upstream = (primary as l5_2).b_3()
        val data = secondary as ByteArray
        val source = ByteArraySource(data)
        return Fe(source, data.size, upstream)
    }

    /**
     * Requires secondary to be an f0_2, as set by the kind-10 constructor. It passes offset 0 and
     * Lo.f to c.
     */
    override fun c() {
        val empty = Lo.f
        val length = empty.size
        (secondary as f0_2).c(0, empty)
    }

    /**
     * b(flag) runs before the version check. Failures from Z0 or A3 are wrapped in ns, logged by
     * the outer catch and rethrown as Gj carrying the original cause; other exceptions pass
     * through unchanged.
     */
    @Throws(Gj::class)
    override fun d(flag: Boolean, context: Context?, callback: oi?) {
        val loader = secondary as lo
        val config = primary as Do
        try {
            (loader.b as us).b(flag)
            val version = (config.d as Rd).u
            // A missing flag value makes the cast to Int fail. Otherwise, a version below this
            // minimum takes the Z0 path without a context: version 3 with minimum 5 calls Z0, and
            // version 5 calls A3.
            val minVersion = AdsConfig.instance.flags.get(F7.v0) as Int
            val adapter = loader.b as us
            if (version < minVersion) {
                try {
                    adapter.a.Z0()
                } catch (e2: Throwable) {
                    throw ns(e2)
                }
            } else {
                try {
                    adapter.a.A3(ObjectWrapper(context))
                } catch (e2: Throwable) {
                    throw ns(e2)
                }
            }
        } catch (e1: ns) {
            Nd.f("Cannot show interstitial.")
            throw Gj(e1.cause)
        }
    }

    /**
     * A failure is reported only when the generator's current loadData is this exact instance,
     * compared by identity, so callbacks from a load the generator has since replaced are dropped.
     */
    override fun onLoadFailed(param1Exception: Exception) {
        val generator = secondary as SourceGenerator
        val current = primary as LoadData<*>
        val loadData = generator.loadData

        if (loadData != null && loadData === current) {
            val key = generator.originalKey
            val fetcher = current.fetcher
            val source = fetcher.getDataSource()
            generator.callback.onFetcherFailed(key, param1Exception, fetcher, source)
        }
    }

    /**
     * Same identity check as onLoadFailed. Non-null data whose source the cache strategy accepts
     * is stored in dataToCache and a reschedule is requested. Null data, or an uncacheable source,
     * goes straight to onFetcherReady with both keys.
     */
    override fun onDataReady(param1Object: Any?) {
        val generator = secondary as SourceGenerator
        val current = primary as LoadData<*>
        val loadData = generator.loadData

        if (loadData != null && loadData === current) {
            val strategy = generator.helper.cacheStrategy
            if (param1Object != null && strategy.isDataCacheable(current.fetcher.getDataSource())) {
                generator.dataToCache = param1Object
                generator.callback.reschedule()
            } else {
                val sourceKey = current.sourceKey
                val fetcher = current.fetcher
                val source = fetcher.getDataSource()
                val key = generator.originalKey
                generator.callback.onFetcherReady(sourceKey, param1Object, fetcher, source, key)
            }
        }
    }

    /**
     * Kind 18 forwards primary and secondary to F0 on the argument. Every other kind treats
     * secondary as an FG: under its lock it clears w, puts primary at the head of the deque v
     * ahead of existing entries, and calls d() only when s equals 1.
     */
    override fun g(obj: Any?) {
        when (kind) {
            18 -> {
                (obj as jf).F0(primary as String?, secondary as w9?)
            }
            else -> {
                synchronized(secondary as FG) {
                    val queue = secondary as FG
                    queue.w = null
                    (queue.v as ArrayDeque<Any?>).addFirst(primary as yr?)
                    val current = secondary as FG
                    if (current.s == 1) {
                        current.d()
                    }
                }
            }
        }
    }

    /**
     * Builds one track per format in primary, storing it at the same index of the secondary array
     * from the kind-5 constructor. generateNewId runs before each track call so every track gets
     * its own id.
     */
    fun setCaptionTracks(extractorOutput: ExtractorOutput, trackGroupArray: TrackIdGenerator) {
        var i = 0
        while (true) {
            val outputs = secondary as Array<TrackOutput?>
            if (i >= outputs.size) {
                return
            }
            trackGroupArray.generateNewId()

            val track = extractorOutput.track(trackGroupArray.trackId, 3)
            val format = (primary as List<*>)[i] as Format

            val mimeType = format.sampleMimeType

            // Both the 608 and 708 mime types pass. Any other type makes checkArgument throw,
            // which leaves the tracks from earlier iterations already stored in the array.
            val isCea608 = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            // toString on a null mime type yields the text "null", so the message always has
            // something after the colon.
            val mimeType2 = mimeType.toString()

            Assertions.checkArgument(
                isCea608,
                if (mimeType2.isNotEmpty()) "Invalid closed caption mime type provided: " + mimeType2
                else "Invalid closed caption mime type provided: "
            )

            var id = format.id
            // A format without its own id takes the generator's formatId instead.
            if (id == null) {
                id = trackGroupArray.formatId as String?
            }

            val formatBuilder = Format.Builder()

            formatBuilder.setId(id)
            formatBuilder.setSampleMimeType(mimeType)
            formatBuilder.setSelectionFlags(format.selectionFlags)
            formatBuilder.setLanguage(format.language)
            formatBuilder.setAccessibilityChannel(format.accessibilityChannel)
            formatBuilder.setInitializationData(format.initializationData)

            track.format(formatBuilder.build())

            outputs[i] = track
            i++
        }
    }

    /**
     * The runnable is posted only when primary holds a Handler; with a null primary the value is
     * dropped without any error.
     */
    fun postAction(value: ValueHolder) {
        synchronized(value) {}

        val handler = primary as Handler?
        if (handler != null) {
            handler.post(DispatchRunnable(this, 1, value))
        }
    }

    /**
     * Nothing is printed for an empty loader collection. The prefix is written before each line so
     * nested dumps stay indented.
     */
    fun dump(param1String: String?, param1PrintWriter: PrintWriter) {
        val loaders = (secondary as LoaderViewModel).loaders

        if (loaders.size > 0) {
            param1PrintWriter.print(param1String)
            param1PrintWriter.println("Loaders:")
            if (loaders.size > 0) {
                Casts.checkCast(loaders.values[0])
                param1PrintWriter.print(param1String)
                param1PrintWriter.print("  #")
                param1PrintWriter.print(loaders.keys[0])
                param1PrintWriter.print(": ")
                // No loader entry type is available to dump, so this always fails.
                throw NullPointerException()
            }
        }
    }

    /**
     * Traces of 1024 frames or fewer come back unchanged. Otherwise each strategy in primary is
     * tried in order on the original trace until one result is 1024 or shorter. For example, with
     * 3000 frames, strategies giving 1500 then 800 stop at 800; if none gets that short, the
     * ValueHolder in secondary trims the last result.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) return stackTrace

        var trimmed: Array<StackTraceElement> = stackTrace
        for (curr in primary as Array<StackTraceTrimmer>) {
            if (trimmed.size <= 1024) break
            trimmed = curr.trimStackTrace(stackTrace)
        }

        return if (trimmed.size > 1024) (secondary as ValueHolder).trimStackTrace(trimmed) else trimmed
    }

    @Throws(IOException::class)
    fun loadAnimation(
        url: String,
        inputStream: InputStream,
        extension: String?,
        key: String?
    ): LottieResult<LottieComposition> {
        // A null extension counts as JSON. ZIP handling is chosen when the extension mentions
        // application/zip or when the URL, cut at its first "?", ends in .lottie; for example
        // anim.lottie?v=2 becomes anim.lottie and is read as ZIP.
        val isZip = (extension ?: "application/json").contains("application/zip")
        val manager = primary as AnimationCache
        val bVar: FileExtension
        val result: LottieResult<LottieComposition>
        if (!isZip && !Pattern.compile("\\?").split(url)[0].endsWith(".lottie")) {
            AnimLogger.debug(url)
            bVar = FileExtension.JSON
            // Without a key, the stream is parsed directly and nothing is cached. With a key, it
            // is first written to a temporary file, which is then parsed with the URL as cache
            // key.
            result = if (key == null) {
                CompositionFactory.fromJsonInputStreamSync(inputStream, null)
            } else {
                val unzippedCacheFile = manager.writeTempFile(url, inputStream, bVar)
                CompositionFactory.fromJsonInputStreamSync(FileInputStream(unzippedCacheFile.absolutePath), url)
            }
        } else {
            AnimLogger.debug(url)
            bVar = FileExtension.ZIP
            result = if (key == null) {
                CompositionFactory.fromZipStreamSync(ZipInputStream(inputStream), null)
            } else {
                val unzippedCacheFile = manager.writeTempFile(url, inputStream, bVar)
                CompositionFactory.fromZipStreamSync(ZipInputStream(FileInputStream(unzippedCacheFile)), url)
            }
        }

        // Renaming happens only when a key was given and parsing produced a composition. The new
        // path is the temp file's absolute path with every ".temp" removed, so a failed parse
        // leaves the temporary file in place.
        if (key != null && result.value != null) {
            val fileName = AnimationCache.fileNameFor(url, bVar, true)
            val cacheFile = File(manager.parentDir(), fileName)

            val tmpPath = cacheFile.absolutePath.replace(".temp", "")

            val tmpFile = File(tmpPath)
            val renamed = cacheFile.renameTo(tmpFile)

            tmpFile.toString()
            AnimLogger.debug(tmpFile.toString())
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                AnimLogger.warning(
                    "Unable to rename cache file " + cacheFile.absolutePath + " to " + tmpFile.absolutePath + "."
                )
            }
        }

        return result
    }

    /**
     * Uses the Resources and package name stored by the non-11 Context constructor. getIdentifier
     * returns 0 for an unknown name or a null name, which becomes null here instead of an
     * exception.
     */
    fun getStringResource(name: String?): String? {
        val s = secondary as String?
        val r = primary as Resources

        val resId = r.getIdentifier(name, "string", s)

        return if (resId == 0) null else r.getString(resId)
    }

    /**
     * Logs the adapter's class name with the error code, message and domain, then calls y3, e1 and
     * x on primary in that order. A RemoteException from any of them is logged, and the remaining
     * calls are skipped.
     */
    override fun n(mm: Mm) {
        val m = primary as Ma

        try {
            val str = (secondary as Va).s.javaClass.canonicalName
            val b = mm.b

            val str2 = mm.d as String?
            Nd.b(
                str + "failed to loaded mediation ad: ErrorCode = " + b + ". ErrorMessage = " + str2 +
                    ". ErrorDomain = " + (mm.e as String?)
            )

            m.y3(mm.b())
            m.e1(b, str2)
            m.x(b)
        } catch (error: RemoteException) {
            Nd.e(
                "",
                error
            )
        }
    }

    /**
     * The paw id from primary is inserted as is, and only the error text is escaped. The result is
     * evaluated in the WebView of the TaggingBridge held in secondary.
     */
    fun onTaggingError(str: String?) {
        Nd.g(
            "Failed to generate query info for the tagging library, error: $str"
        )

        // The error text is placed inside a single-quoted JavaScript string literal.
        val escaped = str?.replace("\\", "\\\\")?.replace("'", "\\'")
            ?.replace("\n", "\\n")?.replace("\r", "\\r")

        val value = String.format(
            "window.postMessage({'paw_id': '%1\$s', 'error': '%2\$s'}, '*');",
            primary as String?,
            escaped
        )

        val b = secondary as TaggingBridge

        b.webView.evaluateJavascript(value, null)
    }

    /**
     * arg1 is always set to 1. A RemoteException from send propagates to the caller, because the
     * Messenger in primary comes from the kind-8 binder constructor.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle?, replyTo: Messenger?) {
        val msg = Message.obtain()

        msg.what = what
        msg.arg1 = 1
        msg.data = data
        msg.replyTo = replyTo

        (primary as Messenger).send(msg)
    }

    /**
     * Needs the kind-23 holder, whose constructor already checked that the manager supports the
     * class. l1 turns b1 into an object, o1 is called on it, and i1 produces the result. Each of
     * the three setters on BA is preceded by builder.e().
     */
    @Throws(GeneralSecurityException::class)
    fun createKeyData(b1: vB): BA {
        val manager = primary as Iy
        return try {
            val keyFactory = manager.p()
            val parsed = keyFactory.l1(b1)

            keyFactory.o1(parsed)
            val created = keyFactory.i1(parsed)

            val builder = BA.w()
            val typeUrl = manager.s()

            builder.e()
            BA.B(builder.t as BA?, typeUrl)
            val value = created.c()
            builder.e()
            BA.C(builder.t as BA?, value)
            val materialType = manager.q()
            builder.e()
            BA.D(builder.t as BA?, materialType)

            builder.c() as BA
        } catch (e: XB) {
            throw GeneralSecurityException(
                "Unexpected proto",
                e
            )
        }
    }

    /**
     * f2_2.q(scope) runs for every value. Values that are not p_2 are returned unchanged, and p_2
     * values are dispatched by their name s with their arguments t.
     */
    fun evaluate(
        scope: EvalScope,
        value: com.google.android.gms.internal.measurement.o_2
    ): com.google.android.gms.internal.measurement.o_2 {
        f2_2.q(scope)
        if (value is com.google.android.gms.internal.measurement.p_2) {
            val args = value.t
            val handlers = primary as HashMap<String, t_2>
            val name = value.s
            // Operators without a registered group fall back to the default handler.
            return (if (handlers.containsKey(name)) handlers[name]!! else secondary as t_2).a(name, scope, args)
        }
        return value
    }

    /**
     * Keys come from each operator's s via toString. Because put replaces existing entries,
     * registering a group again or a later group sharing a name takes over that key.
     */
    fun registerOperators(group: t_2) {
        for (operator in group.a as ArrayList<w_2>) {
            val key = operator.s.toString()
            (primary as HashMap<String, t_2>).put(key, group)
        }
    }

    /**
     * Kind 27 gives "LoaderManager{" followed by this object's identity hash in hex, " in ", the
     * owner's short class tag and "}}". Every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            27 -> {
                val builder = StringBuilder(128)
                builder.append("LoaderManager{")
                builder.append(Integer.toHexString(System.identityHashCode(this)))
                builder.append(" in ")
                ClassTags.buildShortClassTag(primary as LifecycleOwner?, builder)
                builder.append("}}").toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Counterpart to g: kind 18 ignores the failure, and any other kind only clears w under the FG
     * lock, without touching the deque.
     */
    override fun u(th: Throwable?) {
        when (kind) {
            18 -> return
            else -> {
                synchronized(secondary as FG) {
                    (secondary as FG).w = null
                }
            }
        }
    }

    /**
     * Thread names come from cF.s applied to the two ValueHolder values set by the Int
     * constructor, with their prefixes. The threads are created here but not started.
     */
    @Throws(IOException::class)
    fun createCodec(configuration: hF): cF {
        val name = configuration.a.a
        var result: cF? = null
        var codec: MediaCodec? = null

        try {
            val sectionName = "createCodec:$name"
            val sdkVersion = Lo.a
            Trace.beginSection(sectionName)

            codec = MediaCodec.createByCodecName(name)

            val qualifiedTrackName = cF.s(
                (primary as ValueHolder).value,
                "ExoPlayer:MediaCodecAsyncAdapter:"
            )

            val callbackThread = HandlerThread(qualifiedTrackName)

            val qualifiedTrackName2 = cF.s(
                (secondary as ValueHolder).value,
                "ExoPlayer:MediaCodecQueueingThread:"
            )

            val queueingThread = HandlerThread(qualifiedTrackName2)

            result = cF(
                codec, callbackThread,
                queueingThread
            )

            Trace.endSection()

            cF.r(
                result, configuration.b, configuration.d
            )

            return result
        } catch (e: Exception) {
            if (result == null) {
                if (codec != null) codec.release()
            } else {
                result.l()
            }

            throw e
        }
    }

    /**
     * Requires the kind-24 holder, whose primary holds this a_2. The index is passed straight to
     * get on its field a.
     */
    fun isFlagSet(param1Int: Int): Boolean {
        return (primary as com.google.android.gms.internal.ads.a_2).a.get(param1Int)
    }

    /**
     * Each call returns a new immutable one-element set that pairs the argument with Vd.f.
     * getMetadataSet builds exactly the same thing.
     */
    fun getEventSet(uh: Uh?): Set<qj> {
        val executor = Vd.f
        return Collections.singleton(qj(uh, executor))
    }

    fun getMetadataSet(uh: Uh?): Set<qj> {
        val executor = Vd.f
        return Collections.singleton(qj(uh, executor))
    }

    /**
     * The timeout flag is read before taking the session lock. The first call marks the session
     * started, stores the listener, calls b() and attaches rm(session, 3) to the new p0 result.
     * Later calls skip all setup and return a fresh p0 over the same s.
     */
    override fun b_5(): xx {
        val holder = primary as f5_2
        val listener = secondary as dc
        val session = holder.u as tn
        val timeout = AdsConfig.instance.flags.get(F7.N8) as Long
        return synchronized(session) {
            if (session.t) {
                kv.p0(session.s, timeout, TimeUnit.MILLISECONDS, session.y)
            } else {
                session.t = true
                session.A = listener
                session.b()
                val started = kv.p0(session.s, timeout, TimeUnit.MILLISECONDS, session.y)
                started.a(rm(session, 3), Vd.f)
                started
            }
        }
    }

    /**
     * Built for kind 11, where secondary is a Context and primary starts null. The first call
     * creates the File for a volley folder under the cache directory, and later calls return that
     * same object; no directory is created on disk here.
     */
    override fun getVolleyCacheDir(): File {
        if (primary as File? == null) {
            primary = File((secondary as Context).cacheDir, "volley")
        }

        return primary as File
    }

    /**
     * Both holders share i but are built with 16 and 17. createCodec reads them to name its
     * callback and queueing threads.
     */
    constructor(i: Int) {
        this.kind = 25
        val callbackSupplier = ValueHolder(i, 16)
        val queueingSupplier = ValueHolder(i, 17)
        this.primary = callbackSupplier
        this.secondary = queueingSupplier
    }

    /**
     * flag is never read. Note the argument order: the second argument goes to secondary and the
     * third to primary.
     */
    constructor(kind: Int, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = second
        this.primary = first
    }

    /**
     * Kind 11 keeps the context for getVolleyCacheDir. Any other kind requires a non-null context
     * and stores its Resources and a package name, which getStringResource uses.
     */
    constructor(context: Context?, kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                this.secondary = context
                this.primary = null
            }
            else -> {
                Guards.checkNotNull(context)
                val resources = context!!.resources
                this.primary = resources
                this.secondary = resources.getResourcePackageName(2131886165)
            }
        }
    }

    /**
     * Kind 8. The binder is wrapped in a Messenger for sendMessage, and the bundle is stored
     * alongside it.
     */
    constructor(binder: IBinder?, bundle: Bundle?) {
        this.kind = 8
        this.primary = Messenger(binder)
        this.secondary = bundle
    }

    /**
     * The observer is registered with this holder before primary is set to an empty HashSet.
     */
    constructor(fragment: ObserverHost, callback: FragmentCallback?) {
        this.kind = 28
        this.secondary = callback
        fragment.s(HolderObserver(this, 0))
        this.primary = HashSet<Any?>()
    }

    /**
     * Kind 27. The key joins ViewModelProvider's default prefix with the class's canonical name,
     * which is the key its get(Class) form uses, so the same LoaderViewModel instance is shared.
     * dump reads it later.
     */
    constructor(owner: LifecycleOwner?, store: ViewModelStore) {
        this.kind = 27
        this.primary = owner
        Intrinsics.checkNotNullParameter(store, "store")
        val modelFactory = LoaderViewModel.factory
        var model: Any? = modelFactory
        Intrinsics.checkNotNullParameter(model, "factory")
        val defaultExtras = Extras.empty
        Intrinsics.checkNotNullParameter(defaultExtras, "defaultCreationExtras")
        val canonicalName = LoaderViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        Intrinsics.checkNotNullParameter(key, "key")
        model = ViewModelProvider(store, modelFactory).get(key, LoaderViewModel::class.java)
        Intrinsics.checkNotNullParameter(model, "viewModel")
        this.secondary = model as LoaderViewModel
    }

    /**
     * Kind 24. For each index, the value from flags.a(i) is used to look up its event in
     * sparseArray and append it under that value, keeping the order of the flags. A value missing
     * from sparseArray makes the cast to kE fail.
     */
    constructor(flags: com.google.android.gms.internal.ads.a_2, sparseArray: SparseArray<*>) {
        this.kind = 24
        this.primary = flags
        val flagBits = flags.a
        val events = SparseArray<kE>(flagBits.size())
        for (i in 0 until flagBits.size()) {
            val type = flags.a(i)
            val event = sparseArray.get(type) as kE
            events.append(type, event)
        }
        this.secondary = events
    }

    constructor(config: I7?) {
        this.kind = 12
        this.secondary = config
        this.primary = HashMap<Any?, Any?>()
    }

    /**
     * Kind 10, the state for the byte search in a: primary is the adjuster whose b converts times,
     * and secondary is a fresh f0_2.
     */
    constructor(adjuster: ro?) {
        this.kind = 10
        this.primary = adjuster
        this.secondary = f0_2(0.toByte(), 3)
    }

    constructor(value: ss?) {
        this.kind = 22
        this.secondary = value
    }

    /**
     * Kind 23. It rejects a class that is not a key of the manager's c map, unless the class is
     * Void. createKeyData uses the stored manager.
     */
    constructor(manager: Iy, primitiveClass: Class<*>) {
        this.kind = 23
        if (!(manager.c as Map<Any?, Any?>).keys.contains(primitiveClass) && Void::class.java != primitiveClass) {
            throw IllegalArgumentException(
                "Given internalKeyMananger " + manager.toString() +
                    " does not support primitive class " + primitiveClass.name
            )
        }
        this.primary = manager
        this.secondary = primitiveClass
    }

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    /**
     * Kind 6. The modelFactory argument is never stored.
     */
    constructor(value: String?, callback: Callback?, modelFactory: ModelFactory?) {
        this.kind = 6
        this.secondary = value
        this.primary = callback
    }

    /**
     * Kind 5. The output array starts all null with one slot per format, and setCaptionTracks
     * fills it.
     */
    constructor(formats: List<*>) {
        this.kind = 5
        this.primary = formats
        this.secondary = arrayOfNulls<TrackOutput>(formats.size)
    }

    constructor(host: Host?) {
        this.kind = 3
        this.primary = host
        this.secondary = HostHelper(host, 3)
    }

    /**
     * Kind 1, used by trimStackTrace. primary holds the strategies tried first, and secondary
     * holds a ValueHolder used as the final trimmer.
     */
    constructor(strategies: Array<StackTraceTrimmer>?) {
        this.kind = 1
        this.primary = strategies
        this.secondary = ValueHolder(0.toByte(), 1)
    }
}
