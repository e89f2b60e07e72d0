// Stand-in for the Firebase measurement script scope (not served), under the name EventRouter uses.
package app.emoji;

import app.codec.DataHolder;
import script.EvalScope;

public class EmojiSpanRepo extends EvalScope {
    public final DataHolder evaluator;

    public EmojiSpanRepo(EmojiSpanRepo parent, DataHolder evaluator) {
        this.evaluator = evaluator;
    }

    public EmojiSpanRepo derive() {
        return new EmojiSpanRepo(this, evaluator);
    }

    public void assign(String name, Object value) {
        values.put(name, value);
    }
}
