// Stand-in for the argument checks of the lordara ad and video SDK core (lib.util), which no
// registry serves.
package lib.util;

public class Check {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
