// Stand-in for DSBridge-Android (wendu.dsbridge), not served by any registry: the handler a
// Java method exposed to JavaScript receives to answer an asynchronous call.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /** Sends the result back to the calling script and ends the call. */
    void complete(T retValue);

    /** Ends the call without a result. */
    void complete();

    /** Sends an intermediate result; the call stays open. */
    void setProgressData(T value);
}
