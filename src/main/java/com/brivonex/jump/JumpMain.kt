/*
 * Turns an in-app URI into a screen change: goToSomePage strips every slash from the URI path and
 * matches the result against fixed names. "article" opens the guide article screen with a
 * transition. Each other known name opens MainActivity through ARouter and puts a tab constant
 * into a Bundle under "router_bundle". Once the navigation callback reports arrival, that branch
 * posts a CheckMainTabEvent with the same constant on the default EventBus. A null path or an
 * unknown name falls to the empty else branch, and nothing happens.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.app_export.event.CheckMainTabEvent
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.singleton.BaseSingleton

import org.greenrobot.eventbus.EventBus

class JumpMain {

    /**
     * creator() builds a new JumpMain for BaseSingleton. The class keeps no fields, so each
     * goToSomePage call depends only on its URI.
     */
    companion object : BaseSingleton<JumpMain>() {
        override fun creator() = JumpMain()
    }

    // Routes by the URI path with all slashes removed
    fun goToSomePage(uri: Uri) {
        // Removing every slash makes "/homePage", "homePage/" and even "/home/Page" all match
        // "homePage". A null path gives null, which matches no name and reaches else.
        when (uri.path?.replace("/", "")) {
            "article" -> {
                // The first animation is the entering one and the second the exiting one. No
                // bundle is passed, and navigation runs with no explicit context or callback.
                ARouter.getInstance().build("/app/GuideArticleActivity").withTransition(R.anim.open_activity_bottom_to_top, R.anim.finish_activity_top_to_bottom).navigation()
            }

            "homePage" -> {
                // The tab constant goes in this inner Bundle, which reaches MainActivity under the
                // key "router_bundle". Keep it identical to the constant posted in onArrival
                // below.
                val bundle = Bundle().apply {
                    putString("main_activity_tab_type", "MAIN_TAB_HOME")
                }

                // The application context is passed, and only onArrival does anything. A lost or
                // interrupted route posts no tab event.
                ARouter.getInstance().build("/app/MainActivity").withBundle("router_bundle", bundle).navigation(AppConfig.application, object : NavigationCallback {

                    override fun onFound(postcard: Postcard?) {

                    }

                    override fun onLost(postcard: Postcard?) {

                    }

                    override fun onArrival(postcard: Postcard?) {
                        // Because the post happens in onArrival, the tab event only follows a
                        // navigation that reached MainActivity.
                        EventBus.getDefault().post(CheckMainTabEvent("MAIN_TAB_HOME"))
                    }

                    override fun onInterrupt(postcard: Postcard?) {


                    }
                })
            }

            "communityManager" -> {
                // 切换到社区Tab
                val bundle = Bundle().apply {
                    putString("main_activity_tab_type", "MAIN_TAB_COMMUNITY")
                }

                ARouter.getInstance().build("/app/MainActivity").withBundle("router_bundle", bundle).navigation(AppConfig.application, object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                    }

                    override fun onLost(postcard: Postcard?) {
                    }

                    override fun onArrival(postcard: Postcard?) {
                        EventBus.getDefault().post(CheckMainTabEvent("MAIN_TAB_COMMUNITY"))
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }
                })
            }

            "study" -> {
                val bundle = Bundle().apply {
                    putString("main_activity_tab_type", "MAIN_TAB_STUDY")
                }

                ARouter.getInstance().build("/app/MainActivity").withBundle("router_bundle", bundle).navigation(AppConfig.application, object : NavigationCallback {

                    override fun onFound(postcard: Postcard?) {

                    }

                    override fun onLost(postcard: Postcard?) {

                    }

                    override fun onArrival(postcard: Postcard?) {
                        // Only the study branch logs its tab constant before posting.
                        XLog.d("MAIN_TAB_STUDY")
                        EventBus.getDefault().post(CheckMainTabEvent("MAIN_TAB_STUDY"))
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }
                })
            }

            "mine" -> {
                val bundle = Bundle().apply {
                    putString("main_activity_tab_type", "MAIN_TAB_MINE")
                }
                ARouter.getInstance().build("/app/MainActivity").withBundle("router_bundle", bundle).navigation(AppConfig.application, object : NavigationCallback {

                    override fun onFound(postcard: Postcard?) {

                    }

                    override fun onLost(postcard: Postcard?) {

                    }

                    override fun onArrival(postcard: Postcard?) {
                        EventBus.getDefault().post(CheckMainTabEvent("MAIN_TAB_MINE"))
                    }

                    override fun onInterrupt(postcard: Postcard?) {


                    }
                })
            }
            "dataReport" -> {
                val bundle = Bundle().apply {
                    // Path names and constants need not match: "dataReport" selects
                    // MAIN_TAB_REPORT in both the bundle and the event.
                    putString("main_activity_tab_type", "MAIN_TAB_REPORT")
                }

                ARouter.getInstance().build("/app/MainActivity").withBundle("router_bundle", bundle).navigation(AppConfig.application, object : NavigationCallback {

                    override fun onFound(postcard: Postcard?) {

                    }

                    override fun onLost(postcard: Postcard?) {

                    }

                    override fun onArrival(postcard: Postcard?) {
                        EventBus.getDefault().post(CheckMainTabEvent("MAIN_TAB_REPORT"))
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }
                })
            }
            "patientManager" -> {
                val bundle = Bundle().apply {
                    // Each tab branch differs only in its constant: "patientManager" maps to
                    // MAIN_TAB_PATIENT in both the bundle and the event.
                    putString("main_activity_tab_type", "MAIN_TAB_PATIENT")
                }

                ARouter.getInstance().build("/app/MainActivity").withBundle("router_bundle", bundle).navigation(AppConfig.application, object : NavigationCallback {

                    override fun onFound(postcard: Postcard?) {
                    }

                    override fun onLost(postcard: Postcard?) {
                    }

                    override fun onArrival(postcard: Postcard?) {
                        EventBus.getDefault().post(CheckMainTabEvent("MAIN_TAB_PATIENT"))


                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }
                })
            }
            else -> {

            }

        }
    }

}
