package feature.operations.mutually.adapter.friend

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import doctor.operations.mutually.R
import doctor.operations.mutually.api.friend.data.Friend
import lib.base.common.utils.image.ImageLoader

/**
 * Doctors found by the user search. The follow state shows as one of three buttons: 关注
 * (tv_follow), 已关注 (tv_followed) or 互相关注 (tv_followed_too); the buttons and the head
 * picture are child views whose taps reach the screen.
 */
class FriendSearchAdapter(layoutResId: Int, data: MutableList<Friend>) :
    BaseQuickAdapter<Friend, BaseViewHolder>(layoutResId, data) {

    init {
        addChildClickViewIds(R.id.tv_follow, R.id.tv_followed, R.id.tv_followed_too, R.id.iv_avatar)
    }

    override fun convert(holder: BaseViewHolder, item: Friend) {
        ImageLoader.loadImage(item.headPicture, holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.doctorName ?: "")
        holder.setText(R.id.tv_hospital, listOfNotNull(item.hospital, item.department).joinToString(" "))
        val relation = item.friendRelation
        holder.setGone(R.id.tv_follow, relation == "1" || relation == "3")
        holder.setGone(R.id.tv_followed, relation != "1")
        holder.setGone(R.id.tv_followed_too, relation != "3")
    }
}
