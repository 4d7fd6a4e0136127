// Stand-in for the lordara ad SDK core's step run before each ad load (lib.util), which no
// registry serves. With no vendor SDK behind the stand-in vendors there is nothing to prepare.
package lib.util;

public class Tasks {

    public static void prepare() {
    }
}
