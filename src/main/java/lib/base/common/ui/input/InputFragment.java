/*
 * Hosts a text box whose hint, length limit and action label may be set before or after its view
 * exists. Setters store the value, and applySettings pushes it to the views once they are made.
 * onCreateView applies whatever was stored. Each edit refreshes the remaining count and tells a
 * Callback activity whether the trimmed text is empty.
 */
package lib.base.common.ui.input;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import doctor.operations.mutually.R;

/**
 * A text box for a comment or forward text, with its hint, length limit and a count of what is
 * left. The activity holding it (a Callback) hears whether the box is empty as the text changes.
 */
public class InputFragment extends Fragment {

    /** What the activity holding the input hears. */
    public interface Callback {
        /** empty: the box holds no text (besides spaces). */
        void onInputStateChanged(boolean empty);

        void onShowMessage(String message);

        void onShowLoading();

        void onLoadComplete();

        void onHideLoading();
    }

    private EditText editText;
    private TextView countText;
    private TextView actionText;
    /**
     * Default limit 140; with 10 characters typed the count shows 130.
     */
    private int maxLength = 140;
    private String hint;
    private String action;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mutually_fragment_input, container, false);
        editText = view.findViewById(R.id.editTextInput);
        countText = view.findViewById(R.id.textViewInputCount);
        actionText = view.findViewById(R.id.textViewInputAction);
        // Settings stored by setters called before the view existed are applied here.
        applySettings();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
                // Only an activity implementing Callback hears the change; an all-spaces text
                // reports empty.
                if (getActivity() instanceof Callback) {
                    ((Callback) getActivity()).onInputStateChanged(s.toString().trim().isEmpty());
                }
            }
        });
        return view;
    }

    private void applySettings() {
        // Before onCreateView the setters only store their values, and this returns until the
        // views exist.
        if (editText == null) {
            return;
        }
        if (hint != null) {
            editText.setHint(hint);
        }
        // This replaces earlier filters and stops new input past maxLength, but existing text is
        // not cut. Lowering the limit to 100 with 120 characters typed shows -20.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (action != null) {
            actionText.setText(action);
        }
        updateCount();
    }

    private void updateCount() {
        // Counts UTF-16 chars, the same unit LengthFilter limits.
        int length = editText.getText() == null ? 0 : editText.getText().length();
        countText.setText(String.valueOf(maxLength - length));
    }

    public void setHint(String hint) {
        this.hint = hint;
        applySettings();
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        applySettings();
    }

    public void setActionText(String action) {
        this.action = action;
        applySettings();
    }

    /**
     * Returns the live Editable itself, or empty text before the view exists.
     */
    public CharSequence getInputText() {
        return editText == null || editText.getText() == null ? "" : editText.getText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only hands the result on to the Fragment base.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
