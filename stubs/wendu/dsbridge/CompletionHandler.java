// Stand-in for DSBridge (wendu.dsbridge.CompletionHandler), which no registry serves: given to an
// asynchronous bridge method, which calls it once it has its result for the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();
}
