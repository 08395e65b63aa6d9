/*
 * Handles the "newsDetail" deep link by checking the article id and forwarding four query values
 * to the article detail page in a router bundle.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.singleton.BaseSingleton

class JumpStudy {
    companion object : BaseSingleton<JumpStudy>() {
        override fun creator() = JumpStudy()
    }

    fun goToSomePage(uri: Uri) {
        val path = uri.path?.replace("/","")
        when(path){
            "newsDetail" -> {
                val newsId = uri.getQueryParameter("newsId")
                val source = uri.getQueryParameter("source")
                val userType = uri.getQueryParameter("userType")
                val fromSource = uri.getQueryParameter("fromSource")
                // Both a missing and an empty newsId stop navigation and show an error toast; the
                // other three values may be null and are then stored as null strings.
                if (newsId.isNullOrEmpty()){
                    ToastUtils.show("文章资讯id有误，请刷新重试")
                }else{
                    val bundle= Bundle()
                    bundle.putString("article_id",newsId)
                    bundle.putString("USER_TYPE",userType)
                    // The source query value goes under article_flow_source and fromSource under
                    // article_share_source, so the two keys must not be swapped.
                    bundle.putString("article_flow_source",source)
                    bundle.putString("article_share_source",fromSource)
                    ARouter.getInstance().build("/study/ArticleDetailsActivity").withBundle("router_bundle",bundle).navigation()
                }
            }
        }
    }
}
