/*
 * Shows a countdown tip for a doctor-advice consultation and hosts a child prescription panel
 * beneath it. Consultation data comes from an activity-scoped ConsultViewModel, observed in
 * initData on the first lazy load and on every later resume. Each successful response stores the
 * remaining time in mRemainTime and passes the data to refreshUIView. That method picks a tip by
 * the DR_ADVICE status, builds coloured text through the span helpers, and swaps in a fresh
 * prescription fragment built from the latest data.
 */
package com.garlelin.consult.ui.consult.detail.toptip

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.R
import com.garlelin.consult.data.ConsultChatData
import com.garlelin.consult.databinding.ConsultTopTipFragmentBinding
import com.garlelin.consult.net.ConsultViewModel
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.utils.date.TimeUtil

class TopTipFragment : BaseBindingTitleFragment<ConsultTopTipFragmentBinding>() {

    /**
     * Read from the CONSULT_ID argument and forwarded to the prescription panel as BUSINESS_ID.
     */
    var mConsultId: String? = null
    var mConsultType:String? = null
    lateinit var mViewModel: ConsultViewModel
    /**
     * Set from each response before refreshUIView runs, which requires it to be non-null.
     */
    var mRemainTime:Long? = null

    override fun initView() {

        // The title bar is hidden, and the tip layout stays hidden until data decides whether to
        // show it.
        baseRootDelegate.titleBar?.gone()
        mConsultId = arguments?.getString("CONSULT_ID")
        mConsultType = arguments?.getString("CONSULT_TYPE")
        mBinding.consultLayout.gone()

    }

    override fun initListener() {}

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initViewModel() {
        // Fetched from the hosting activity's provider, so this fragment shares one
        // ConsultViewModel instance with anything else that uses that activity's provider.
        mViewModel = ViewModelProvider(requireActivity()).get(ConsultViewModel::class.java)

    }

    fun refreshData() {
        // Re-runs the same path as the first lazy load, re-registering the observer.
        lazyInit()
    }


    @SuppressLint("SetTextI18n")
    override fun lazyInit() {
        initData()
    }

    override fun onResume() {

        // The first load goes through lazyInit, so initData runs here only while mIsFirstIn is
        // false.
        if (mIsFirstIn.not()){
            initData()
        }
        super.onResume()
    }


    private fun initData() {
        // The observer's owner is this fragment, and any earlier observer is removed first, so only
        // one stays registered and it only receives data while the fragment is started.
        mViewModel.commConsultData.removeObservers(this)
        mViewModel.commConsultData.observe(this) {
            // Only a successful response reaches the UI; the left icon is shown even if its data
            // is null.
            it.handleResponse(suc = {
                mBinding.ivConsultLeft.visible()
                it.data?.apply {
                    mRemainTime = remainTime
                    // Passing true skips the 10-unit reduction in refreshUIView, so fresh server
                    // time is shown unchanged.
                    refreshUIView(this,true)
                }
            })

        }
    }

    /**
     * The timer is reduced only when needMinus is false, the default, and only while it is above
     * 10. For example, 25 becomes 15, while 10 stays 10.
     */
    fun refreshUIView(data: ConsultChatData,needMinus:Boolean? = false) {
        if (mRemainTime!! > 10 && needMinus == false){
            mRemainTime = mRemainTime!! - 10
        }

        // Any other status, or a null one, leaves the tip text and its visibility as they already
        // were.
        when (data.businessData?.DR_ADVICE?.status) {
            "QUESTION" -> {
                showQuestionLayout(mRemainTime)
            }
            "REQUEST" -> {
                showRequestLayout(mRemainTime,data.remainRound)
            }
            "ANSWER" -> {
                showAnswerLayout(mRemainTime,data.remainRound)
            }
        }


        //传递 最新数据到  处方界面
        val bundle = Bundle()
        bundle.putString("BUSINESS_ID", mConsultId)
        bundle.putString("CONSULT_TYPE", "DR_ADVICE")

        // Each flag is put only when its value is non-null, so a missing key means the value was
        // not known.
        data.remindPatient?.apply {
            bundle.putBoolean("PATIENT_AFTER_DATA", this)
        }
        data.getFinishPrescriptionByStatus()?.apply {
            bundle.putBoolean("PATIENT_FINISH_PRESCRIPTION", this)
        }

        data.getPatientPrescriptionByStatus()?.apply {
            bundle.putBoolean("PATIENT_PRESCRIPTION", this)
        }

        data.getPatientPrescriptionAfterInitialByStatus()?.apply {
            bundle.putBoolean("PATIENT_PRESCRIPTION_AFTER_INITIAL", this)
        }
        data.getPrescriptionSimpleResponseByStatus()?.apply {
            bundle.putSerializable("TOP_TIP_PRESCRIPTION_LIST", this)
        }


        // A new panel is built on every refresh and replaces the old one, so it always starts from
        // the latest bundle.
        val prescriptionFragment =
            ARouter.getInstance().build("/consult/TopTipPrescription")
                .navigation() as LazyFragment
        prescriptionFragment.arguments = bundle
        childFragmentManager.apply {
            beginTransaction().apply {
                replace(R.id.fl_prescription_container, prescriptionFragment)
                commit()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun showRequestLayout(remainTime:Long?,remainRound: Int?){  //追问状态
        // A null time leaves the layout untouched. When the time is zero or less, or the round
        // count is null, the layout stays hidden.
        if (remainTime != null){
            mBinding.consultLayout.gone()
            if (remainTime > 0){
                val hourMinute = TimeUtil.getHourMinute(requireContext(), remainTime)
                if (remainRound != null){
                    // With rounds left, the tip shows the remaining reply time. Once rounds are
                    // used up, it says the consultation will end after that time.
                    if (remainRound > 0){//可回复消息
                        mBinding.consultLayout.visible()
                        setMidOneContent("剩余回复时间：",hourMinute,"")
                    }else{
                        mBinding.consultLayout.visible()
                        setMidOneContent("患者咨询数已用完，本次咨询将在",hourMinute,"后结束，此时间您仍可回复患者哦~")
                    }
                }
            }
        }


    }

    /**
     * Colours the three parts in turn: dark, red, dark. With lengths 3, 5 and 4, the spans cover
     * 0–3, 3–8 and 8–12.
     */
    fun setMidOneContent(firstMsg:String,midMsg:String,endMsg:String){
        val ssb = SpannableStringBuilder()
        val str = firstMsg + midMsg + endMsg
        ssb.append(str)

        val color_333333 = ForegroundColorSpan(getColors(R.color.C_333333))
        val color_FF0000 = ForegroundColorSpan(getColors(R.color.C_FF0000))

        ssb.setSpan(color_333333,0,firstMsg.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(color_FF0000,firstMsg.length,firstMsg.length + midMsg.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(getColors(R.color.C_333333)),firstMsg.length + midMsg.length,str.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.tvConsultTip.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvConsultTip.text = ssb
    }


    /**
     * Alternates dark and red over five segments, so the second and fourth parts (the time and the
     * round count) stand out.
     */
    fun setTipContent(one: String,two: String,three: String,four: String,five: String){
        val ssb = SpannableStringBuilder()
        val str = one + two + three + four + five
        ssb.append(str)

        // a span object can only cover one range, so each segment gets its own span
        val color_333333 = ForegroundColorSpan(getColors(R.color.C_333333))
        val color_FF0000 = ForegroundColorSpan(getColors(R.color.C_FF0000))

        ssb.setSpan(color_333333,0,one.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(color_FF0000,one.length,(one + two).length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(getColors(R.color.C_333333)),(one + two).length,(one + two + three).length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(getColors(R.color.C_FF0000)),(one + two + three).length,(one + two + three + four).length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(getColors(R.color.C_333333)),(one + two + three + four).length,str.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.tvConsultTip.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvConsultTip.text = ssb
    }


    @SuppressLint("SetTextI18n")
    fun showAnswerLayout(remainTime: Long?,remainRound: Int?){//回答状态

        if (remainTime != null){
            mBinding.consultLayout.gone()
            if (remainTime > 0){
                val hourMinute = TimeUtil.getHourMinute(requireContext(), remainTime)
                if (remainRound != null){
                    // Used-up rounds show the ending notice. Otherwise both the time and the
                    // remaining round count are shown.
                    if (remainRound <= 0){
                        mBinding.consultLayout.visible()
                        setMidOneContent("患者咨询数已用完，本次咨询将在",hourMinute,"后结束，此时间您仍可回复患者哦~")
                    }else{
                        mBinding.consultLayout.visible()
                        setTipContent("您在",hourMinute, "内，还可以与患者进行",remainRound.toString(),"个回合的对话，在患者再次追问前，您可以继续回答~")
                    }
                }
            }

        }


    }


    @SuppressLint("SetTextI18n")
    fun showQuestionLayout(remainTime: Long?) {//提问状态
        // A null time leaves visibility as it was. A time of zero or less hides the tip.
        if (remainTime != null){
            if (remainTime > 0){
                mBinding.consultLayout.visible()
                val hourMinute = TimeUtil.getHourMinute(requireContext(), remainTime)
                setMidOneContent("本次咨询将在",hourMinute,"后结束，请及时回复")
            }else{
                mBinding.consultLayout.gone()
            }
        }

    }



}
