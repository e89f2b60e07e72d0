/*
 * Bundles several unrelated jobs behind five untyped fields, and each constructor or factory fills
 * those fields with what one job needs: ad loading for a screen, a persisted topic-operation
 * queue, timed-text cue lookup, event-record building and transport event sending. Each method
 * that reads the fields casts them back to its own job's types, so it only works on an instance
 * created for that job; otherwise the cast throws ClassCastException. The ad loaders first check
 * the SharePrefs purchase flag and, when it is set, hide their container or do nothing; otherwise
 * they build a request and load it with a listener. The timed-text methods rely on the sorted time
 * array built by the four-argument constructor, and buildEntries walks the node tree at one
 * instant to produce image and text cues.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.service.media.MediaBrowserService;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.media.MediaBrowserServiceCompat;

import adkit.AdDimensions;
import adkit.AdQuery;
import adkit.BannerView;
import adkit.NativeLoader;
import adkit.NativeLoaderBuilder;

import app.ads2.AdSlotCallback;
import app.ads2.NativeAdLoadListener;
import app.ads2.NoOpCallback;
import app.ads2.ViewAdCallback;
import app.ads2.VisibilityCallback;
import app.task.EditorTools;

import com.example.eaglegallery.R;
import com.example.eaglegallery.session.SharePrefs;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Ab;
import com.google.android.gms.internal.ads.E8;
import com.google.android.gms.internal.ads.Eu;
import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.Hd;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.P7;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.ads.x8;

import common.BuildInfo;
import config.AdConfig;
import interstitial.AdCloseCallback;
import media.ServiceBridge;
import report.EventApp;
import report.EventDevice;
import report.EventLog;
import report.EventRecord;
import runner.LaunchRunnable;
import runtime.EncodedPayload;
import runtime.EventEntry;
import runtime.RuntimeHost;
import runtime.SendContext;
import scheduling.EventScheduler;
import shared.StateHolder;
import tasks.ScheduleTask;
import text.CueTrack;
import text.TextCue;
import text.TextCueBuilder;
import timedtext.RemovedTextSpan;
import timedtext.TextRegion;
import timedtext.TimedTextNode;
import transport.PayloadEncoding;
import transport.PayloadTransformer;
import transport.ScheduleCallback;
import transport.TransportEvent;
import util.TextJoin;
import work.AdLoadTask;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executor;

public class AdController implements CueTrack {

    /**
     * What each field holds depends on the constructor. For ads: owner is the Context, activity
     * the Activity and session the SharePrefs. For timed text: activity is the sorted long[] of
     * cue times, and session, queue and executor are the style, region and image maps. For event
     * records they hold timestamp, type, app, device and log. For sending they hold the
     * SendContext, transport name, encoding, transformer and RuntimeHost.
     */
    public Object owner, activity, session, queue, executor;

    /**
     * Ad role: keeps both contexts and creates the SharePrefs that every ad loader consults for
     * the purchase flag before requesting anything.
     */
    public AdController(Context context, Activity activity) {
        this.owner = context;
        this.activity = activity;
        this.session = new SharePrefs(context);
    }

    /**
     * Builds a queue-role instance and restores it from preferences: the string stored under the
     * key is split on the separator, and its items are appended in order. Example: "a,,b," splits
     * with limit -1 into a, empty, b, empty, and the deque ends up holding a then b. A stored
     * value without any comma, including an empty one, leaves the deque empty.
     */
    public static AdController loadTopicQueue(SharedPreferences sharedPreferences, Executor executor) {
        AdController operationStorage = new AdController();
        operationStorage.queue = new ArrayDeque();
        operationStorage.owner = sharedPreferences;
        operationStorage.activity = "topic_operation_queue";
        operationStorage.session = ",";
        operationStorage.executor = executor;
        // The deque is cleared and refilled while its own monitor is held, so code synchronizing
        // on the same deque sees either the old contents or the fully rebuilt ones.
        synchronized ((ArrayDeque) operationStorage.queue) {
            ((ArrayDeque) operationStorage.queue).clear();
            String string = ((SharedPreferences) operationStorage.owner).getString((String) operationStorage.activity, "");
            if (!TextUtils.isEmpty(string) && string.contains((String) operationStorage.session)) {
                String[] split = string.split((String) operationStorage.session, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                // Empty pieces from doubled or trailing separators are skipped, so they never
                // become queue items.
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) operationStorage.queue).add(str);
                    }
                }
            }
        }
        return operationStorage;
    }

    /**
     * Binds a loaded native ad to a prepared NativeAdView. Each asset view is first registered on
     * the ad view by its layout id, then filled from the ad, and optional assets are hidden when
     * their value is null. A value read that throws RemoteException is logged and treated as
     * missing. setNativeAd is called only after all views are registered and filled.
     */
    public static void populateNativeAdView(Ab nativeAd, NativeAdView nativeAdView) {
        String str;
        // The views are found by layout id, so the inflated layout must contain all eight ids;
        // otherwise the later casts and calls run on null.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        // The headline view's visibility is never changed here; a failed read just sets null text.
        TextView textView = (TextView) nativeAdView.getHeadlineView();
        try {
            str = nativeAd.a.D();
        } catch (RemoteException e) {
            Nd.e("", e);
            str = null;
        }
        textView.setText(str);
        nativeAdView.getMediaView().setMediaContent(nativeAd.c());
        // Visibility 4 is View.INVISIBLE, so an absent body keeps its layout space; 0 is
        // View.VISIBLE.
        if (nativeAd.b() == null) {
            nativeAdView.getBodyView().setVisibility(4);
        } else {
            nativeAdView.getBodyView().setVisibility(0);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.b());
        }
        String str2 = null;
        try {
            str = nativeAd.a.o();
        } catch (RemoteException e) {
            Nd.e("", e);
            str = null;
        }
        // The call-to-action value is read twice: once to decide visibility and again for the
        // button text, each read with its own RemoteException fallback.
        if (str == null) {
            nativeAdView.getCallToActionView().setVisibility(4);
        } else {
            nativeAdView.getCallToActionView().setVisibility(0);
            Button button = (Button) nativeAdView.getCallToActionView();
            try {
                str = nativeAd.a.o();
            } catch (RemoteException e) {
                Nd.e("", e);
                str = null;
            }
            button.setText(str);
        }
        // Unlike the text assets, a missing icon uses 8, View.GONE, so the icon collapses and
        // frees its space.
        if (nativeAd.c == null) {
            nativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable((Drawable) nativeAd.c.u);
            nativeAdView.getIconView().setVisibility(0);
        }
        try {
            str = nativeAd.a.r();
        } catch (RemoteException e) {
            Nd.e("", e);
            str = null;
        }
        if (str == null) {
            nativeAdView.getPriceView().setVisibility(4);
        } else {
            nativeAdView.getPriceView().setVisibility(0);
            TextView textView2 = (TextView) nativeAdView.getPriceView();
            try {
                str = nativeAd.a.r();
            } catch (RemoteException e) {
                Nd.e("", e);
                str = null;
            }
            textView2.setText(str);
        }
        try {
            str = nativeAd.a.w();
        } catch (RemoteException e) {
            Nd.e("", e);
            str = null;
        }
        if (str == null) {
            nativeAdView.getStoreView().setVisibility(4);
        } else {
            nativeAdView.getStoreView().setVisibility(0);
            TextView textView3 = (TextView) nativeAdView.getStoreView();
            try {
                str = nativeAd.a.w();
            } catch (RemoteException e) {
                Nd.e("", e);
                str = null;
            }
            textView3.setText(str);
        }
        try {
            str = nativeAd.a.m();
        } catch (RemoteException e) {
            Nd.e("", e);
            str = null;
        }
        // For the advertiser, the text is set before the view is made visible; if the second read
        // fails, str2 keeps its initial null.
        if (str == null) {
            nativeAdView.getAdvertiserView().setVisibility(4);
        } else {
            TextView textView4 = (TextView) nativeAdView.getAdvertiserView();
            try {
                str2 = nativeAd.a.m();
            } catch (RemoteException e) {
                Nd.e("", e);
            }
            textView4.setText(str2);
            nativeAdView.getAdvertiserView().setVisibility(0);
        }
        nativeAdView.setNativeAd(nativeAd);
        // After binding, a non-null result from content.e() is passed to controller.attach, and a
        // RemoteException there is only logged.
        NativeMediaContent videoController = nativeAd.c();
        StateHolder controller = videoController.controller;
        E8 content = videoController.content;
        try {
            if (content.e() != null) {
                controller.attach(content.e());
            }
        } catch (RemoteException e) {
            Nd.e("Exception occurred while getting video controller", e);
        }
        boolean hasListener = false;
        // The listener field is checked while controller.lock is held, but setCallbacks runs after
        // the lock is released.
        synchronized (controller.lock) {
            if (((LifecycleListener) controller.value) != null) {
                hasListener = true;
            }
        }
        if (hasListener) {
            controller.setCallbacks(new NoOpCallback());
        }
    }

    /**
     * Builds a bundle tagged with the no_ads_fallback action and the caller's flow name. It passes
     * the bundle to Jd.l along with the hub's version name and a new P7 built from the hub client.
     */
    public static void showNoAdsFallback(Context context, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", str);
        AdClientHub hub = AdClientHub.instance;
        Jd util = hub.client;
        String version = hub.versionInfo.versionName;
        Jd.l(context, version, bundle, new P7(util));
    }

    /**
     * Produces the cues for one time in two passes. Image cues come first, from image references
     * whose data is stored as a Base64 string in the image map. Then there is one text cue per
     * region key collected in the TreeMap, in sorted key order. The style and region maps from the
     * constructor are applied to the collected text before it is cleaned up and positioned from
     * its region.
     */
    @Override
    public List buildEntries(long time) {
        TimedTextNode root = (TimedTextNode) this.owner;
        root.getClass();
        ArrayList arrayList = new ArrayList();
        root.collectImages(time, root.regionId, arrayList);
        TreeMap treeMap = new TreeMap();
        root.collectCues(time, false, root.regionId, treeMap);
        Map map = (Map) this.session;
        Map map2 = (Map) this.queue;
        root.applyStyles(time, map, map2, root.regionId, treeMap);
        ArrayList arrayList2 = new ArrayList();
        for (Pair pair : (ArrayList<Pair>) arrayList) {
            Object obj = pair.second;
            // pair.second is looked up in the image map, and references with no stored data are
            // skipped rather than failing. The decoded bitmap is positioned from the region keyed
            // by pair.first.
            String str = (String) ((Map) executor).get(obj);
            if (str != null) {
                byte[] decode = Base64.decode(str, 0);
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                TextRegion region = (TextRegion) map2.get(pair.first);
                region.getClass();
                arrayList2.add(new TextCue(null, null, null, decodeByteArray, region.line, 0, region.lineAnchor, region.position, 0, Integer.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, ViewCompat.MEASURED_STATE_MASK, region.verticalType, 0.0f));
            }
        }
        // Each text entry's key must exist in the region map, since the region's getClass call
        // throws NullPointerException on a missing one.
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            TextRegion region2 = (TextRegion) map2.get(entry.getKey());
            region2.getClass();
            TextCueBuilder cueBuilder = (TextCueBuilder) entry.getValue();
            CharSequence charSequence = cueBuilder.text;
            charSequence.getClass();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) charSequence;
            int i = 0;
            // Ranges marked with RemovedTextSpan are cut out before the whitespace cleanup, so
            // spaces left on both sides of a removed range can then be collapsed.
            for (RemovedTextSpan span : (RemovedTextSpan[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RemovedTextSpan.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), "");
                i = 0;
            }
            // Collapse runs of spaces into a single space.
            while (i < spannableStringBuilder.length()) {
                // For a space at i, end stops at the first non-space, and deleting runLength
                // characters from i leaves a single space. Example: "a   b" at i = 1 has runLength
                // 2, giving "a b".
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int start = i + 1;
                    int end = start;
                    while (end < spannableStringBuilder.length() && spannableStringBuilder.charAt(end) == ' ') {
                        end++;
                    }
                    int runLength = end - start;
                    if (runLength > 0) {
                        spannableStringBuilder.delete(i, i + runLength);
                    }
                }
                i++;
            }
            // These trims run after collapsing, so at most one space remains at each end or beside
            // a newline. Traced on " a  b \n c ": collapsing gives " a b \n c ", then the leading
            // space, the space after the newline, the trailing space and the space before the
            // newline go, leaving "a b\nc".
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            // The loop stops one short of the end, so charAt(j + 1) stays in range, and the length
            // is re-read on each pass after deletions.
            for (int j = 0; j < spannableStringBuilder.length() - 1; j++) {
                if (spannableStringBuilder.charAt(j) == '\n') {
                    int next = j + 1;
                    if (spannableStringBuilder.charAt(next) == ' ') {
                        spannableStringBuilder.delete(next, j + 2);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            for (int k = 0; k < spannableStringBuilder.length() - 1; k++) {
                if (spannableStringBuilder.charAt(k) == ' ') {
                    int next = k + 1;
                    if (spannableStringBuilder.charAt(next) == '\n') {
                        spannableStringBuilder.delete(k, next);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Position, size and text size come from the region keyed by this entry and replace
            // whatever the builder already held.
            cueBuilder.line = region2.line;
            cueBuilder.lineType = region2.lineType;
            cueBuilder.lineAnchor = region2.lineAnchor;
            cueBuilder.position = region2.position;
            cueBuilder.size = region2.width;
            cueBuilder.textSize = region2.textSize;
            cueBuilder.textSizeType = region2.textSizeType;
            cueBuilder.verticalType = region2.verticalType;
            arrayList2.add(cueBuilder.build());
        }
        return arrayList2;
    }

    /**
     * Number of distinct cue times; activity holds this long[] only on instances made by the
     * timed-text constructor.
     */
    @Override
    public int size() {
        return ((long[]) this.activity).length;
    }

    /**
     * Builds an EventRecord from the fields set by the five-argument constructor: timestamp, type,
     * app and device are required, and the log may be null. The names of missing fields are
     * gathered and reported together. With timestamp and type both null, the message is "Missing
     * required properties: timestamp type".
     */
    public EventRecord build() {
        String str = ((Long) this.owner) == null ? " timestamp" : "";
        if (((String) this.activity) == null) {
            str = str.concat(" type");
        }
        if (((EventApp) this.session) == null) {
            str = TextJoin.join(str, " app");
        }
        if (((EventDevice) this.queue) == null) {
            str = TextJoin.join(str, " device");
        }
        if (str.isEmpty()) {
            return new EventRecord((Long) this.owner, (String) this.activity, (EventApp) this.session, (EventDevice) this.queue, (EventLog) this.executor);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Computes an anchored adaptive banner size in dp. Width is the display width divided by
     * density. Height starts from a width-based step table, is capped at 15% of the screen height
     * and at 90, and never drops below 50. Example: 411 dp wide on an 891 dp tall screen gives a
     * cap of min(90, 134) = 90 and a table height of round(411 / 320 * 50) = 64, so the size is
     * 411 x 64.
     */
    public AdDimensions computeAdSize() {
        Activity activity = (Activity) this.activity;
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics2 = new DisplayMetrics();

        defaultDisplay.getMetrics(displayMetrics2);

        int widthPixels = displayMetrics2.widthPixels;
        float density = displayMetrics2.density;
        // The cast truncates, so 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        AdDimensions adSize = AdDimensions.STANDARD;
        Eu clientUtil = Jd.b;
        int heightDp = -1;
        if (activity != null) {
            // The application context is preferred, falling back to the activity itself; height
            // comes from its resource metrics, not from the display metrics used for width.
            Context applicationContext = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
            Resources resources = applicationContext.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null && resources.getConfiguration() != null) {
                    heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                }
            }
        }
        // -1 means no usable resources or metrics were found, and the INVALID size is returned
        // instead.
        if (heightDp == -1) {
            adSize = AdDimensions.INVALID;
        } else {
            int round = Math.min(90, Math.round(heightDp * 0.15f));
            int i = 0;
            // Width bands: above 655 scale with a 728:90 ratio, above 632 use 81, above 526 scale
            // with 468:60, above 432 use 68, otherwise scale with 320:50. Example: 800 dp gives
            // round(800 / 728 * 90) = 99 before the caps.
            if (adWidth > 655) {
                i = Math.round((adWidth / 728.0f) * 90.0f);
            } else if (adWidth > 632) {
                i = 81;
            } else if (adWidth > 526) {
                i = Math.round((adWidth / 468.0f) * 60.0f);
            } else if (adWidth > 432) {
                i = 68;
            } else {
                i = Math.round((adWidth / 320.0f) * 50.0f);
            }
            int min = Math.min(i, round);
            adSize = new AdDimensions(adWidth, Math.max(Math.min(min, min), 50));
        }
        adSize.fullWidth = true;
        return adSize;
    }

    /**
     * Loads a standard banner into a new BannerView sized by computeAdSize. The view is not added
     * to frameLayout here; it is handed with the container to ViewAdCallback. Purchased users get
     * the container set to GONE, and no request is made.
     */
    public void loadBanner(FrameLayout frameLayout) {
        if (!((SharePrefs) session).isPurchased()) {
            Activity activity = (Activity) this.activity;
            BannerView adView = new BannerView(activity);

            adView.setAdSize(computeAdSize());
            adView.setAdUnitId(activity.getString(R.string.admob_select_banner));

            AdConfig builder = new AdConfig(8);
            AdQuery adRequest = new AdQuery(builder);

            adView.setAdListener(new ViewAdCallback(frameLayout, adView, 1));

            adView.load(adRequest);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as loadBanner, but it uses the Context and a separate ad unit, and the request
     * carries the extra collapsible=bottom.
     */
    public void loadCollapsibleBanner(FrameLayout layout) {
        if (!((SharePrefs) session).isPurchased()) {
            Context context = (Context) owner;
            BannerView adView = new BannerView(context);

            adView.setAdSize(computeAdSize());
            adView.setAdUnitId(context.getResources().getString(R.string.admob_collapsible_banner_id));

            Bundle bundle = new Bundle();
            bundle.putString("collapsible", "bottom");

            AdConfig builder = new AdConfig(8);
            builder.putExtras(bundle);

            adView.setAdListener(new ViewAdCallback(layout, adView, 2));

            AdQuery adRequest = new AdQuery(builder);
            adView.load(adRequest);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads an interstitial when the user has not purchased and the flag is true, leaving result
     * handling to AdSlotCallback built with this controller. The purchase check runs first, so a
     * null flag is unboxed, and throws NullPointerException, only for non-purchased users.
     */
    public void showInterstitial(Boolean showInterstitial) {
        if (!((SharePrefs) session).isPurchased() && showInterstitial) {

            AdConfig builder = new AdConfig(8);
            AdQuery adRequest = new AdQuery(builder);

            Context _context = (Context) owner;
            String adUnitId = _context.getResources().getString(R.string.admob_interstitial);

            AdCloseCallback.load(_context, adUnitId, adRequest, new AdSlotCallback(this, 0));
        }
    }

    /**
     * Variant of loadCollapsibleBanner with its own ad unit resource; the collapsible extra is top
     * or bottom depending on isTop.
     */
    public void loadCollapsibleBannerAt(FrameLayout layout, boolean isTop) {
        if (!((SharePrefs) session).isPurchased()) {
            Context context = (Context) owner;
            BannerView adView = new BannerView(context);

            adView.setAdSize(computeAdSize());
            adView.setAdUnitId(context.getResources().getString(R.string.admob_collapsible_banner));

            Bundle bundle = new Bundle();
            bundle.putString("collapsible",isTop ? "top" : "bottom");

            AdConfig builder = new AdConfig(8);
            builder.putExtras(bundle);

            adView.setAdListener(new ViewAdCallback(layout, adView, 0));
            AdQuery adRequest = new AdQuery(builder);

            adView.load(adRequest);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one native ad for nativeContainer. NativeAdLoadListener receives the label, title
     * and container, and VisibilityCallback receives the title. Purchased users get the container
     * hidden and nothing is requested. Any exception thrown during setup or loading is caught and
     * dropped, so the container is left as it was.
     */
    public void loadNativeAd(FrameLayout nativeContainer, TextView adTitle, int adLabel) {
        try {
            if (((SharePrefs) session).isPurchased()) {
                nativeContainer.setVisibility(View.GONE);
                return;
            }
            Context context = (Context) owner;
            NativeLoaderBuilder builder = new NativeLoaderBuilder(context, context.getResources().getString(R.string.admob_native));
            builder.forNativeAd(new NativeAdLoadListener(this, adLabel, adTitle, nativeContainer));
            builder.withAdListener(new VisibilityCallback(adTitle, 1));
            try {
                x8 nativeAdOptions = new x8(4, false, -1, false, 1, null, false, 0, 0, false);
                // A RemoteException while setting options is logged, and building and loading
                // still continue.
                builder.delegate.setOptions(nativeAdOptions);
            } catch (RemoteException e) {
                Nd.h("Failed to specify native ad options", e);
            }
            NativeLoader adLoader = builder.build();
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            RequestData addRequest = new RequestData(requestBuilder);

            Context context2 = adLoader.context;
            F7.b(context2);
            // F7.b is called with the loader's context first. When both flags read true, the load
            // is queued on Hd.b as an AdLoadTask; otherwise the request is sent on the calling
            // thread, and a RemoteException is logged.
            if (((Boolean) Z7.c.r()).booleanValue() && ((Boolean) PhotoPreviewViewHolder.instance.flags.get(F7.B8)).booleanValue()) {
                Hd.b.execute(new AdLoadTask(adLoader, 14, addRequest));
            } else {
                try {
                    adLoader.delegate.loadRequest(RequestParcel.create(context2, addRequest));
                } catch (RemoteException e) {
                    Nd.e("Failed to load ad.", e);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns the index the search reports for time in the ascending time array, or -1 when that
     * index is at or past the array length.
     */
    @Override
    public int indexOfTime(long time) {
        int index = BuildInfo.ceilSearch((long[]) this.activity, time, false);
        if (index >= ((long[]) this.activity).length) {
            return -1;
        }
        return index;
    }

    /**
     * Uses the same loader as showInterstitial but with the admob_reward unit and a different
     * AdSlotCallback code; unlike showInterstitial it has no extra flag to check.
     */
    public void showRewardedAd() {
        if (!((SharePrefs) session).isPurchased()) {

            AdConfig builder = new AdConfig(8);
            AdQuery adRequest = new AdQuery(builder);

            Context _context = (Context) owner;
            String adUnitId = _context.getResources().getString(R.string.admob_reward);

            AdCloseCallback.load(_context, adUnitId, adRequest, new AdSlotCallback(this, 2));
        }
    }

    /**
     * Needs an instance from the MediaBrowserServiceCompat constructor, because executor is cast
     * to that type. The activity field is overwritten with the new ServiceBridge, and onCreate is
     * called directly here.
     */
    public void startMediaService() {
        MediaBrowserService service = new ServiceBridge(this, (MediaBrowserServiceCompat) executor);
        activity = service;
        service.onCreate();
    }

    /**
     * Turns a TransportEvent into a scheduled EventEntry. The four required fields are checked in
     * order, and the first null one throws NullPointerException naming it. A fresh SendContext
     * copies the stored name and extras with the event's priority. The entry takes its times from
     * the host's two clocks and its payload from the transformer's bytes tagged with the encoding.
     * A ScheduleTask carrying the callback is then handed to the scheduler's executor.
     */
    public void sendEvent(TransportEvent event, ScheduleCallback _this) {
        SendContext transportContext = (SendContext) owner;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        String transportName = (String) activity;
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        PayloadTransformer transformer = (PayloadTransformer) queue;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        PayloadEncoding encoding = (PayloadEncoding) session;
        if (encoding == null) {
            throw new NullPointerException("Null encoding");
        }
        RuntimeHost _this_ = (RuntimeHost) executor;

        StateHolder builder = SendContext.builder();
        builder.setName(transportContext.name);
        builder.setPriority(event.priority);
        builder.value = transportContext.extras;
        SendContext build = builder.build();

        EditorTools editor = new EditorTools();
        editor.metadata = new HashMap();
        editor.eventMillis = _this_.eventClock.getTime();
        editor.uptimeMillis = _this_.uptimeClock.getTime();
        editor.transportName = transportName;
        // The transformer's result is cast to byte[], so it must return bytes for the event's
        // payload or the cast throws.
        editor.setPayload(new EncodedPayload(encoding, (byte[]) transformer.apply(event.payload)));
        editor.code = null;
        EventEntry _func = editor.build();

        EventScheduler scheduler = (EventScheduler) _this_.scheduler;
        scheduler.getClass();
        ScheduleTask task = new ScheduleTask(scheduler, build, _this, _func, 3);
        scheduler.executor.execute(task);
    }

    /**
     * Called once the background changer's cut-out is shown. Nothing stays on screen to hide: the
     * interstitial closes itself and banners sit in the screens' own containers.
     */
    public void hideBanner() {
    }

    /**
     * Posts a LaunchRunnable bound to this controller to the UI thread, so activity must hold the
     * Activity from the ad constructor; purchased users skip it.
     */
    public void showBannerOnUiThread() {
        if (!((SharePrefs) session).isPurchased()) {
            LaunchRunnable launchRunnable = new LaunchRunnable(this, 9);
            ((Activity) activity).runOnUiThread(launchRunnable);
        }
    }

    /**
     * i must lie between 0 and size() - 1; other values throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public long getTime(int i) {
        return ((long[]) this.activity)[i];
    }

    /**
     * Media role: executor and queue both hold the compat service, and owner starts as an empty
     * list.
     */
    public AdController(MediaBrowserServiceCompat compat) {
        executor = compat;
        queue = compat;
        owner = new ArrayList<>();
    }

    /**
     * Positional constructor for the event-record and transport roles; what each slot must hold
     * depends on whether build or sendEvent will be called.
     */
    public AdController(Object owner, Object activity, Object session, Object queue, Object executor) {
        this.owner = owner;
        this.activity = activity;
        this.session = session;
        this.queue = queue;
        this.executor = executor;
    }

    /**
     * Timed-text role: keeps the node tree and the three maps, exposing styles only through an
     * unmodifiable view. Every time collected from the tree goes into a TreeSet, so the activity
     * array is ascending with duplicates removed. Example: collected times 5, 2, 5 become [2, 5].
     */
    public AdController(TimedTextNode root, HashMap styles, HashMap regions, HashMap images) {
        this.owner = root;
        this.queue = regions;
        this.executor = images;
        session = Collections.unmodifiableMap(styles);
        TreeSet set = new TreeSet<>();
        int index = 0;
        root.collectTimes(set, false);
        long[] times = new long[set.size()];
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            times[index] = (Long) iterator.next();
            index++;
        }
        activity = times;
    }

    /**
     * Empty instance; loadTopicQueue fills its fields directly.
     */
    public AdController() {}
}
