/*
 * Static-only: the private constructor blocks instances, and huren and decode are interchangeable,
 * each passing null straight through.
 */
package unnamed;

/**
 * Reads the app's hidden strings. The hidden text is not kept in this source: each call hands its
 * argument back as it is.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String huren(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
