/*
 * Builds once the option set a JSON reader uses to match four field names by position.
 */
package app.config;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class KeyNames
{
    public static final JsonReader.Options keys =
            JsonReader.Options.of(
                    "nm", "ind", "ks", "hd"
            );
}
