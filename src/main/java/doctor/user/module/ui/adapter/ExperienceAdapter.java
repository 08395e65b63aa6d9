package doctor.user.module.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.entity.DoctorExperienceModel;

import java.util.List;

import doctor.user.module.R;

/**
 * Rows of the doctor's experience lists (work, education, achievements, honours). A stored entry
 * shows its name, its time span and its remarks; the trailing "add" row (kind 0, no id) shows only
 * its label. The list is the caller's, so notifyDataSetChanged shows its changes.
 */
public class ExperienceAdapter extends BaseAdapter {

    private final Context context;
    private final List<DoctorExperienceModel> models;

    public ExperienceAdapter(Context context, List<DoctorExperienceModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public DoctorExperienceModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.user_item_experience, parent, false);
        DoctorExperienceModel model = getItem(position);
        TextView name = view.findViewById(R.id.tv_experience_name);
        TextView time = view.findViewById(R.id.tv_experience_time);
        TextView remarks = view.findViewById(R.id.tv_experience_remarks);
        name.setText(model.getName());
        boolean placeholder = model.getType() == 0 && model.getId() == null;
        name.setTextColor(context.getResources().getColor(placeholder ? R.color.user_experience_add : R.color.user_experience_name));
        String span = spanOf(model);
        time.setText(span);
        time.setVisibility(placeholder || span.isEmpty() ? View.GONE : View.VISIBLE);
        String text = model.getRemarks();
        remarks.setText(text);
        remarks.setVisibility(placeholder || text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    /** "start - end", or the one date given, or "" without dates. */
    static String spanOf(DoctorExperienceModel model) {
        String start = model.getStartTime() == null ? "" : model.getStartTime();
        String end = model.getEndTime() == null ? "" : model.getEndTime();
        if (!start.isEmpty() && !end.isEmpty()) {
            return start + " - " + end;
        }
        return start.isEmpty() ? end : start;
    }
}
