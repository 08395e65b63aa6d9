/*
 * Shows the photos passed in through the launching intent as swipeable full-screen pages with a
 * "current/total" counter in the toolbar. initView reads the list, the starting index and a delete
 * flag, then builds a pager adapter over that list. A page-change listener keeps `position` in
 * step with the visible page. When deletion is allowed and the user confirms it, that index is
 * removed and the shortened list is returned to the caller. The lifecycle overrides only wrap the
 * base calls with tracing and analytics hooks.
 */
package doctor.patient.module.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.brivonex.commbean.PhotoModel
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomConfirmDialog

import doctor.patient.module.R
import doctor.patient.module.ui.BasePatientActivity

import common.util.image.load.helper.ImageLoader

import java.util.ArrayList

import kotlinx.android.synthetic.main.patient_activity_preview.*

import uk.co.senab.photoview.PhotoView

@NBSInstrumented
@Route(path = "/patient/PatientPreviewActivity", extras = 299)
class PatientPreviewActivity : BasePatientActivity() {
    lateinit var traceUnit: NBSTraceUnit
    private lateinit var adapter: PagerAdapter
    /**
     * Index of the visible page. It starts from the intent extra, is updated on every page
     * selection, and is the index removed when a delete is confirmed.
     */
    private var position: Int = 0
    /**
     * Replaced in initView by the intent's list. The adapter, the counter and the returned result
     * all read this same list, so a removal here changes all three.
     */
    private var photoList: ArrayList<PhotoModel> = arrayListOf()

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The start call comes before super.onCreate and the end call after it, so the traced span
        // covers the base class's creation work.
        NBSTraceEngine.startTracing(PatientPreviewActivity::class.java.name)
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * The key press is only reported. The result of the default handling is returned unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, PatientPreviewActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }


    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(PatientPreviewActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(PatientPreviewActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(PatientPreviewActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(PatientPreviewActivity::class.java.name)
        super.onStop()
    }

    /**
     * This is the only place a result is set. It hands back the list as it stands after a removal,
     * then closes the screen.
     */
    private fun sendResultAndFinish() {
        val intent = Intent()
        intent.putExtra("patient_photo_model_list_back", photoList)
        setResult(15446, intent)
        finish()
    }

    override fun getLayoutId(): Int = R.layout.patient_activity_preview

    override fun initData() {

    }

    override fun initView() {
        // The caller must supply this extra. If it is absent, the null value cannot be cast to the
        // non-null list type and initView throws.
        photoList = intent.getSerializableExtra("patient_photo_model_list") as ArrayList<PhotoModel>
        position = intent.getIntExtra("patient_photo_model_position", 0)
        val is_cun_delete=intent.getBooleanExtra("patient_photo_can_show_delete", false)
        // The counter is 1-based: starting at index 0 of five photos shows "1/5".
        toolbar.common_tilte_text.text=(position+1).toString()+"/"+photoList.size
        // The delete action appears only when the caller passes true. It defaults to hidden.
        if(is_cun_delete){
            toolbar.commonRightTv.visibility = View.VISIBLE
            toolbar.commonRightTv.text = getString(R.string.common_dialog_photo_select_del)
        }else{
            toolbar.commonRightTv.visibility = View.GONE
        }
        toolbar.commonLeftIv.setOnClickListener(object: View.OnClickListener{
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                //点击事件
                NBSActionInstrumentation.onClickEventEnter(v, this)
                // The back arrow closes without calling setResult, so the caller gets no updated
                // list on this path.
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                NBSActionInstrumentation.onClickEventExit()
            }

        })
        toolbar.commonRightTv.setOnClickListener(object: View.OnClickListener{
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                //点击事件
                NBSActionInstrumentation.onClickEventEnter(v, this)
                val dialog = BottomConfirmDialog(mContext)
                dialog.setOnDialogClickListener(object : BaseDialog.OnDialogClickListener() {
                    override fun onCancel(value: Int) {
                        dialog.dismiss()
                    }

                    override fun onConfirm(value: Int, data: Any?) {
                        dialog.dismiss()
                        // This removes the photo on the currently selected page. For example, on
                        // the third of four pages, index 2 is removed and three photos are
                        // returned. The screen finishes right away, so the pager never redraws
                        // with the shorter list.
                        photoList.removeAt(position)
                        sendResultAndFinish()
                    }

                })
                dialog.show()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
//初始化适配器
        adapter = object : PagerAdapter() {
            private val inflater: LayoutInflater = LayoutInflater.from(this@PatientPreviewActivity)
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Each page gets its own inflated layout, which is later removed in destroyItem.
                val imageLayout = inflater.inflate(R.layout.common_item_pager_image, container, false)!!

                imageLayout.setTag(position)
                val imageView = imageLayout.findViewById(R.id.image) as PhotoView
                // The image is loaded from the model's sd_path at the requested page index.
                ImageLoader.loadImage(photoList.get(position).sd_path,imageView)
                container.addView(imageLayout, 0)
                return imageLayout
            }

            // The count is read from photoList each time, not cached.
            override fun getCount(): Int = photoList.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // instantiateItem returns the page view itself as its key, so a plain equality
                // check identifies the page.
                return view == `object`
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // This drops a page view once the pager no longer keeps that page.
                container.removeView(`object` as View)
            }
        }

        vPager.adapter = adapter
        // The starting page is set before the listener is added, so this jump fires no callback.
        // The counter text set earlier already matches it.
        vPager.currentItem = position
        vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            override fun onPageSelected(arg0: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(arg0, this)
                // This keeps `position` in step with the visible page, so a confirmed delete
                // targets the photo on screen.
                position = arg0
                toolbar.common_tilte_text.text = (arg0+1).toString()+"/"+photoList.size
                NBSActionInstrumentation.onPageSelectedExit()
            }

        })
    }

}
