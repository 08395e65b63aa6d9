/*
 * Empty abstract base for the promote fragments, over BaseCommonFragment.
 */
package doctor.operations.promote;

import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragment;

public abstract class BaseOperationsFragment extends BaseCommonFragment {
}
