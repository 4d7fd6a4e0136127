// Stand-in for the request id helper of the lordara ad SDK core (lib.util), which no registry
// serves: a random UUID per ad request.
package lib.util;

import java.util.UUID;

public class IdGenerator {

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
