// Stand-in for the request parameters of the lordara video SDK core (lib.http), which no registry
// serves.
package lib.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    public final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }
}
