/*
 * Implements five callback interfaces and forwards each call to a delegate field of that interface
 * type, doing nothing when that field is null. u receives six methods (K1, T, X, a, c, t), s
 * receives L, t receives x, and v receives e1. h does not call a VideoListener method at all.
 * Every method is synchronized on this instance, so forwarded calls never run at the same time.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import app.ads.FullScreenCallback;

import callbacks.AdListener;
import callbacks.VideoListener;

public final class ll implements FullScreenCallback, p9, AdListener, q9, VideoListener {


    /**
     * Public, settable delegates; each stays null until it is assigned, and while it is null its
     * forwarded calls are no-ops.
     */
    public FullScreenCallback s;
    public p9 t;
    public AdListener u;
    public q9 v;
    public VideoListener w;

    @Override
    public final synchronized void K1() {
        // The field is read once into a local, so the null check and the call use the same
        // delegate even if the field is reassigned.
        AdListener listener = this.u;
        if (listener != null) {
            listener.K1();
        }
    }

    @Override
    public final synchronized void L() {
        FullScreenCallback callback = this.s;
        if (callback != null) {
            callback.L();
        }
    }

    @Override
    public final synchronized void T() {
        AdListener listener = this.u;
        if (listener != null) {
            listener.T();
        }
    }

    @Override
    public final synchronized void X() {
        AdListener listener = this.u;
        if (listener != null) {
            listener.X();
        }
    }

    @Override
    public final synchronized void a() {
        AdListener listener = this.u;
        if (listener != null) {
            listener.a();
        }
    }

    @Override
    public final synchronized void c() {
        AdListener listener = this.u;
        if (listener != null) {
            listener.c();
        }
    }

    @Override
    public final synchronized void e1(String first, String second) {
        q9 listener = this.v;
        if (listener != null) {
            listener.e1(first, second);
        }
    }

    /**
     * Requires w to be an ml and calls c() on its s field; any other VideoListener implementation
     * fails the cast.
     */
    @Override
    public final synchronized void h() {
        VideoListener listener = this.w;
        if (listener != null) {
            ((ml) listener).s.c();
        }
    }

    @Override
    public final synchronized void t(int code) {
        AdListener listener = this.u;
        if (listener != null) {
            listener.t(code);
        }
    }

    @Override
    public final synchronized void x(Bundle bundle, String text) {
        p9 listener = this.t;
        if (listener != null) {
            listener.x(bundle, text);
        }
    }
}
