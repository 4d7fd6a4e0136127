// Stand-in for the parsed HTTP response of the lordara ad and video SDK core (lib.http), which no
// registry serves.
package lib.http;

public class HttpResponse<T> {

    private final int code;
    private final T body;

    public HttpResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
