// Stand-in for a Firebase/Play measurement internal (not served): a script's variable scope.
package script;

import java.util.HashMap;

public class EvalScope {
    public final HashMap<String, Object> values = new HashMap<>();
}
