/*
 * Lists add-list doctors of type 1, sending the phone's contact numbers, once READ_CONTACTS is
 * granted. load checks the permission and otherwise raises the request on the activity. Because
 * this fragment has no permission-result override, the activity has to pass the outcome to
 * onPermissionResult.
 */
package feature.friend.core.ui.add.tab;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import doctor.operations.mutually.R;
import doctor.operations.mutually.api.MutuallyApi;
import feature.mutual.friend.list.ui.fragment.FriendListFragment;
import module.operation.mutual.presenter.friend.DoctorHomeHelper;

/**
 * 添加医友, tab 通讯录: doctors among the phone's contacts (type 1). Without the contacts
 * permission it is asked for (request code 5, answered through the activity); refused, the tab
 * says so and lists nothing.
 */
public class ContractTabFragment extends FriendListFragment {
    /**
     * The activity matches this code to know the answer belongs to this tab.
     */
    public static final int CONTACT_PERMISSION_REQUEST_CODE = 5;

    public static ContractTabFragment newInstance() {
        return new ContractTabFragment();
    }

    @Override
    public String listName() {
        return MutuallyApi.ADD_LIST;
    }

    @Override
    public Map<String, String> listParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        // contactPhones reads the contacts. listParams is reached only through the base load,
        // which this class calls only with the permission held.
        params.put("phones", DoctorHomeHelper.contactPhones(requireContext()));
        return params;
    }

    @Override
    public void load() {
        // This override also gates the first load that the base starts from onViewCreated.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            super.load();
        } else {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_CONTACTS},
                    CONTACT_PERMISSION_REQUEST_CODE);
        }
    }

    public void onPermissionResult(boolean granted) {
        if (granted) {
            super.load();
        } else {
            // On refusal no request is sent, and the empty text shows the refusal message instead.
            emptyText.setText(R.string.mutually_contact_permission_refused);
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
