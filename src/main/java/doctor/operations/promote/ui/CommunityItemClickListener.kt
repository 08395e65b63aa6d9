/*
 * Handles taps on community list rows. It reads the tapped row's CommunityModel from the adapter
 * at the given position. It then navigates by route to the community web page, passing the id, the
 * type as text and a fixed homePage jump type.
 */
package doctor.operations.promote.ui

import android.view.View
import doctor.operations.promote.model.CommunityModel
import lib.adapter.base.BaseQuickAdapter2
import lib.adapter.base.BaseQuickAdapter2.OnItemClickListener
import lib.router.core.navigation.launcher.ServiceManager

object CommunityItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter2<*, *>, view: View?, position: Int) {
        // The cast requires every adapter item to be a CommunityModel.
        val data = adapter.data[position] as CommunityModel
        ServiceManager.getInstance()
                .build("/promote/CommunityWebActivity")
                .withString("community_id", data.communityId)
                .withString("community_jump_type", "homePage")
                .withString("community_type", data.communityType.toString())
                .navigation()
    }
}
