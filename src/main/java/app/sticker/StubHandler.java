/*
 * Bundles many unrelated callback, factory and provider roles into one object whose behaviour in a
 * few methods depends on the kind number fixed at construction. The methods get, createContainer,
 * onActionUp and onActionMove switch on kind. The rest ignore it and either do fixed work, do
 * nothing, or throw. The media-DRM, parser and signature methods throw instead of doing work.
 * fetchAppSetId relies on sneakyThrow to pass checked failures through an interface method that
 * does not declare them.
 */
package app.sticker;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import app.media.ExtractorSource;
import app.media.MediaDrmRequest;
import app.media.Extractor;

import app.source.EventListener;
import app.source.MediaSource;
import app.source.SourceCallback;

import sticker.ImageSticker;
import stickers.IconSticker;
import stickers.OperationListener;
import sticker.Sticker;
import sticker.StickerView;

import app.resource.ResourceHolder;
import app.init.Initializer;
import app.cleanup.Cleaner;
import events.Sink;
import app.session.SessionCallback;
import app.analytics.AnalyticsSink;
import app.loader.ModuleLoader;
import app.loader.VersionProvider;
import app.loader.LoaderUtils;
import app.logging.Logger2;
import app.scheduling.Scheduler;
import app.config.ConfigDefaults;
import app.config.ConfigHolder;
import app.defaults.DefaultHolder;
import app.callbacks.AppSetCallback;
import app.moduleinfo.LoaderResult;
import app.parser.Parser;
import app.api.ApiClient;
import app.appset.ServiceBinder;
import app.appset.AppSetServiceProxy;
import app.appset.ServiceDescriptor;
import app.appset.ServiceConfig;
import tasks.TaskCompletionSource;
import app.components.ComponentDescriptor;
import app.parcel.ParcelWriter;
import app.events.EventHandler;
import app.codec.HttpResponse;
import app.state.StateViewModel;
import app.vault.TaskHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.play_billing.P0_2;
import com.google.firebase.components.ComponentRegistrar;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaDrmException;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.util.Log;
import android.view.MotionEvent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class StubHandler implements ResourceHolder, Initializer, Cleaner, ExtractorSource, SourceCallback, Sink, MediaCodecAdapter.Factory, SessionCallback, AnalyticsSink, ViewModelProvider.Factory, ModuleLoader, VersionProvider, Logger2, Scheduler {
    /**
     * Selects branches in the switches below: 2 for get, 11 for the touch handlers, and 21 or 22
     * for createContainer. Any other value takes the default branch.
     */
    public final int kind;

    public StubHandler(Context context) {
        // Both typed constructors fix kind to values (6 and 28) that none of the switches test, so
        // those instances take every default branch.
        this.kind = 6;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }

    public StubHandler(ServiceConfig serviceConfig) {
        this.kind = 28;
    }

    private final void onStickerTouchCancel(StickerView stickerView, MotionEvent motionEvent) {
    }

    private final void onStickerTouchEnd(StickerView stickerView, MotionEvent motionEvent) {
    }

    private final void onStickerTouchStart(StickerView stickerView, MotionEvent motionEvent) {
    }

    /**
     * A malformed URL fails with MalformedURLException, which is an IOException, as does a failed
     * connect. The live connection is handed to HttpResponse without being read or closed here.
     */
    public static HttpResponse openGetConnection(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new HttpResponse(httpURLConnection);
    }

    @Override
    public MediaSource createSource(int first, int second) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent motionEvent) {
        int kind = this.kind;
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent motionEvent) {
        // With kind 11 the sticker being handled is pushed onto the view's history. Any other kind
        // only reads the operation listener and current sticker when a listener is set, and
        // changes no state here.
        switch (this.kind) {
            case 11:
                stickerView.stickerHistory.push(stickerView.handlingSticker);
                return;
            default:
                if (stickerView.getOnStickerOperationListener() != null) {
                    OperationListener listener = stickerView.getOnStickerOperationListener();
                    stickerView.getCurrentSticker();
                    listener.getClass();
                }
                return;
        }
    }

    /**
     * Returns one entry per registrar component, in the same order, so the output list has the
     * input's size.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentDescriptor component : componentRegistrar.getComponents()) {
            String str = component.name;
            if (str != null) {
                // A descriptor with a name is rebuilt with a ConfigHolder built from that name and
                // the original descriptor in place of its previous config slot. Its other fields
                // are copied across in the constructor's argument order.
                ConfigHolder configHolder = new ConfigHolder(str, 9, component);
                int type = component.type;
                Set exports = component.exports;
                Set interfaces = component.interfaces;
                Set dependencies = component.dependencies;
                int instantiation = component.instantiation;
                component = new ComponentDescriptor(str, interfaces, dependencies, instantiation, type, configHolder, exports);
            }
            // Descriptors with a null name are added unchanged.
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public void reset() {
    }

    @Override
    public void fetchAppSetId(ApiClient apiClient, TaskCompletionSource taskCompletionSource) {
        try {
            // Throws ClassCastException unless the client is a ServiceBinder whose connect result
            // is an AppSetServiceProxy. The catch below rethrows it.
            AppSetServiceProxy serviceProxy = (AppSetServiceProxy) ((ServiceBinder) apiClient).connect();
            AppSetCallback callback = new AppSetCallback(taskCompletionSource);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int version = ServiceDescriptor.version;
            // Standard Parcelable marshalling writes 1 as a non-null marker before the request
            // object's body.
            data.writeInt(1);
            // Empty request object followed by the callback binder
            ParcelWriter.finishHeader(data, ParcelWriter.beginHeader(data, 20293));
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 makes a blocking call. readException then
                // rethrows any exception the remote side wrote into the reply.
                serviceProxy.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            // Any failure, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Any argument that is not a P0_2 fails with ClassCastException.
        return ((P0_2) obj).b();
    }

    @Override
    public ViewModel create(Class cls) {
        // The requested class is ignored, so every call yields a new StateViewModel.
        return new StateViewModel();
    }

    @Override
    public byte[] decrypt(byte[] first, byte[] second) {
        throw new IllegalStateException();
    }

    @Override
    public void setListener(EventListener eventListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public LoaderResult computeModuleInfo(Context context, String str, ModuleLoader moduleLoader) {
        LoaderResult loaderResult = new LoaderResult();
        loaderResult.localVersion = moduleLoader.getLocalVersion(context, str);
        // The remote query passes true only when no local version exists (local version 0).
        loaderResult.remoteVersion = loaderResult.localVersion != 0 ? moduleLoader.getRemoteVersion(context, str, false) : moduleLoader.getRemoteVersion(context, str, true);
        int i = loaderResult.localVersion;
        // For example, local 0 and remote 0 give 0; local 5 and remote 5 give -1, since ties
        // favour local; local 3 and remote 5 give 1; local 0 and remote 2 give 1.
        if (i == 0 && loaderResult.remoteVersion == 0) {
            loaderResult.selection = 0;
        } else {
            loaderResult.selection = i >= loaderResult.remoteVersion ? -1 : 1;
        }
        return loaderResult;
    }

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration billingManager) throws IOException {
        // On API 31 and above the asynchronous path is taken and logged; below that a synchronous
        // adapter is built.
        int i = Util.SDK_INT;
        if (i >= 31) {
            int trackType = MimeTypes.getTrackType(((Format) billingManager.format).sampleMimeType);
            String str = "none";
            // The track type is turned into a log label: -2 gives "none", 0 gives "default", 1 to
            // 6 give named types, and 10000 or more gives for example "custom (10001)". Anything
            // else gives "?".
            if (trackType != -2) {
                if (trackType != 0) {
                    if (trackType == 1) {
                        str = "audio";
                    } else if (trackType == 2) {
                        str = "video";
                    } else if (trackType == 3) {
                        str = "text";
                    } else if (trackType == 4) {
                        str = "image";
                    } else if (trackType == 5) {
                        str = "metadata";
                    } else if (trackType == 6) {
                        str = "camera motion";
                    } else if (trackType >= 10000) {
                        StringBuilder sb = new StringBuilder(20);
                        sb.append("custom (");
                        sb.append(trackType);
                        sb.append(")");
                        str = sb.toString();
                    } else {
                        str = "?";
                    }
                } else {
                    str = "default";
                }
            }
            String valueOf = String.valueOf(str);
            Log.i("DefaultMediaCodecAdapterFactory", valueOf.length() != 0 ? "Creating an asynchronous MediaCodec adapter for track type ".concat(valueOf) : new String("Creating an asynchronous MediaCodec adapter for track type "));
            // The numeric track type, not the label, goes to TaskHolder.
            return new TaskHolder(trackType).createAdapter(billingManager);
        }
        // The same configuration object is passed straight through on older platforms.
        return new SynchronousMediaCodecAdapter.Factory().createAdapter(billingManager);
    }

    @Override
    public Extractor createDecoder() {
        throw new IllegalStateException();
    }

    @Override
    public void restoreSession(byte[] data) {
        throw new IllegalStateException();
    }

    @Override
    public int getLocalVersion(Context context, String str) {
        return LoaderUtils.getLocalVersion(context, str);
    }

    @Override
    public Object get() {
        // Kind 2 returns the shared ConfigDefaults.defaults object on every call. Other kinds get
        // a new DefaultHolder(1) each time.
        switch (this.kind) {
            case 2:
                return ConfigDefaults.defaults;
            default:
                return new DefaultHolder(1);
        }
    }

    @Override
    public Parser createParser(byte[] data) {
        throw new IllegalStateException();
    }

    @Override
    public MediaDrmRequest createKeyRequest(byte[] data, List list, int type, HashMap map) {
        throw new IllegalStateException();
    }

    @Override
    public int getRemoteVersion(Context context, String str, boolean preferLocal) {
        return LoaderUtils.getRemoteVersion(context, str, preferLocal);
    }

    @Override
    public boolean verifySignature(String str, byte[] data) {
        throw new IllegalStateException();
    }

    @Override
    public Object createContainer() {
        // Each call returns a new empty container: a TreeMap for kind 21, a TreeSet for 22, and an
        // ArrayList otherwise.
        switch (this.kind) {
            case 21:
                return new TreeMap();
            case 22:
                return new TreeSet();
            default:
                return new ArrayList();
        }
    }

    @Override
    public byte[] openSession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void release() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setKeyResponse(byte[] first, byte[] second) {
        throw new IllegalStateException();
    }

    @Override
    public Map queryKeyStatus(byte[] data) {
        throw new IllegalStateException();
    }

    @Override
    public void removeKeys(byte[] data) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public int getType() {
        // Always reports type 1, whatever the kind.
        return 1;
    }

    @Override
    public void onEvent(int code, Object payload) {
    }

    @Override
    public void register(EventHandler eventHandler) {
    }

    /**
     * Throws ClassCastException for a non-List argument and NullPointerException for null.
     */
    @Override
    public void clearList(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent motionEvent) {
        // Kind 11 ignores moves. Otherwise the sticker under the finger is scaled, and unless it
        // is an ImageSticker also rotated, about the view's centre.
        switch (this.kind) {
            case 11:
                break;
            default:
                Sticker sticker = stickerView.handlingSticker;
                if (sticker != null) {
                    boolean isImage = sticker instanceof ImageSticker;
                    if (isImage) {
                        int type = ((ImageSticker) sticker).type;
                        // Image stickers of type 10 or 11 are left untouched by move gestures.
                        if (type == 10 || type == 11) {
                            break;
                        }
                    }
                    // An IconSticker uses baseScale as its distance, so its scale factor below is
                    // exactly 1 and it only rotates.
                    float distance = !(sticker instanceof IconSticker) ? StickerView.distance(stickerView.center.x, stickerView.center.y, motionEvent.getX(), motionEvent.getY()) : stickerView.baseScale;
                    float angle = StickerView.angle(stickerView.center.x, stickerView.center.y, motionEvent.getX(), motionEvent.getY());
                    Matrix matrix = stickerView.drawMatrix;
                    // Starting from baseMatrix on every event keeps transforms from compounding
                    // across successive moves.
                    matrix.set(stickerView.baseMatrix);
                    // For example, baseScale 100 with the finger now 150 pixels from the centre
                    // gives a 1.5 times scale.
                    float scale = distance / stickerView.baseScale;
                    PointF pointF = stickerView.center;
                    matrix.postScale(scale, scale, pointF.x, pointF.y);
                    // The rotation is the angle change since the gesture's baseline. For example,
                    // baseAngle 30 and a current angle of 75 rotate by 45 degrees, the unit
                    // postRotate expects.
                    if (!isImage) {
                        float rotation = angle - stickerView.baseAngle;
                        PointF pointF2 = stickerView.center;
                        matrix.postRotate(rotation, pointF2.x, pointF2.y);
                    }
                    // The sticker is given the view's drawMatrix object itself, which this method
                    // resets on the next move.
                    stickerView.handlingSticker.setMatrix(matrix);
                }
                break;
        }
    }

    public StubHandler(int i) {
        // Stores any value unchecked. Values outside 2, 11, 21 and 22 behave like the default
        // branches.
        this.kind = i;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and checked exceptions escape
        // undeclared. The RuntimeException return type never returns a value; it only lets callers
        // write throw so the compiler sees the path end.
        throw (T) thrown;
    }
}
