/*
 * A no-argument callback that sets VideoDetailActivity's result to RESULT_OK and then finishes it,
 * so its caller sees success.
 */
package com.brivonex.video.ui.detail

import android.app.Activity

class DeleteVideoFinish(private val receiver: VideoDetailActivity) : () -> Unit {
    override operator fun invoke() {
        this.receiver.setResult(Activity.RESULT_OK)
        this.receiver.finish()
    }
}
