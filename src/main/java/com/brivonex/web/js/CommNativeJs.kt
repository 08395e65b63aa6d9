/*
 * Bridges a WebView page to native image viewing. showSource fills imageSrcList with image urls
 * extracted from the page HTML, while openImage replaces the list with the one url it receives and
 * opens it in a CheckImgPop.
 */
package com.brivonex.web.js

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.image.ui.CheckImgPop
import com.brivonex.web.utils.WebHtmlUtil

@Keep
class CommNativeJs constructor(
    val activity: BaseBindingTitleActivity<*>?=null,
    val fragment: BaseBindingTitleFragment<*>?=null
){

    //展示的图片集合
    val imageSrcList = ArrayList<String>()

    /**
     * 显示大图,从h5把图片url传递过来，由本地来显示大图
     * WebView中的方法均运行在非ui线程中，如果操作ui，可将操作放入ui线程中，如下
     */
    @JavascriptInterface
    public fun  openImage(msg:String,num:Int){
       imageSrcList.clear()
       imageSrcList.add(msg)
       if (imageSrcList.isNotEmpty()){
           // The popup is created on the UI thread and opened at index 0, which is the single url
           // just added.
           activity?.runOnUiThread{
             CheckImgPop(activity,imageSrcList,0).showPopupWindow()
           }
       }
   }

    /*
       *从h5把网页源码传递过来，提取其中的图片url
       */
    @JavascriptInterface
    public fun showSource(msg:String) {
       // A null or empty extraction leaves the earlier list in place.
       WebHtmlUtil.get().getImageUrlsFromHtml(msg)?.let{
           if (it.isNotEmpty()){
               imageSrcList.clear()
               imageSrcList.addAll(it);
           }
       }
   }
}
