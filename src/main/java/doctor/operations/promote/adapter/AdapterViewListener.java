/*
 * Callback through which adapters report a row tap, tagged with an integer action id.
 */
package doctor.operations.promote.adapter;

public interface AdapterViewListener {
    void adapterViewListener(int id, Object data);
}
