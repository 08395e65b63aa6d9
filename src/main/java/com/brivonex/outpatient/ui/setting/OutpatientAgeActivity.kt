/*
 * Shows two wheel pickers for an age range, each starting with an unlimited entry followed by ages
 * 1 to 100. The chosen range goes back to the caller as a label plus start and end ages. Picking a
 * lower bound rebuilds the upper wheel so it offers only larger ages. Submit turns the two picks
 * into one of four labels, with -1 marking an open end.
 */
package com.brivonex.outpatient.ui.setting

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.outpatient.databinding.OutpatientAgeActivityBinding

@Route(path = "/outpatientNew/OutpatientAgeActivity")
class OutpatientAgeActivity: BaseBindingTitleActivity<OutpatientAgeActivityBinding>(){

    /**
     * Index 0 is the unlimited entry and index i holds age i, so a wheel position maps directly to
     * an age.
     */
    val mAgeList = ArrayList<String>()
    /**
     * Holds the upper-bound choices, which the first wheel's listener rebuilds.
     */
    val mAgeSelectList = ArrayList<String>()
    val mAgeTagList = arrayListOf("至")

    override fun supportNetLayout() = false
    override fun initViewModel() {
    }

    override fun initView() {
        baseRootDelegate.titleBar?.gone()

        //设置样式
        mBinding.wvAge1.setCyclic(false) //不可循环滚动
        mBinding.wvAge2.setCyclic(false) //不可循环滚动
        mBinding.wvTag.setCyclic(false)

    }

    override fun initData() {
        mAgeList.add("不限")
        mAgeSelectList.add("不限")

        for(index in 1..100){
            mAgeList.add(index.toString())
        }

        for(index in 1..100){
            mAgeSelectList.add(index.toString())
        }

        mBinding.wvAge1.adapter = ArrayWheelAdapter<String>(mAgeList)
        mBinding.wvAge2.adapter = ArrayWheelAdapter<String>(mAgeSelectList)
        mBinding.wvTag.adapter = ArrayWheelAdapter<String>(mAgeTagList)
    }

    override fun initListener() {
        mBinding.wvAge1.setOnItemSelectedListener {
            mAgeSelectList.clear()
            mAgeSelectList.add("不限")

            // Positions 0 (unlimited) and 100 leave only the unlimited entry. For example,
            // position 30 gives unlimited plus 31..100, which is 71 entries.
            if(it != 0 && it != 100){
                for(index in it+1..100){
                    mAgeSelectList.add(index.toString())
                }
            }

            mBinding.wvAge2.adapter = ArrayWheelAdapter<String>(mAgeSelectList)
            // Reset to unlimited because the old position may lie past the end of the rebuilt
            // list.
            mBinding.wvAge2.currentItem = 0
        }

        mBinding.ivClose.clickDelay {
            finish()
        }

        //确定
        mBinding.tvSubmit.clickDelay {
            val mCurrentAge1 = mAgeList[mBinding.wvAge1.currentItem]
            val mCurrentAge2 = mAgeSelectList[mBinding.wvAge2.currentItem]
            var mResultString = ""
            // -1 marks an open bound. For example, picking 30 and unlimited gives the label 30以上
            // with start 30 and end -1.
            var mStartInt = -1
            var mEndInt = -1

            if(mCurrentAge1 == "不限" && mCurrentAge2 == "不限") {
                mResultString = "不限"
            }else if(mCurrentAge1 == "不限" && mCurrentAge2 != "不限") {
                mResultString = mCurrentAge2 + "以下"
                mEndInt = mCurrentAge2.toInt()
            }else if(mCurrentAge2 == "不限" && mCurrentAge1 != "不限"){
                mResultString = mCurrentAge1 + "以上"
                mStartInt = mCurrentAge1.toInt()
            }else if(mCurrentAge1 != "不限" && mCurrentAge2 != "不限"){
                mResultString = mCurrentAge1 + "-" + mCurrentAge2
                mStartInt = mCurrentAge1.toInt()
                mEndInt = mCurrentAge2.toInt()
            }

            val intent = Intent()
            // The caller reads these three extras, so the key spellings must match exactly,
            // including SATRT.
            intent.putExtra("OUT_PATIENT_AGE_RESULT_KEY",mResultString)
            intent.putExtra("OUT_PATIENT_AGE_SATRT_KEY",mStartInt)
            intent.putExtra("OUT_PATIENT_AGE_END_KEY",mEndInt)
            setResult(Activity.RESULT_OK,intent)
            finish()

        }

    }


}
