// Stand-in for the Play Services argument checks (not served), under the name the measurement files use.
package common;

import checks.Guards;

public class MainThreadChecks extends Guards {
}
