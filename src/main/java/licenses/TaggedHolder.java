/*
 * Wraps one object in value and exposes many callback interfaces, each of which casts value to the
 * type it needs, so a call works only on a holder built with the matching constructor or kind. The
 * two-argument constructor stores whatever it is given, TaggedHolder(int) builds a main-looper
 * Handler, a latch or a HashSet, and the other constructors fix their own kind and value. Most
 * callbacks forward to the wrapped object: overlay events become named notifications, load timings
 * become metrics, latch callbacks count down, and sticker and inset events update editor views.
 * Only onApplyInsets and toString branch on kind.
 */
package licenses;

import dialogs.DialogDismissListener;

import sheet.SheetDialog;
import sheet.SheetInsetsCallback;

import app.task.AppHost;
import task.LoadTask;

import ads.PhotoPreviewViewHolder;

import overlay.OverlayController;

import editor.CollageView;
import editor.StickerListener;
import editor.TextEditorDialog;

import lifecycle.ContentInfoAccess;
import lifecycle.ContentInfoSource;
import lifecycle.InsetsListener;
import lifecycle.ViewInsets;
import lifecycle.WindowInsetsWrapper;

import imaging.BitmapReceiver;

import app.album.StickerEditorListener;

import app.util.AppUtils;

import app.collage.CollageGestureListener;

import app.codec.EditorWrapper;

import app.editor.BloatDeformTask;
import app.editor.EditorFragment;
import app.editor.ForwardDeformTask;

import androidx.core.content.ContextCompat;

import deferred.DeferredValue;

import encoders.JsonEncoderConfig;
import encoders.JsonWriterContext;

import androidx.core.os.HandlerCompat;

import signals.SignalGenerator;
import signals.SignalWebView;

import stickers.IconSticker;
import sticker.ImageSticker;
import sticker.Sticker;
import sticker.StickerTemplate;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;

import com.example.eaglegallery.photoeditor.DegreeSeekBar;
import com.example.eaglegallery.photoeditor.PhotoEditorView;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;
import com.google.android.gms.internal.ads.C7;
import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.Nu;
import com.google.android.gms.internal.ads.Wd;
import com.google.android.gms.internal.ads.lu;
import com.google.android.gms.internal.ads.rx;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.y1;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import tasks.CancelListener;
import tasks.PhotoViewHolder;
import tasks.PurchasesListener;

// Holds one value whose type depends on kind; each callback applies to the kind it was made for.
public final class TaggedHolder implements InsetsListener, lu, x1_2, rx, CollageView, BitmapReceiver, ContentInfoSource, StickerListener, PhotoViewHolder, PurchasesListener, CancelListener, ContentInfoAccess, DegreeSeekBar.ScrollingListener {

    public static volatile TaggedHolder instance;

    /**
     * Its runtime type depends on the constructor and kind; a mismatched holder fails with
     * ClassCastException at the first callback's cast.
     */
    public final Object value;

    public final int kind;

    /**
     * Stores a non-empty event.b as controller.token unless the F7.I8 flag reads true, then acts
     * on event.a; the token step runs first, so code 8157 also clears a token just set by the same
     * event.
     */
    public void handleOverlayEvent(Nu event) {
        OverlayController controller = (OverlayController) value;
        String s = event.b;
        if (!TextUtils.isEmpty(s)) {
            C7 flag = F7.I8;
            if (!(Boolean) PhotoPreviewViewHolder.instance.flags.read(flag)) {
                controller.token = s;
            }
        }

        String str;
        // Only 8152, 8153, 8155, 8157 and 8160 to 8162 have an effect; every other code returns
        // after the token step.
        switch (event.a) {
            case 8152:
                controller.notifyEvent("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                controller.notifyEvent("onLMDOverlayClicked", new HashMap());
                return;
            case 8154:
            case 8156:
            case 8158:
            case 8159:
            default:
                return;
            case 8155:
                controller.notifyEvent("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                controller.token = null;
                controller.overlayData = null;
                controller.active = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                // The failure code is sent as text under "error", e.g. code 8161 sends {"error":
                // "8161"}.
                str = String.valueOf(event.a);
                Map hashMap = new HashMap();
                hashMap.put("error", str);
                controller.notifyEvent("onLMDOverlayFailedToOpen", hashMap);
                return;
        }
    }

    /**
     * Encodes obj through a JsonWriterContext built from the encoder maps, fallback encoder and
     * ignoreNulls flag of the JsonEncoderConfig in value, writing into an in-memory StringWriter.
     */
    public String serialize(Object obj) {
            StringWriter stringWriter = new StringWriter();
            try {
                JsonEncoderConfig config = (JsonEncoderConfig) value;
                JsonWriterContext context = new JsonWriterContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
                context.add(obj);
                context.close();
                // Flushing after close ensures no text still held by the writer is missing from
                // the returned string.
                context.writer.flush();
            } catch (IOException e) {
                // ignored; whatever was written is returned
            }
            return stringWriter.toString();
    }

    /**
     * Elapsed time is the current clock minus startMs, e.g. startMs 1000 with the clock at 1250
     * records 250, logged as an error with the message.
     */
    @Override
    public void i(int type, String message, long startMs) {
        ((LoadTask) value).metrics.recordError(type, System.currentTimeMillis() - startMs, null, null, message);
    }

    /**
     * Uses the same elapsed-time rule as i, but records a plain duration with no message.
     */
    @Override
    public void d(int type, long startMs) {
        ((LoadTask) value).metrics.recordDuration(type, System.currentTimeMillis() - startMs);
    }

    /**
     * Stores value and kind as given, without checking that they match.
     */
    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 16: the body-reshape ruler moved. The degrees are the deform's strength (their sign its
     * direction); the deform of the tool's handles is queued on the GL view: the bust's two handles
     * (types 0 and 1) bloat, the hip (type 2) and face (type 4) handles push sideways.
     */
    @Override
    public void onScroll(int currentDegrees) {
        // With no handles nothing is stored or queued, so currentToolIndex keeps its old value.
        EditorFragment fragment = (EditorFragment) value;
        PhotoEditorView view = fragment.photoEditorView;
        if (view.getStickers().isEmpty()) {
            return;
        }
        fragment.currentToolIndex = currentDegrees;
        // Every handle must be an ImageSticker; mapCenter runs on each one with its anchorPoint
        // before any task is queued.
        for (Sticker handle : view.getStickers()) {
            handle.mapCenter(((ImageSticker) handle).anchorPoint, new float[2], new float[2]);
        }
        // The first handle's type picks the task for all handles; any type other than 0, 1 and 2
        // takes the forward path with last argument 1.
        int type = ((ImageSticker) view.getStickers().get(0)).type;
        if (type == 0 || type == 1) {
            fragment.glView.queueEvent(new BloatDeformTask(this, view.getWidth(), view.getHeight()));
        } else {
            fragment.glView.queueEvent(new ForwardDeformTask(this, currentDegrees, view.getWidth(), view.getHeight(), type == 2 ? 0 : 1));
        }
        fragment.glView.requestRender();
    }

    /**
     * value is a one-element Bitmap array used as an out slot; each call overwrites index 0, so
     * only the latest bitmap is kept.
     */
    @Override
    public void setResultBitmap(Bitmap bitmap) {
        ((Bitmap[]) value)[0] = bitmap;
    }

    /**
     * Kind 1 rebuilds a sheet dialog's insets callback from the new insets; every other kind
     * applies adjusted insets to the text editor dialog's decor view.
     */
    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        switch (kind) {
            case 1: {
                SheetDialog dialog = (SheetDialog) this.value;
                SheetInsetsCallback callback = dialog.insetsCallback;
                // Removing the previous callback first keeps repeated inset passes from stacking
                // callbacks on the behavior.
                if (callback != null) {
                    dialog.behavior.removeBottomSheetCallback(callback);
                }
                dialog.insetsCallback = new SheetInsetsCallback(dialog.sheetContainer, insets);
                dialog.insetsCallback.attach(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.behavior;
                callback = dialog.insetsCallback;
                behavior.addBottomSheetCallback(callback);
                return insets;
            }
            default: {
                View decorView = ((TextEditorDialog) this.value).dialog.getWindow().getDecorView();
                int left = insets.getLeft();
                int right = insets.getRight();
                int bottom = insets.getBottom();
                // Passes left, right and bottom to impl.inset with zero for the top and returns
                // what applyInsets gives for the decor view.
                return ViewInsets.applyInsets(decorView, insets.impl.inset(left, 0, right, bottom));
            }
        }
    }

    /**
     * The kind 25 latch starts at 1, so whichever of onSuccess, onError or onCanceled comes first
     * releases waiters; later calls leave the count at zero.
     */
    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public void onError(Exception exception) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) value).countDown();
    }

    /**
     * Replaces the sticker being handled: it is removed from the view's list and a new IconSticker
     * made from stickerId is added.
     */
    @Override
    public void removeSticker(StickerTemplate stickerId) {
        StickerEditorListener stickerEditorListener = (StickerEditorListener) value;
        List<Sticker> stickers = stickerEditorListener.activity.photoEditorView.getStickers();
        EditImageActivity activity = stickerEditorListener.activity;
        stickers.remove(activity.photoEditorView.getLastHandlingSticker());
        activity.photoEditorView.addSticker(new IconSticker(activity, stickerId));
    }

    @Override
    public void c(y1 y) {
        ((Wd) value).d(y);
    }

    @Override
    public void g(Object o) {
        SignalWebView webView = (SignalWebView) o;
        Nd.b("Initialized webview successfully for SDKCore.");
    }

    /**
     * Reports e to the host's error reporter with a fixed origin label, posts an "sgf" event
     * carrying e.getMessage() as "sgf_reason" (null if e has no message), then passes a message
     * and e to Nd.e.
     */
    @Override
    public void u(Throwable e) {
                AppHost.current.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", e);
                SignalGenerator generator = (SignalGenerator) value;
                AppUtils.postEvent(generator.reporter, generator.config, "sgf", new Pair("sgf_reason", e.getMessage()));
                Nd.e("Failed to initialize webview for loading SDKCore. ", e);
    }

    /**
     * Builds value from kind alone: 2 gives a main-looper Handler, made asynchronous where
     * possible, 25 a CountDownLatch of count 1, and any other kind an empty HashSet like the one
     * LibraryVersionSet reads.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
                switch (kind) {
                    case 2: {
                        Looper mainLooper = Looper.getMainLooper();
                        Handler handler;
                        // API 28 and up use HandlerCompat.createAsync; older releases reach the
                        // three-argument Handler constructor by reflection with async set to true.
                        if (Build.VERSION.SDK_INT >= 28) {
                            handler = HandlerCompat.createAsync(mainLooper);
                        } else {
                            try {
                                handler =
                                        (Handler)
                                                Handler.class
                                                        .getDeclaredConstructor(
                                                                Looper.class,
                                                                Handler.Callback.class,
                                                                Boolean.TYPE)
                                                        .newInstance(mainLooper, null, true);
                            } catch (
                                    IllegalAccessException
                                            | InstantiationException
                                            | NoSuchMethodException e) {
                                Log.w(
                                        "HandlerCompat",
                                        "Unable to invoke Handler(Looper, Callback, boolean)"
                                                + " constructor",
                                        e);
                                // If that constructor cannot be found or called, a warning is
                                // logged and a plain Handler on the main looper is used.
                                handler = new Handler(mainLooper);
                            } catch (InvocationTargetException e2) {
                                // An exception thrown inside the constructor is rethrown unchanged
                                // if it is a RuntimeException or Error and wrapped in a
                                // RuntimeException otherwise.
                                Throwable cause = e2.getCause();
                                if (cause instanceof RuntimeException) {
                                    throw ((RuntimeException) cause);
                                } else if (cause instanceof Error) {
                                    throw ((Error) cause);
                                }
                                throw new RuntimeException(cause);
                            }
                        }
                        this.value = handler;
                        return;
                    }
                    case 25:
                        this.value = new CountDownLatch(1);
                        return;
                    default:
                        this.value = new HashSet();
                        return;
                }
    }

    /**
     * Kind 22 holds the app-id preferences and clears them when the marker file in the no-backup
     * directory is missing while the preferences already have entries.
     */
    public TaggedHolder(Context context) {
        this.kind = 22;
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.value = preferences;
        File dir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(dir, "com.google.android.gms.appid-no-backup");
        // The no-backup directory is left out of backups, so a missing marker next to non-empty
        // preferences is treated as a restore and the preferences are wiped.
        if (!file.exists()) {
            try {
                // createNewFile returns false if the file appeared in the meantime, which skips
                // the check; only the call that creates the marker can clear.
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = preferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            preferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // An IOException is logged only when debug logging is on for the tag, and the
                // preferences are left as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    public TaggedHolder(ContentInfo info) {
        this.kind = 18;
        // Calling getClass throws NullPointerException for a null info before anything is stored.
        info.getClass();
        this.value = info;
    }

    public TaggedHolder(CollageActivity collageActivity, CollageGestureListener collageGestureListener) {
        this.kind = 19;
        this.value = new EditorWrapper(collageActivity, collageGestureListener);
    }

    public TaggedHolder(DeferredValue deferred) {
        this.kind = 4;
        this.value = new AtomicReference();
        // value starts as an empty AtomicReference; this constructor only registers a listener
        // built on this holder with whenAvailable.
        deferred.whenAvailable(new DialogDismissListener(this, 2));
    }

    /**
     * getFlags, getSource, getClip and getContentInfo serve kind 18 only, reading the wrapped
     * ContentInfo.
     */
    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    /**
     * Marks the current sticker as edited and redraws only the first time; a null or already
     * edited sticker causes no redraw.
     */
    @Override
    public void invalidateStickerView() {
        PhotoEditorView photoEditorView = ((StickerEditorListener) this.value).activity.photoEditorView;
        Sticker sticker = photoEditorView.getCurrentSticker();
        if (sticker != null && !sticker.edited) {
            sticker.edited = true;
            photoEditorView.invalidate();
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * Kind 18 wraps the ContentInfo's own text in ContentInfoCompat{...}; every other kind keeps
     * Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 18:
                return "ContentInfoCompat{"
                        + this.value
                        + "}";
            default:
                return super.toString();
        }
    }

}
