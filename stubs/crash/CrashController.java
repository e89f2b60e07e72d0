// Stand-in for Firebase Crashlytics' controller (not served): no report is ever sent.
package crash;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class CrashController {
    public final ReportSender reportSender = new ReportSender();
    public final CompletableFuture<Void> reportsSent = new CompletableFuture<>();

    public static final CrashFileFilter crashFilter = new CrashFileFilter();

    public final Files files = new Files();
    public final ReportStore reportStore = new ReportStore();
    public final Signal reportsHandled = new Signal();
    public final collection.DataCollectionHelper dataCollection = new collection.DataCollectionHelper();
    public final Worker worker = new Worker();

    public static void prepare(CrashController controller) {
    }

    // Writes out the session's report; the stand-in keeps no sessions.
    public static void processSession(CrashController controller, String sessionId) {
    }

    public static final class Files {
        public Object directory = new java.io.File(System.getProperty("java.io.tmpdir"), "crashlytics");
    }

    public static final class ReportStore {
        public Object persistence = new storage.FileStore();
    }

    public static final class Signal {
        public void sendNow(Object value) {
        }
    }

    public static final class Worker {
        /**
         * Runs each task at once on the caller's thread, where Crashlytics queues work on its own
         * background worker.
         */
        public Object executor = (Executor) Runnable::run;
    }

    public static final class ReportSender {
        public void start(Executor executor) {
        }
    }
}
