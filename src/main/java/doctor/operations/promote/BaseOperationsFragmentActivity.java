/*
 * Empty abstract base for promote fragment activities, over BaseCommonFragmentActivity.
 */
package doctor.operations.promote;

import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragmentActivity;

public abstract class BaseOperationsFragmentActivity extends BaseCommonFragmentActivity {
}
