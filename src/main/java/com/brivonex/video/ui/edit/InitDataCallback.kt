/*
 * Takes a response holding a list of VideoCollectorDetailData and hands it to three handlers, only
 * the last of which acts on the activity.
 */
package com.brivonex.video.ui.edit

import com.brivonex.basenet.a
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.video.data.VideoCollectorDetailData
import e.u.w_2

class InitDataCallback<T>(private val activity: VideoCollectorSelectActivity): w_2<Response<BaseListData<VideoCollectorDetailData>>> {

    override fun a(data: Response<BaseListData<VideoCollectorDetailData>>) {
        // The first two lambdas passed to a are empty, so only the third has any effect.
        data.a({
        },{
        },{
            activity.T6().c()
        })
    }
}
