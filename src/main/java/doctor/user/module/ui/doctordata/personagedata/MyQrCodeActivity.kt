/*
 * Shows a two-page screen, with an arrival QR code fragment on page 0 and a business card fragment
 * on page 1, in a ViewPager under a MagicIndicator tab strip. initView builds the fragments, pager
 * adapter and tab navigator, then binds the strip to the pager so swipes and tab taps stay in
 * step. initListener's share button sends the action to the fragment of the current page, so it
 * relies on initView having assigned both lateinit fragments before it is tapped.
 */
package doctor.user.module.ui.doctordata.personagedata

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.commres.widget.TextSizePagerTitleView

import doctor.user.module.R
import doctor.user.module.ui.BaseUserFragmentActivity



import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/user/MyQrCodeActivity", extras = 299)
class MyQrCodeActivity : BaseUserFragmentActivity() {

    /**
     * Its order sets the pager order: index 0 is the arrival fragment and index 1 the business
     * card, matching the titles list and the share branch.
     */
    private val fragmentList = mutableListOf<Fragment>()
    private lateinit var businessCardFragment: BusinessCardFragment
    private lateinit var arrivalQrCodeFragment: ArrivalQrCodeFragment

    // Views of user_activity_my_qr_code, under their layout ids.
    private val iv_back by lazy { findViewById<View>(R.id.iv_back) }
    private val tv_share by lazy { findViewById<View>(R.id.tv_share) }
    private val view_pager by lazy { findViewById<ViewPager>(R.id.view_pager) }
    private val mag_dic by lazy { findViewById<MagicIndicator>(R.id.mag_dic) }

    override fun getLayoutId() = R.layout.user_activity_my_qr_code

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
        tv_share.setOnClickListener {
            // Page 0 is the arrival fragment because it is added to fragmentList first.
            if (view_pager.getCurrentItem() == 0) {
                arrivalQrCodeFragment.showShareDialog()
            } else {
                businessCardFragment.share()
            }
        }
    }

    override fun initView() {
        // These titles must stay in the same order as fragmentList, since tab i jumps to pager
        // page i.
        val list = arrayListOf<String>("患者报到", "个人名片")
        arrivalQrCodeFragment = ArrivalQrCodeFragment.newInstance()
        businessCardFragment = BusinessCardFragment.newInstance()
        fragmentList.add(arrivalQrCodeFragment)
        fragmentList.add(businessCardFragment)
        var customPagerAdapter = QrCodePagerAdapter(supportFragmentManager, fragmentList)
        view_pager.setAdapter(customPagerAdapter)
        // With two pages, a limit of 2 keeps both fragments attached, so sharing from either page
        // reaches a live fragment.
        view_pager.setOffscreenPageLimit(list.size)
        //设置背景
        mag_dic.setBackgroundResource(R.drawable.user_shape_qrcode_tab)
        var commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                var size = 12;
                // Normal and selected sizes are both 12, and both colors below are the same, so a
                // selected tab differs only by the indicator behind it.
                val simplePagerTitleView: TextSizePagerTitleView = TextSizePagerTitleView(context, size, size)
                simplePagerTitleView.setText(list[i])
                simplePagerTitleView.normalColor = resources.getColor(R.color.C_333333)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.C_333333)
                simplePagerTitleView.setOnClickListener {
                    view_pager.setCurrentItem(i)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                var dp2px = UIUtil.dip2px(context, 1.0).toFloat()
                // The indicator is 1dp shorter than the dp27 dimension and shifted by 1dp; at
                // density 2 that is 54 - 2 = 52px high with 2px offsets.
                indicator.lineHeight = context.resources.getDimension(R.dimen.dp27) - dp2px
                indicator.roundRadius = 4f
                indicator.yOffset = dp2px
                indicator.xOffset = dp2px
                indicator.setColors(resources.getColor(R.color.C_FFFFFF))
                return indicator
            }

        }
        mag_dic.setNavigator(commonNavigator)
        // Binding lets pager scrolls move the indicator, including scrolls set off by tab taps.
        ViewPagerHelper.bind(mag_dic, view_pager)
    }
}
