/*
 * Holds one payload and an integer kind, and acts both as a Callable and as an RxJava Function.
 * apply ignores its input and returns the payload, while call switches on kind to run the matching
 * job on the payload. Every case casts payload without checking, so the kind must match the
 * payload's runtime type or a ClassCastException follows. Kind 4 probes the billing service for
 * its highest supported API levels, stores them as capability flags on the client, sets the
 * connection state and reports a status through the payload. Kind 7 runs readiness checks on a
 * client session and then throws.
 */
package app.task;

import app.media.MediaLoader;
import app.media.MediaRegistry;

import app.animation.AnimationComposition;
import app.animation.RequestBody;
import app.billing.BillingStatus;
import io.reactivex.functions.Function;
import app.player.Player;
import app.replay.ReplayHolder;
import app.signals.ViewSignalsProvider;
import app.text.PathBuilder;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.x2;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.D_2;
import com.google.android.gms.internal.play_billing.G0_2;
import com.google.android.gms.internal.play_billing.T0_2;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.client.ClientRequest;
import app.client.ClientSession;
import app.client.ItemRecord;
import app.client.LogUtils;
import app.client.OrderLog;

public final class BackgroundCall implements Callable, Function {

    /**
     * Selects the branch of call; any value outside 0 to 8 falls to the default case, which treats
     * payload as a ReplayHolder.
     */
    public final int kind;
    public final Object payload;

    /**
     * Stores payload and kind as given; nothing here checks that the kind fits the payload's type.
     */
    public BackgroundCall(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object apply(Object input) {
        // The input is ignored, so as a mapping function this replaces every element with the same
        // stored object.
        return payload;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                ProcessingTask task = (ProcessingTask) payload;
                String adUnitId = task.adConfig.adUnitId;
                Context context = task.context;
                // x2.s is called with the context before the x2 instance is built from the same
                // context and ad unit id, and the result is wrapped in a new y2_2.
                x2.s(context, false);
                x2 adServiceProvider = new x2(context, adUnitId, false);
                return new y2_2(adServiceProvider);

            case 1:
                MediaLoader loader = MediaRegistry.defaultLoader;
                MediaRegistry currentRegistry = ViewerHolder.instance.mediaRegistry;
                // Only the Uri payload determines the result, which comes from
                // MediaRegistry.fromUri.
                return MediaRegistry.fromUri((Uri) payload);

            case 2:
                return ((ViewSignalsProvider) payload).getViewSignals();

            case 3:
                return new RequestBody((AnimationComposition) payload);

            case 4: {
                // Kind 4 works on a state object whose field u is the client that receives the
                // probed levels, flags and connection state.
                com.android.billingclient.api.j_2 billingClientState = (com.android.billingclient.api.j_2) payload;
                Object syncLock = billingClientState.s;
                synchronized (syncLock) {
                }
                Bundle bundle;
                // TextUtils.isEmpty returns true for null, so the else branch runs and bundle
                // stays null, which sends every probe below through the hand-built Parcel request.
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                } else {
                    bundle = null;
                }
                // response starts at the non-zero value 3, so if reading the package name throws,
                // the code below treats the outcome as a failure.
                int response = 3;
                int errorCode;
                String errorDetail;
                // Probe the highest subscription and in-app API versions the billing service supports
                setup: {
                    Throwable failure;
                    // 'break failed' jumps to the exception handling after this block, while
                    // 'break setup' after a full probe skips that handling entirely.
                    failed: {
                        String packageName;
                        int inAppVersion;
                        int subsVersion;
                        try {
                            packageName = billingClientState.u.e_2.getPackageName();
                            // Both probes start at level 22 and count down; the first level that
                            // answers 0 is taken as the highest supported.
                            inAppVersion = 22;
                            response = 3;
                            subsVersion = 22;
                        } catch (Exception e) {
                            failure = e;
                            break failed;
                        }
                        // The loop only lets 'continue' retry the subscription probe one level
                        // lower; any exception breaks out to the failure handling.
                        while (true) {
                            boolean supported = true;
                            try {
                                // Levels below 3 are never probed, and subsVersion is forced to 0
                                // once it drops under 3. Example: if 22 down to 18 answer non-zero
                                // and 17 answers 0, subsVersion stays 17 and subscriptions count
                                // as supported.
                                if (subsVersion >= 3) {
                                    if (bundle == null) {
                                        T0_2 service = (T0_2) billingClientState.u.g;
                                        Parcel request = service.t();
                                        request.writeInt(subsVersion);
                                        request.writeString(packageName);
                                        request.writeString("subs");
                                        // Sends the request as transaction 1, reads the int result
                                        // code, then recycles the reply Parcel.
                                        Parcel reply = service.T(request, 1);
                                        int replyCode = reply.readInt();
                                        reply.recycle();
                                        response = replyCode;
                                    } else {
                                        response = ((T0_2) billingClientState.u.g).b(subsVersion, packageName, "subs", bundle);
                                    }
                                    if (response != 0) {
                                        subsVersion--;
                                        continue;
                                    }
                                    com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                                            "highestLevelSupportedForSubs: " + subsVersion);
                                } else {
                                    subsVersion = 0;
                                }
                                // Field i records subscription support; errorCode 9 is kept for
                                // the reported status when that support is missing, 1 otherwise.
                                billingClientState.u.i = subsVersion >= 3;
                                if (subsVersion < 3) {
                                    com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                                            "In-app billing API does not support subscription on this device.");
                                    errorCode = 9;
                                } else {
                                    errorCode = 1;
                                }
                                // If no in-app level from 22 down to 3 answers 0, client.j keeps
                                // its earlier value and response stays non-zero.
                                for (; inAppVersion >= 3; inAppVersion--) {
                                    if (bundle == null) {
                                        T0_2 service = (T0_2) billingClientState.u.g;
                                        Parcel request = service.t();
                                        request.writeInt(inAppVersion);
                                        request.writeString(packageName);
                                        request.writeString("inapp");
                                        Parcel reply = service.T(request, 1);
                                        int replyCode = reply.readInt();
                                        reply.recycle();
                                        response = replyCode;
                                    } else {
                                        response = ((T0_2) billingClientState.u.g).b(inAppVersion, packageName, "inapp", bundle);
                                    }
                                    if (response == 0) {
                                        billingClientState.u.j = inAppVersion;
                                        com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                                                "mHighestLevelSupportedForInApp: " + inAppVersion);
                                        break;
                                    }
                                }
                                com.android.billingclient.api.b_2 client = billingClientState.u;
                                // Each flag turns on when the in-app level reaches its threshold.
                                // Example: level 17 sets q, p, o, n, m, l and k but leaves r (19)
                                // and s (21) false. supported is always true, so k equals
                                // inAppLevel >= 6.
                                int inAppLevel = client.j;
                                client.s = inAppLevel >= 21;
                                client.r = inAppLevel >= 19;
                                client.q = inAppLevel >= 17;
                                client.p = inAppLevel >= 16;
                                client.o = inAppLevel >= 15;
                                client.n = inAppLevel >= 14;
                                client.m = inAppLevel >= 10;
                                client.l = inAppLevel >= 9;
                                client.k = inAppLevel < 6 ? false : supported;
                                // errorCode 36 replaces the earlier 1 or 9 when in-app level 3 is
                                // not available.
                                if (inAppLevel < 3) {
                                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                            "In-app billing API version 3 is not supported on this device.");
                                    errorCode = 36;
                                }
                                // response holds the last in-app probe result, so state a becomes
                                // 2 only when some in-app level answered 0. Then d.g receives flag
                                // s if d is set. Otherwise a is reset to 0 and g is cleared.
                                if (response == 0) {
                                    billingClientState.u.a = 2;
                                    if (billingClientState.u.d != null) {
                                        billingClientState.u.d.g(billingClientState.u.s);
                                    }
                                } else {
                                    billingClientState.u.a = 0;
                                    billingClientState.u.g = null;
                                }
                                errorDetail = null;
                                break setup;
                            } catch (Exception e) {
                                failure = e;
                                break;
                            }
                        }
                    }
                    // This point is reached only after an exception. The exception type picks the
                    // error code, and 42 covers anything not listed.
                    com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                            "Exception while checking if billing is supported; try to reconnect", failure);
                    // DeadObjectException is tested before RemoteException because it is a
                    // subclass and would otherwise get 100.
                    if (failure instanceof DeadObjectException) {
                        errorCode = 101;
                    } else if (failure instanceof RemoteException) {
                        errorCode = 100;
                    } else if (failure instanceof SecurityException) {
                        errorCode = 102;
                    } else {
                        errorCode = 42;
                    }
                    // Only the generic code 42 carries detail text: the class's simple name, ': '
                    // and the message (empty when null), cut to its first 70 characters.
                    if (errorCode == 42) {
                        String simpleName = failure.getClass().getSimpleName();
                        String message = failure.getMessage();
                        errorDetail = PathBuilder.concat(simpleName, ": ", message == null ? "" : message);
                        if (errorDetail.length() > 70) {
                            errorDetail = errorDetail.substring(0, 70);
                        }
                    } else {
                        errorDetail = null;
                    }
                    // Any failure leaves the client disconnected in the same way as an in-app
                    // probe that found no supported level.
                    billingClientState.u.a = 0;
                    billingClientState.u.g = null;
                }
                com.android.billingclient.api.b_2 billingClient = billingClientState.u;
                BillingStatus status;
                // On success the client's l receives k_2.b(6) and the status is m_2.k. On failure,
                // a log payload carrying the default status code and message, errorCode, any
                // detail text and the tag 6 goes to k.
                if (response == 0) {
                    billingClient.l(com.android.billingclient.api.k_2.b(6));
                    status = com.android.billingclient.api.m_2.k;
                } else {
                    BillingStatus defaultStatus = com.android.billingclient.api.m_2.a;
                    int reason = com.android.billingclient.api.k_2.a;
                    B0_2 logPayload;
                    // If building the log payload throws, the error is logged and null is passed
                    // to k instead, so the status is still delivered below.
                    try {
                        D_2 statusBuilder = G0_2.r();
                        int code = defaultStatus.code;
                        statusBuilder.c();
                        G0_2.n((G0_2) statusBuilder.t, code);
                        String statusMessage = defaultStatus.message;
                        statusBuilder.c();
                        G0_2.o((G0_2) statusBuilder.t, statusMessage);
                        statusBuilder.c();
                        G0_2.q((G0_2) statusBuilder.t, errorCode);
                        if (errorDetail != null) {
                            statusBuilder.c();
                            G0_2.p((G0_2) statusBuilder.t, errorDetail);
                        }
                        D_2 payloadBuilder = B0_2.q();
                        payloadBuilder.c();
                        B0_2.o((B0_2) payloadBuilder.t, (G0_2) statusBuilder.a());
                        payloadBuilder.c();
                        B0_2.p((B0_2) payloadBuilder.t, 6);
                        logPayload = (B0_2) payloadBuilder.a();
                    } catch (Exception e) {
                        com.google.android.gms.internal.play_billing.o_2.f("BillingLogger",
                                "Unable to create logging payload", e);
                        logPayload = null;
                    }
                    billingClient.k(logPayload);
                    status = com.android.billingclient.api.m_2.a;
                }
                // On both the success and the failure path, the chosen status is handed to the
                // state object's a before the call returns null.
                billingClientState.a(status);
                return null;
            }

            case 5:
                // The player's monitor is held for the whole check, so trim, the rebuild test, the
                // rebuild and the opCount reset form one step against other code locking the same
                // player. Nothing runs while writer is null.
                Player player = (Player) payload;
                Object syncLock2 = player;
                synchronized (syncLock2) {
                    Player p = (Player) payload;
                    if (p.writer != null) {
                        p.trim();
                        Player p2 = (Player) payload;
                        if (p2.needsRebuild()) {
                            ((Player) payload).rebuild();
                            ((Player) payload).opCount = 0;
                        }
                    }
                }
                return null;

            case 6:
                ItemRecord record = (ItemRecord) payload;
                // Wraps the record's data in a new I1_2.
                return new I1_2(record.data);

            case 7:
                ClientSession session = (ClientSession) payload;
                // Runs ensureReady, then the order log's initialisation check, then its state
                // check. Even when all of them pass, the case throws IllegalStateException, so
                // kind 7 never returns a value.
                session.service.ensureReady();
                OrderLog orderLog = session.service.orderLog;
                LogUtils.verifyInitialized(orderLog);
                orderLog.checkState();
                throw new IllegalStateException("Unexpected call on client side");
                
            case 8:
                // Kind 8 returns the payload unchanged, just as apply does.
                return payload;

            default:
                // Any other kind delegates to the ReplayHolder's replay().
                return ((ReplayHolder) payload).replay();
        }
    }

    /**
     * Always builds a kind 7 call whose payload is the session.
     */
    public BackgroundCall(ClientSession session, ClientRequest request, String name) {
        this.kind = 7;
        this.payload = session;
    }
}
