// Stand-in for WorkManager's worker wrapper (its fields are package-private in the served WorkManager 2.8.1); only the members the app calls.
package app.dispatch;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class o_2 {
    public static final String L = "WorkerWrapper";

    public Spec w = new Spec();
    public ListenableFuture J;
    public ListenableWorker x;
    public ListenableWorker.Result z;

    public abstract void c();

    public static class Spec {
        public String c;
    }
}
