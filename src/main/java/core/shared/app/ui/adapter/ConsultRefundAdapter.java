/*
 * Backs a list with reason strings and marks at most one row as chosen. The choice is kept as
 * position text, and each redraw compares it with the row's own index. So setSelectedPosition only
 * has to store the value and ask the list to redraw, while getView sets both the text and the mark
 * on every call because rows are reused.
 */
package core.shared.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivonex.doctor.R;

import java.util.List;

/** A single-choice list of reasons; the selected row shows its check mark. */
public class ConsultRefundAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> reasons;
    /** The selected row as text ("0", "1", ...), as callers pass it; none selected when null. */
    private String selectedPosition;

    public ConsultRefundAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    public void setSelectedPosition(String position) {
        this.selectedPosition = position;
        // Redraws the visible rows so the previously marked row loses its check and the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public String getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.consult_item_refund_reason, parent, false);
        ((TextView) row.findViewById(R.id.refund_reason_text)).setText(getItem(position));
        // For example, position 2 becomes "2" and matches only "2". A value such as "02", a stale
        // index or null matches no row, so nothing is marked.
        boolean selected = String.valueOf(position).equals(selectedPosition);
        // INVISIBLE keeps the check's space in the row. A recycled row must be reset here, or it
        // keeps the mark from the position it showed before.
        row.findViewById(R.id.refund_reason_check).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        row.setSelected(selected);
        return row;
    }
}
