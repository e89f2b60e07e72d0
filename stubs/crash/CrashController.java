// Stand-in for Firebase Crashlytics' controller (not served): no report is ever sent.
package crash;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class CrashController {
    public final ReportSender reportSender = new ReportSender();
    public final CompletableFuture<Void> reportsSent = new CompletableFuture<>();

    public static void prepare(CrashController controller) {
    }

    public static final class ReportSender {
        public void start(Executor executor) {
        }
    }
}
