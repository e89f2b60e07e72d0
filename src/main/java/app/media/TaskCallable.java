/*
 * Runs one of twenty kinds of background job behind a single Callable. Each constructor stores a
 * kind number and up to two untyped operands, and call() switches on the kind, casts the operands
 * to the types that branch expects and runs it. The jobs read or cache a web user agent, configure
 * WebSettings, build ad signal and request objects from futures, load Lottie compositions, render
 * a photo effect preview onto bitmaps, read measurement instance ids under consent, and delete or
 * send cached crash reports. Only the two operand fields are shared. Operands that do not match
 * the casts of their kind throw ClassCastException, and several kinds block in Future.get.
 */
package app.media;

import app.ads.AdRequestInfo;
import app.ads.AdsRuntime;
import app.vault.TaskHolder;
import app.backup.BackupTask;
import app.text.ProcessTask;
import app.text.EffectFragment;
import effects.EffectType;
import effects.TaskOwner;
import signals.ViewSignalsProvider;
import signals.ClickSignalsImpl;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import imaging.BlurHelper;
import checks.MainThreadChecks;
import reports.CrashTask;
import crash.CrashController;
import crash.CrashFileFilter;
import crash.CrashDispatch;
import collection.DataCollectionHelper;
import storage.BillingManager;
import storage.FileStore;
import tasks.TaskCompletionSource;
import tasks.Task;
import taskutil.Tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.EB;
import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.J2_2;
import com.google.android.gms.internal.ads.LB;
import com.google.android.gms.internal.ads.Qq;
import com.google.android.gms.internal.ads.Rd;
import com.google.android.gms.internal.ads.S7;
import com.google.android.gms.internal.ads.U1;
import com.google.android.gms.internal.ads.Vd;
import com.google.android.gms.internal.ads.Wd;
import com.google.android.gms.internal.ads.XB;
import com.google.android.gms.internal.ads.Xm;
import com.google.android.gms.internal.ads.Zm;
import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.jt;
import com.google.android.gms.internal.ads.ld;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.ads.mB;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.qc;
import com.google.android.gms.internal.ads.rc;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.up;
import com.google.android.gms.internal.ads.vm;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.wD;
import com.google.android.gms.internal.ads.xx;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.ads.yd;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

import measurement.LogUtils;
import measurement.AnalyticsRequest;
import measurement.ClientSession;
import measurement.MeasurementStore;
import app.measurement.ConsentSettings;
import app.measurement.ConsentType;

/**
 * Runs one of several background tasks; {@code kind} selects which one.
 */
public final class TaskCallable implements Callable {
    /**
     * Selects the branch of call(); 0 to 19 have their own case, and any other value falls to the
     * default crash dispatch.
     */
    public final int kind;
    /**
     * Second operand; its type depends on kind, for example a Context for kind 0 or a WebSettings
     * for kind 1.
     */
    public final Object second;
    /**
     * First operand; it is not final because the TaskOwner constructor leaves it unset.
     */
    public Object first;

    /**
     * Returns a value whose type depends on kind: a String, a Boolean, a LottieTask, a Task, a
     * built note object or null.
     */
    @Override
    public Object call() throws InterruptedException, ExecutionException, TimeoutException {
        // Each case casts first and second itself, so the caller must pair kind with operands of
        // the matching types.
        switch (this.kind) {
            case 0: {
                Context gmsContext = (Context) this.first;
                Context appContext = (Context) this.second;
                SharedPreferences preferences;
                boolean persist;
                // A non-null first context makes that context's "admob_user_agent" preferences the
                // source and turns off write-back; otherwise the app context's own preferences
                // serve as a local cache.
                if (gmsContext != null) {
                    MediaLog.info("Attempting to read user agent from Google Play Services.");
                    preferences = gmsContext.getSharedPreferences("admob_user_agent", 0);
                    persist = false;
                } else {
                    MediaLog.info("Attempting to read user agent from local cache.");
                    preferences = appContext.getSharedPreferences("admob_user_agent", 0);
                    persist = true;
                }

                // A missing or empty stored value is treated alike; TextUtils.isEmpty covers both
                // null and "".
                String userAgent = preferences.getString("user_agent", "");
                if (TextUtils.isEmpty(userAgent)) {
                    MediaLog.info("Reading user agent from WebSettings");
                    // The WebView default user agent is the fallback, so the result is never taken
                    // from an empty cache entry.
                    userAgent = WebSettings.getDefaultUserAgent(appContext);
                    // Only the locally read value is written back to the cache.
                    if (persist) {
                        preferences.edit().putString("user_agent", userAgent).apply();
                        MediaLog.info("Persisting user agent.");
                    }
                }

                return userAgent;
            }
            case 1: {
                MediaLoader loader = MediaRegistry.loader;
                // The ads database path is built from the first operand's Context; the WebSettings
                // in second is configured in place.
                String databasePath = ((Context) this.first).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings webSettings = (WebSettings) this.second;
                webSettings.setDatabasePath(databasePath);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                // The flag is unboxed straight into the if, so the settings map must hold a
                // non-null Boolean under F7.y0.
                Boolean fixedTextZoom = (Boolean) AdsRuntime.settings.values.get(F7.y0);
                if (fixedTextZoom) {
                    // A fixed text zoom of 100 percent keeps the page from following the system
                    // font scale.
                    webSettings.setTextZoom(100);
                }

                // Content-provider URLs are blocked in this WebView; the branch always returns
                // Boolean.TRUE once configuration finishes.
                webSettings.setAllowContentAccess(false);
                return Boolean.TRUE;
            }
            case 2:
                return ((ViewSignalsProvider) this.first).getClickSignals((String) this.second);
            case 3: {
                ClickSignalsImpl impl = (ClickSignalsImpl) this.first;
                Context context = impl.context;
                yd request = (yd) this.second;
                String query = request.s;
                AdRequestInfo requestInfo = request.v;
                // Unpacks the query and the other request fields from the yd operand and builds
                // the signals with the impl's own context.
                return impl.buildSignals(context, query, request.t, request.u, requestInfo);
            }
            case 4: {
                LottieAnimationView view = (LottieAnimationView) this.second;
                // The view's cacheComposition flag has no getter; it is on unless the app turns it off.
                boolean cacheByName = true;
                String assetName = (String) this.first;
                Context context = view.getContext();
                LottieTask animationTask;
                if (cacheByName) {
                    animationTask = LottieCompositionFactory.fromAsset(context, assetName, "asset_" + assetName);
                } else {
                    animationTask = LottieCompositionFactory.fromAsset(context, assetName, null);
                }

                // With cacheByName true the composition is cached under "asset_" plus the asset
                // name, so a second load of "intro.json" reuses key "asset_intro.json".
                return animationTask;
            }
            case 5:
                // Parses a composition from the JSON stream, with second as the cache key; the
                // ByteArrayInputStream constructor sets that key to null.
                return LottieCompositionFactory.fromJsonInputStream((InputStream) this.first, (String) this.second);
            case 6: {
                // Waits for the pending future first, so its ExecutionException propagates out of
                // call() before any bytes are written.
                Future pending = ((J2_2) this.first).k;
                if (pending != null) {
                    pending.get();
                }

                mB source = ((J2_2) this.first).j;
                if (source != null) {
                    try {
                        U1 target = (U1) this.second;
                        // Holding the target's monitor keeps other writers that lock the same U1
                        // from interleaving with this write.
                        synchronized (target) {
                            LB sink = (U1) this.second;
                            byte[] bytes = source.e();
                            EB encoding = EB.b;
                            // The full byte array is passed with its own length, so nothing is
                            // truncated.
                            sink.b(bytes, bytes.length, encoding);
                        }
                    } catch (XB | NullPointerException ignored) {
                        // Failures here are ignored on purpose.
                    }
                }

                // Returns null whether or not the write happened or an XB or NullPointerException
                // was swallowed.
                return null;
            }
            case 7: {
                up owner = (up) this.second;
                WeakHashMap cache = (WeakHashMap) owner.t;
                Context context = (Context) this.first;
                // The WeakHashMap is keyed by Context, so an entry goes away once its Context is
                // no longer strongly reachable.
                sc cached = (sc) cache.get(context);
                rc note;
                // Reuses the previous rc while cached.a plus the value from S7.a.r() is not yet
                // before now; with a at 1000 and a window of 60000, a call at 50000 reuses it and
                // a call at 70000 builds a fresh one. Either way a new sc replaces the map entry.
                if (cached != null && (Long) S7.a.r() + cached.a >= System.currentTimeMillis()) {
                    rc previous = cached.b;
                    qc builder = new qc(context, previous);
                    note = builder.a();
                } else {
                    note = (new qc(context)).a();
                }

                ((WeakHashMap) owner.t).put(context, new sc(note));
                return note;
            }
            case 8: {
                ld notifier = (ld) this.second;
                // Asks ld for "getAppInstanceId" with the Context and casts the reply to String; a
                // non-String reply throws ClassCastException.
                return (String) notifier.m((Context) this.first, "getAppInstanceId");
            }
            case 9: {
                w1_2 factory = (w1_2) this.first;
                xx extrasFuture = (xx) this.second;
                // Blocks until the extras future completes, then again on the token future from
                // factory.g.
                Bundle extras = (Bundle) extrasFuture.get();
                String token = (String) ((xx) ((wD) factory.g).c()).get();
                // The && short-circuits, so isEnabled() on the MosaicHolder runs only when the
                // F7.W5 flag is true.
                boolean enabled = (Boolean) AdsRuntime.settings.values.get(F7.W5) && ((MosaicHolder) factory.j).isEnabled();
                boolean available = ((ms) factory.k).b();
                // Copies the factory's fields into a new oc together with the token and the two
                // flags; the two nulls fill arguments that are not set here.
                return new oc(extras, (Rd) factory.b, (ApplicationInfo) factory.c, (String) factory.d, (List) factory.e, (PackageInfo) factory.f, token, (String) factory.h, null, null, enabled, available);
            }
            case 10: {
                vm loader = (vm) this.first;
                // Marks the loader's e with TRUE, then flags the view and registers the view's
                // listener with the loader's p.
                loader.e.c(Boolean.TRUE);
                jt view = (jt) this.second;
                view.h0(true);
                lt listener = view.l();
                loader.p.b(listener);
                return null;
            }
            case 11: {
                f5_2 source = (f5_2) this.first;
                oc note = (oc) this.second;
                Zm request = (Xm) source.u;
                Object lock = request.t;
                Wd future;
                // The check of request.u and the setup run under request.t, so concurrent callers
                // start the request only once.
                synchronized (lock) {
                    // Later callers skip setup and share the same future, so the note from the
                    // first caller is the one stored in request.w.
                    if (request.u) {
                        future = request.s;
                    } else {
                        request.u = true;
                        request.w = note;
                        request.x.n();
                        // The rm listener is attached on executor Vd.f before the future is handed
                        // out.
                        request.s.a(new rm(request, 1), Vd.f);
                        future = request.s;
                    }
                }

                // The wait limit in seconds comes from F7.s4; with 10 stored, the get below gives
                // up after 10 seconds and throws TimeoutException.
                long timeout = ((Integer) AdsRuntime.settings.values.get(F7.s4)).intValue();
                return (InputStream) future.s.get(timeout, TimeUnit.SECONDS);
            }
            case 12:
                return ((y2_2) this.second).b.d((Context) this.first);
            case 13: {
                JSONArray array = new JSONArray();
                // Futures are awaited one by one in list order, so a slow early future delays the
                // rest.
                Iterator iterator = ((List) this.first).iterator();

                while (iterator.hasNext()) {
                    Future future = (xx) iterator.next();
                    // get() is called twice, but a completed Future returns the same value, so
                    // only non-null JSON objects are added.
                    if ((JSONObject) future.get() != null) {
                        array.put(future.get());
                    }
                }

                // No non-null results yields null instead of a note with an empty array; otherwise
                // the array's text becomes the nq payload with 3 and the Bundle in second.
                if (array.length() != 0) {
                    String json = array.toString();
                    Object extras = this.second;
                    nq note = new nq(json, 3, (Bundle) extras);
                    return note;
                }

                return null;
            }
            case 14: {
                Iterator iterator = ((List) this.first).iterator();

                // Walks the futures in order, applying each non-null Qq result to second, and
                // returns second itself once the list is exhausted.
                while (true) {
                    if (!iterator.hasNext()) {
                        return this.second;
                    }

                    Object value = ((xx) iterator.next()).get();
                    Qq listener = (Qq) value;
                    if (listener != null) {
                        Object target = this.second;
                        listener.d(target);
                    }
                }
            }
            case 15: {
                // Priority 10 is the standard Android background thread priority, so rendering
                // does not compete with the UI thread.
                android.os.Process.setThreadPriority(10);
                Object[] args = (Object[]) this.first;
                // Only second is read; the TaskOwner constructor leaves first null, which the
                // Object[] and Void[] casts accept.
                ProcessTask processTask = (ProcessTask) ((TaskOwner) this.second);
                Void[] params = (Void[]) args;
                EffectFragment task = processTask.owner;
                // Nothing is drawn and null is returned when the fragment has no source bitmap.
                if (task.hasSource()) {
                    // The first run makes a mutable ARGB_8888 copy of the source; later runs
                    // redraw the source into the existing preview bitmap.
                    if (task.previewBitmap == null) {
                        task.previewBitmap = task.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    } else {
                        Bitmap bitmap = task.previewBitmap;
                        Canvas bitmapCanvas = new Canvas(bitmap);
                        bitmapCanvas.drawBitmap(task.sourceBitmap, 0.0F, 0.0F, new Paint());
                    }

                    Bitmap preview = task.previewBitmap;
                    Canvas previewCanvas = new Canvas(preview);
                    previewCanvas.drawBitmap(task.sourceBitmap, 0.0F, 0.0F, new Paint());
                    // A positive strength replaces previewBitmap with a blurred copy of the
                    // source, so every later step draws on that new bitmap.
                    if (task.effectState.strength > 0) {
                        Bitmap source = task.sourceBitmap;
                        task.previewBitmap = BlurHelper.blur(source.copy(source.getConfig(), true), task.effectState.strength);
                    }

                    if (task.hasSource()) {
                        // target is taken after the blur step, so filters, texture and overlay all
                        // land on the current preview bitmap.
                        Bitmap target = task.previewBitmap;
                        int filterIndex = task.effectState.filterIndex;
                        // Indexes above 22 skip the colour filter; index 0 maps to -1 and also
                        // applies none.
                        if (filterIndex <= 22) {
                            // Filter index n selects paint n minus 1: index 1 gives 0 and the
                            // sepia paint, index 22 gives 21 and the double-blue paint. A negative
                            // index matches no branch.
                            int filter = (filterIndex >= 23 ? 0 : filterIndex) - 1;
                            if (filter != -1) {
                                Canvas canvas;
                                Paint paint;
                                if (filter == 0) {
                                    canvas = new Canvas(target);
                                    paint = task.sepiaPaint;
                                    // Each branch draws the bitmap onto itself through a paint
                                    // prepared by the fragment, so the paint's filter is applied
                                    // in place.
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 1) {
                                    canvas = new Canvas(target);
                                    paint = task.basePaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 2) {
                                    canvas = new Canvas(target);
                                    paint = task.mutedPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 3) {
                                    canvas = new Canvas(target);
                                    paint = task.fadePaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 4) {
                                    canvas = new Canvas(target);
                                    paint = task.warmthPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 5) {
                                    canvas = new Canvas(target);
                                    paint = task.contrastTintPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 6) {
                                    canvas = new Canvas(target);
                                    paint = task.shiftPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 7) {
                                    canvas = new Canvas(target);
                                    paint = task.greenPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 8) {
                                    canvas = new Canvas(target);
                                    paint = task.bluePaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 9) {
                                    canvas = new Canvas(target);
                                    paint = task.channelSwapPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 10) {
                                    canvas = new Canvas(target);
                                    paint = task.tintPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 11) {
                                    canvas = new Canvas(target);
                                    paint = task.invertPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 12) {
                                    canvas = new Canvas(target);
                                    paint = task.grayscalePaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 13) {
                                    canvas = new Canvas(target);
                                    paint = task.swapChannelsPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 14) {
                                    canvas = new Canvas(target);
                                    paint = task.solarizePaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 15) {
                                    canvas = new Canvas(target);
                                    paint = task.softPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 16) {
                                    canvas = new Canvas(target);
                                    paint = task.coldPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 17) {
                                    canvas = new Canvas(target);
                                    paint = task.contrastPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 18) {
                                    canvas = new Canvas(target);
                                    paint = task.warmPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 19) {
                                    canvas = new Canvas(target);
                                    paint = task.boostPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 20) {
                                    canvas = new Canvas(target);
                                    paint = task.highContrastPaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                } else if (filter == 21) {
                                    canvas = new Canvas(target);
                                    paint = task.doubleBluePaint;
                                    canvas.drawBitmap(target, 0.0F, 0.0F, paint);
                                }
                            }
                        }

                        int tintMode = task.effectState.tintMode;
                        Bitmap texture;
                        if (task.hasSource()) {
                            BitmapFactory.Options textureOptions = new BitmapFactory.Options();
                            textureOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            // Devices whose memory limit is above 1.024E7 decode at full size;
                            // others use inSampleSize 2, which halves width and height.
                            if (EffectType.memoryLimit() > 1.024E7) {
                                textureOptions.inSampleSize = 1;
                            } else {
                                textureOptions.inSampleSize = 2;
                            }

                            // Only tint modes 1 to 9 load a texture from blurRes; 0 and any other
                            // value leave texture null.
                            if (tintMode > 0 && tintMode < 10) {
                                texture = BitmapFactory.decodeResource(task.context(), EffectType.blurRes[tintMode], textureOptions);
                                // Forces ARGB_8888 for drawing, recycling the decoded bitmap only
                                // when copy returned a different object.
                                if (texture.getConfig() != Bitmap.Config.ARGB_8888) {
                                    Bitmap converted = texture.copy(Bitmap.Config.ARGB_8888, false);
                                    if (converted != texture) {
                                        texture.recycle();
                                    }

                                    texture = converted;
                                }

                                int width = texture.getWidth();
                                int height = texture.getHeight();
                                int currentMode = task.currentMode;
                                // The two modes are compared only against each other; equal modes
                                // never rotate the texture.
                                int lastMode = task.lastMode;
                                // Rotate the texture when its orientation does not match the image.
                                if (currentMode > lastMode && height < width || currentMode < lastMode && height > width) {
                                    Matrix rotation = new Matrix();
                                    rotation.postRotate(90.0F);
                                    Bitmap rotated = Bitmap.createBitmap(texture, 0, 0, texture.getWidth(), texture.getHeight(), rotation, true);
                                    if (rotated != texture) {
                                        // The old texture is recycled only if createBitmap
                                        // returned a new bitmap, since it may return the same one.
                                        texture.recycle();
                                    }

                                    texture = rotated;
                                }
                            } else {
                                texture = null;
                            }
                        } else {
                            texture = null;
                        }

                        // The isRecycled check keeps a recycled texture from being drawn.
                        if (texture != null && !texture.isRecycled()) {
                            int blend;
                            // Tint mode 2 draws the texture with no transfer mode; every other
                            // mode uses SCREEN.
                            if (task.effectState.tintMode == 2) {
                                blend = 2;
                            } else {
                                blend = 1;
                            }

                            // Flag 1 turns on anti-aliasing, and filtering smooths the scaled
                            // texture.
                            Paint texturePaint = new Paint(1);
                            texturePaint.setFilterBitmap(true);
                            PorterDuff.Mode screen = PorterDuff.Mode.SCREEN;
                            PorterDuff.Mode textureMode = screen;
                            if (blend == 0) {
                                textureMode = PorterDuff.Mode.OVERLAY;
                            }

                            PorterDuffXfermode xfermode = new PorterDuffXfermode(textureMode);
                            if (blend == 2) {
                                xfermode = null;
                            }

                            texturePaint.setXfermode(xfermode);
                            Matrix textureMatrix = new Matrix();
                            // Scales the texture to fill the target exactly; a 1080-pixel target
                            // over a 540-pixel texture gives scaleX 2.0, and the two axes may
                            // scale unequally.
                            float scaleX = (float) target.getWidth() / texture.getWidth();
                            float scaleY = (float) target.getHeight() / texture.getHeight();
                            textureMatrix.reset();
                            Canvas textureCanvas = new Canvas(target);
                            textureMatrix.postScale(scaleX, scaleY);
                            textureCanvas.drawBitmap(texture, textureMatrix, texturePaint);
                        }

                        int overlayIndex = task.effectState.overlayIndex;
                        // Overlay index 0 means no overlay.
                        if (overlayIndex != 0 && task.hasSource()) {
                            Paint overlayPaint = new Paint(1);
                            PorterDuff.Mode overlayMode = PorterDuff.Mode.SCREEN;
                            // blendModes maps the overlay to its mode: 1 is MULTIPLY, 2 is
                            // OVERLAY, anything else stays SCREEN.
                            switch (EffectType.blendModes[overlayIndex]) {
                                case 1:
                                    overlayMode = PorterDuff.Mode.MULTIPLY;
                                    break;
                                case 2:
                                    overlayMode = PorterDuff.Mode.OVERLAY;
                            }

                            overlayPaint.setXfermode(new PorterDuffXfermode(overlayMode));
                            Matrix overlayMatrix = new Matrix();
                            BitmapFactory.Options overlayOptions = new BitmapFactory.Options();
                            if (EffectType.memoryLimit() > 1.024E7) {
                                overlayOptions.inSampleSize = 1;
                            } else {
                                overlayOptions.inSampleSize = 2;
                            }

                            // Uses the same memory rule for sample size as the texture, then
                            // stretches the overlay over the whole target.
                            Bitmap overlay = BitmapFactory.decodeResource(task.context(), EffectType.overlayRes[overlayIndex], overlayOptions);
                            float scaleX = (float) target.getWidth() / overlay.getWidth();
                            float scaleY = (float) target.getHeight() / overlay.getHeight();
                            overlayMatrix.reset();
                            Canvas overlayCanvas = new Canvas(target);
                            overlayMatrix.postScale(scaleX, scaleY);
                            overlayCanvas.drawBitmap(overlay, overlayMatrix, overlayPaint);
                            // The decoded overlay is freed once drawn; the check keeps the target
                            // itself from being recycled.
                            if (target != overlay) {
                                overlay.recycle();
                            }
                        }

                        Canvas finalCanvas = new Canvas(target);
                        if (task.effectState.filterIndex < 22) {
                            // Filter indexes below 22 get a last self-draw with a default paint;
                            // 22 and above skip it.
                            finalCanvas.drawBitmap(target, 0.0F, 0.0F, new Paint());
                        }
                    } else {
                        // The second source check cancels the owning AsyncTask with interrupt
                        // allowed when the source is gone by then.
                        processTask.asyncTask.cancel(true);
                    }
                }

                return null;
            }
            case 16: {
                ClientSession session = (ClientSession) this.second;
                // The connection is prepared before its store is read, and checkInitialized guards
                // against an uninitialized store.
                session.connection.prepare();
                MeasurementStore store = session.connection.store;
                LogUtils.checkInitialized(store);
                return store.getInstanceId((String) this.first);
            }
            case 17: {
                AnalyticsRequest request = (AnalyticsRequest) this.first;
                String appId = request.appId;
                // An empty app id fails here before any consent is read.
                MainThreadChecks.checkNotEmpty(appId);
                LogUtils service = (LogUtils) this.second;
                ConsentSettings consent = service.consentFor(appId);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                // The id is returned only if both the stored consent for the app and the consent
                // bundle carried by the request allow analytics storage.
                if (consent.isAllowed(analyticsStorage) && ConsentSettings.fromBundle(request.consent).isAllowed(analyticsStorage)) {
                    return service.getOrCreate(request).getId();
                } else {
                    // Denied consent logs a warning and returns null instead of creating an
                    // instance id.
                    service.logger().warnings.log("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
            }
            case 18: {
                Boolean send = (Boolean) this.first;
                boolean sendReports = send;
                CrashTask crashTask = (CrashTask) this.second;
                Task nextTask;
                // A false flag deletes every cached report and finishes with an already-completed
                // null task; true sends them by chaining onto the pending task.
                if (!sendReports) {
                    // Log level 2 is VERBOSE and 3 below is DEBUG, so each message appears only
                    // when that tag is loggable at that level.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", (Throwable) null);
                    }

                    CrashController controller = (CrashController) crashTask.controller;
                    CrashFileFilter crashFilter = CrashController.crashFilter;
                    // Only files accepted by the crash filter in the controller's directory are
                    // deleted; safeList is applied to the listFiles result.
                    for (File file : (List<File>) BillingManager.safeList(((File) controller.files.directory).listFiles(crashFilter))) {
                        file.delete();
                    }

                    controller = (CrashController) crashTask.controller;
                    BillingManager storage = ((FileStore) controller.reportStore.persistence).storage;
                    // Empties the regular, priority and native report directories of the
                    // persistence storage in turn.
                    FileStore.deleteAll(BillingManager.safeList(((File) storage.reportsDir).listFiles()));
                    FileStore.deleteAll(BillingManager.safeList(((File) storage.priorityReportsDir).listFiles()));
                    FileStore.deleteAll(BillingManager.safeList(((File) storage.nativeReportsDir).listFiles()));
                    // Signals through reportsHandled after the files are removed.
                    controller.reportsHandled.sendNow(null);
                    nextTask = Tasks.forResult(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", (Throwable) null);
                    }

                    boolean token = send;
                    DataCollectionHelper dataCollection = ((CrashController) crashTask.controller).dataCollection;
                    if (!token) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }

                    ((TaskCompletionSource) dataCollection.permissionSource).trySetResult(null);
                    Executor executor = (Executor) ((CrashController) crashTask.controller).worker.executor;
                    // The continuation is a TaskHolder of kind 29 that wraps this callable and
                    // runs on the controller's worker executor.
                    TaskHolder continuation = new TaskHolder(29, this, executor, false);
                    // The returned task completes only after the pending task and the continuation
                    // have run.
                    nextTask = ((Task) crashTask.pending).continueOn(executor, continuation);
                }

                return nextTask;
            }
            case 19:
                // Hands the session id in first to the controller's session processing and returns
                // null.
                CrashController.processSession((CrashController) this.second, (String) this.first);
                return null;
            // Every kind not listed above, including negative ones, dispatches the backup task
            // through CrashDispatch and returns its result.
            default: {
                BackupTask backupTask = (BackupTask) this.first;
                return CrashDispatch.dispatch((CrashDispatch) this.second, backupTask);
            }
        }
    }

    /**
     * General constructor; operands are given as first, kind, second.
     */
    public TaskCallable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 15 for effect rendering; first is left null.
     */
    public TaskCallable(TaskOwner owner) {
        this.kind = 15;
        this.second = owner;
    }

    /**
     * Fixes kind to 5 so call() parses the stream as Lottie JSON with a null cache key.
     */
    public TaskCallable(ByteArrayInputStream stream) {
        this.kind = 5;
        this.first = stream;
        this.second = null;
    }

    /**
     * Takes second before first, the reverse of the general constructor; the boolean is not
     * stored.
     */
    public TaskCallable(int kind, Object second, Object first, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
