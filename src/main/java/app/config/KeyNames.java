package app.config;

/**
 * Holds one shared constant, built once when the class loads.
 */
public abstract class KeyNames
{
    /**
     * The four names are passed to g4.e.k in this order.
     */
    public static final g4.e keys =
            g4.e.k(
                    "nm", "ind", "ks", "hd"
            );
}
