/*
 * Holds seventeen HD fields, a through q. Each call to c() calls c() on every field in that order,
 * casts each result to the type of the matching Gl constructor parameter, and returns a new Gl
 * built from them. Nothing is cached, so every call re-invokes all seventeen c() methods.
 */
package com.google.android.gms.internal.ads;

import task.TaskRunner;

import java.util.concurrent.Executor;

public final class Il implements zD {
    public final HD a;
    public final HD b;
    public final HD c;
    public final HD d;
    public final HD e;
    public final HD f;
    public final HD g;
    public final HD h;
    public final HD i;
    public final HD j;
    public final HD k;
    public final HD l;
    public final HD m;
    public final HD n;
    public final HD o;
    public final HD p;
    public final HD q;


    /**
     * Arguments are stored by position, and that position fixes which Gl parameter each one feeds,
     * so reordering them breaks the casts in c().
     */
    public Il(HD a, HD b, HD c, HD d, HD e, HD f, HD g, HD h, HD i, HD j, HD k, HD l, HD m, HD n, HD o, HD p, HD q) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }

    @Override
    public final Object c() {
        // A result of the wrong type fails its cast with ClassCastException before any Gl is
        // built.
        return new Gl(((gi) this.a.c()), ((vi) this.b.c()), ((Ci) this.c.c()), ((Fi) this.d.c()), ((Wi) this.e.c()), ((Executor) this.f.c()), ((rj) this.g.c()), ((Hg) this.h.c()), ((TaskRunner) this.i.c()), ((ad) this.j.c()), ((y2_2) this.k.c()), ((Pi) this.l.c()), ((co) this.m.c()), ((yt) this.n.c()), ((bm) this.o.c()), ((bt) this.p.c()), ((sj) this.q.c()));
    }
}
