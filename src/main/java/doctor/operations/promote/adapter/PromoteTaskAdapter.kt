/*
 * Binds TaskListData rows: name and description text, a status label whose text, color and
 * background depend on whether status equals "FINISHED", and a cover image loaded through
 * ImageLoader.
 */
package doctor.operations.promote.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader

import doctor.operations.promote.R
import doctor.operations.promote.model.TaskListData

class PromoteTaskAdapter(layoutResId: Int, data: ArrayList<TaskListData>?) : BaseQuickAdapter<TaskListData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: TaskListData) {
        // setText returns the holder, so both text fields are set in one chain.
        holder.setText(R.id.tv_promote_name, item.taskName)
                .setText(R.id.tv_promote_content, item.taskDescribe)
        val tvPromoteStatus = holder.getView<TextView>(R.id.tv_promote_status)

        // Exact string match: any other status, including null, gets the not-finished label.
        if (item.status == "FINISHED"){
            tvPromoteStatus.text = "已完成"
            tvPromoteStatus.setTextColor(ContextCompat.getColor(context,R.color.C_CCCCCC))
            tvPromoteStatus.background = ContextCompat.getDrawable(context,R.drawable.promote_task_not_finish_shape)
        }else{
            tvPromoteStatus.text = "未完成"
            tvPromoteStatus.setTextColor(ContextCompat.getColor(context,R.color.C_423BB8))
            tvPromoteStatus.background = ContextCompat.getDrawable(context,R.drawable.promote_task_finish_shape)
        }

        // Passes the context, coverImage, 5 as the corner argument and the target view to
        // ImageLoader.displayCornerImage.
        ImageLoader.displayCornerImage(context, item.coverImage, 5, holder.getView<ImageView>(R.id.iv_promote_task))
    }
}
