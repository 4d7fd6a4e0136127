// Stand-in for the lordara news SDK's UrlReporter (common.util), which no registry serves: it
// reports opened ad urls to the SDK makers' server, which is not here, so it does nothing.
package common.util;

public class UrlReporter {

    public static void report(String url) {
    }
}
