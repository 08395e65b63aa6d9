/*
 * Shows the replay document page as a bare bound layout with the base class's title bar hidden; it
 * registers no listeners and loads nothing.
 */
package com.brivonex.live.ui.detail.fragment

import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.live.databinding.LiveDocFragmentBinding

class ReplayDocFragment :
    BaseBindingTitleFragment<LiveDocFragmentBinding>() {

    override fun supportNetLayout(): Boolean {
        return false;
    }
    override fun initView() {
        baseRootDelegate.titleBar?.gone()
    }

    override fun initListener() {
    }

    override fun initViewModel() {
    }

    override fun lazyInit() {
    }
}
