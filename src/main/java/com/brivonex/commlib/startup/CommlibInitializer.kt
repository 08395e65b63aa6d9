/*
 * Runs as an androidx.startup initializer that sets app-wide UI defaults once at launch. create
 * first installs a default TitleBar style, then sets default SmartRefreshLayout settings and
 * header and footer creators. dependencies makes the startup library run ServiceInitializer before
 * create. The refresh settings and creators are used for new refresh layouts, so they shape every
 * list that relies on the defaults.
 */
package com.brivonex.commlib.startup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.startup.Initializer

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.brivonex.commlib.R
import com.brivonex.service.startup.ServiceInitializer
import com.brivonex.titlebar.TitleBar
import com.brivonex.titlebar.initializer.BaseBarInitializer
import com.brivonex.titlebar.initializer.LightBarInitializer

class CommlibInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initTitleBar()
        initSmartRefreshLayoutHeaderAndFooter()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(ServiceInitializer::class.java)

    fun initTitleBar() {
        // Only the title view and back icon differ from LightBarInitializer; the other overrides
        // return the parent's result unchanged.
        TitleBar.setDefaultInitializer(object : LightBarInitializer() {
            override fun getLeftView(context: Context): TextView {
                val leftView = super.getLeftView(context)
                return leftView
            }

            override fun getTitleView(context: Context): TextView {
                val titleView = super.getTitleView(context)
                titleView.setTextColor(ContextCompat.getColor(context, R.color.C_333333))
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                // The textSize setter takes sp, so titles are dark grey, bold and 20sp.
                titleView.textSize = 20f
                return titleView
            }

            override fun getRightView(context: Context): TextView {
                val rightView = super.getRightView(context)
                return rightView
            }

            override fun getLineView(context: Context): View {
                val lineView = super.getLineView(context)
                return lineView
            }

            override fun getBackgroundDrawable(context: Context): Drawable {
                val backgroundDrawable = super.getBackgroundDrawable(context)
                return backgroundDrawable
            }

            override fun getBackIcon(context: Context): Drawable {
                // Replaces the parent's back arrow with the commlib black arrow mipmap.
                return BaseBarInitializer.getDrawableResources(context, R.mipmap.commres_arrows_back_black)
            }

            override fun getHorizontalPadding(context: Context): Int {
                return super.getHorizontalPadding(context)
            }

            override fun getVerticalPadding(context: Context): Int {
                return super.getVerticalPadding(context)
            }
        })
    }

    /**
     * Suppressed because the creators below call context.getDrawable directly rather than a compat
     * loader.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun initSmartRefreshLayoutHeaderAndFooter() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Applied to each SmartRefreshLayout. Loading more starts automatically, even when the
        // content does not fill the screen. Over-scroll bounces back, but the user cannot drag
        // past the edge.
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableAutoLoadMore(true)//开启自动加载功能
            layout.setEnableOverScrollDrag(false)//禁止越界拖动
            layout.setEnableOverScrollBounce(true)//开启越界回弹功能
            layout.setEnableLoadMoreWhenContentNotFull(true)
            layout.setEnableScrollContentWhenRefreshed(true)
            layout.setPrimaryColorsId(R.color.C_FFFFFF, R.color.C_999999)
            // With a 45dp footer and a drag rate of 4, the footer can be pulled at most 45 × 4 =
            // 180dp.
            layout.setFooterMaxDragRate(4f)
            layout.setFooterHeight(45f)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader.REFRESH_HEADER_UPDATE = "'最后更新：' M-d HH:mm"
            return@setDefaultRefreshHeaderCreator ClassicsHeader(context).apply {
                // The same mipmap serves as both the arrow and the spinning progress icon.
                setArrowDrawable(context.getDrawable(R.mipmap.commlib_refresh))
                setProgressDrawable(context.getDrawable(R.mipmap.commlib_refresh))
                // Picks the style by position, so the result depends on the order of
                // SpinnerStyle.values.
                setSpinnerStyle(SpinnerStyle.values[1])
                setTextSizeTime(12f)
                setTextSizeTitle(12f)
            }

        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多内容了~"
            return@setDefaultRefreshFooterCreator ClassicsFooter(context).apply {
                setProgressDrawable(context.getDrawable(R.mipmap.commlib_refresh))
                setTextSizeTitle(12f)
            }
        }
    }
}
