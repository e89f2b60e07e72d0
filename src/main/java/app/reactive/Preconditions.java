/*
 * Shared argument checks and a set of shared, pre-built parser, request factory and handler
 * instances.
 */
package app.reactive;

import app.core.HttpRequestFactory;
import app.core.SettingsV3Parser;

import app.parsing.DefaultSettingsParser;

import app.shared.SharedHandler;

import app.timing.TimingHandler;

public abstract class Preconditions {
    /**
     * Shared instances, each built once when the class loads, with the int giving the kind of the
     * instance; code that uses them shares one object rather than creating its own.
     */
    public static final DefaultSettingsParser DEFAULT_PARSER_8 = new DefaultSettingsParser(8);
    public static final SettingsV3Parser V3_PARSER_7 = new SettingsV3Parser(7);
    public static final HttpRequestFactory REQUEST_FACTORY_7 = new HttpRequestFactory(7);
    public static final DefaultSettingsParser DEFAULT_PARSER_7 = new DefaultSettingsParser(7);
    public static final SettingsV3Parser V3_PARSER_8 = new SettingsV3Parser(8);
    public static final HttpRequestFactory REQUEST_FACTORY_8 = new HttpRequestFactory(8);
    public static final TimingHandler TIMING_HANDLER_4 = new TimingHandler(4);
    public static final SharedHandler SHARED_HANDLER_3 = new SharedHandler(3);
    public static final HttpRequestFactory REQUEST_FACTORY_9 = new HttpRequestFactory(9);

    /**
     * Throws NullPointerException with the given message when the value is null; otherwise does
     * nothing.
     */
    public static void requireNonNull(String str, Object t) {
        if (t == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and a null against a non-null value is not equal.
     */
    public static boolean equal(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Rejects zero as well as negatives: checkPositive(0, "bufferSize") throws with the message
     * "bufferSize > 0 required but it was 0".
     */
    public static void checkPositive(int i, String str) {
        if (i <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
    }

    /**
     * Same check for long values, such as durations or counts too large for an int.
     */
    public static void checkPositiveLong(long j, String str) {
        if (j <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + j);
        }
    }

}
