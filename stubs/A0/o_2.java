// Stand-in for WorkManager's worker result (of the obfuscated copy the code names; not the served API).
package A0;

public class o_2 {
}
