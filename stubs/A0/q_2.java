// Stand-in for WorkManager's runtime extras (of the obfuscated copy the code names; not the served API).
package A0;

public class q_2 {
}
