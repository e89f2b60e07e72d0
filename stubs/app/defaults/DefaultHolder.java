// Stand-in for a library value holder that app.sticker.StubHandler hands out.
package app.defaults;

public final class DefaultHolder {
    public final int kind;

    public DefaultHolder(int kind) {
        this.kind = kind;
    }
}
