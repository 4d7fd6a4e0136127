// Stand-in for the request handle of the lordara ad and video SDK core (lib.http), which no
// registry serves. The stand-in HttpClient offers no way to cancel a request.
package lib.http;

public class CallHandle {

    public boolean isCanceled() {
        return false;
    }
}
