/*
 * Shows the content text of each expression model in a row, with a trailing arrow shown on every
 * row or on none, set by one shared manage flag. Toggling the flag redraws the list, and getView
 * sets both the text and the arrow on every call because rows are reused.
 */
package core.shared.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.UsefulExpressionModel;

import java.util.List;

/** Rows of useful expressions; in manage mode each row shows the arrow that leads to editing. */
public class UsefulExpressionAdapter extends BaseAdapter {

    private final Context context;
    private final List<UsefulExpressionModel> data;
    private boolean manageMode;

    public UsefulExpressionAdapter(Context context, List<UsefulExpressionModel> data) {
        this.context = context;
        this.data = data;
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        // Without this redraw, rows already on screen keep the arrow state of the previous mode.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UsefulExpressionModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.adapter_consult_useful_expression, parent, false);
        ((TextView) row.findViewById(R.id.consult_useful_expression_word)).setText(getItem(position).getContent());
        // GONE rather than INVISIBLE, so outside manage mode the arrow takes no room in the row.
        row.findViewById(R.id.consult_useful_expression_right).setVisibility(manageMode ? View.VISIBLE : View.GONE);
        return row;
    }
}
