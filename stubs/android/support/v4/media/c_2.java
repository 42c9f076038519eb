package android.support.v4.media;

/**
 * Stand-in for the library helper the app calls to start a StringBuilder.
 */
public final class c_2 {
    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
