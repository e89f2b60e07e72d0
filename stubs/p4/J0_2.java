// Stand-in for the Firebase measurement job service (not served).
package p4;

import android.app.job.JobParameters;

public interface J0_2 {
    void c(JobParameters parameters);
}
