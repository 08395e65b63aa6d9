// Stand-in for DSBridge-Android (wendu.dsbridge): receives what a JavaScript handler called
// from Java returned.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
