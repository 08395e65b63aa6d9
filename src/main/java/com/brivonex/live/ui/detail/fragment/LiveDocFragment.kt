/*
 * Fragment with no data, listeners or deferred work: it only hides the base title bar and opts out
 * of the base network layout.
 */
package com.brivonex.live.ui.detail.fragment

import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.live.databinding.LiveDocFragmentBinding

class LiveDocFragment : BaseBindingTitleFragment<LiveDocFragmentBinding>() {


    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        baseRootDelegate.titleBar?.gone()
    }

    override fun initViewModel() {

    }

    override fun initListener() {
    }

    override fun lazyInit() {
    }

}
