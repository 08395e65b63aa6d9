package com.brivonex.commlib.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

//-------------------------------------------Fragment--------------------------------------------//
/**
 * 添加根Fragment
 *
 * @param containerId  容器id
 * @param rootFragment 根fragment
 */
fun Fragment.loadRootFragment(
    @IdRes containerId: Int,
    rootFragment: Fragment,
) {
    // A single root fragment is loaded as position 0, so it is shown and may reach RESUMED.
    loadFragmentsTransaction(containerId, 0, childFragmentManager, rootFragment)
}

/**
 * 加载多个同级根Fragment,适用于几个选项卡，切换显示的场景
 *
 * @param containerId   容器id
 * @param showPosition  默认选中的Fragment
 * @param fragments     Fragment数组
 */
fun Fragment.loadFragments(
    @IdRes containerId: Int,
    showPosition: Int = 0,
    vararg fragments: Fragment,
) {
    // Fragments are tagged with their class name, so two of the same class share one tag. A
    // showPosition outside the array leaves every fragment hidden and capped at STARTED.
    loadFragmentsTransaction(containerId, showPosition, childFragmentManager, *fragments)
}

/**
 * 展示隐藏Fragment,和show不同的是只有该Fragment所在的FragmentManager是RESUMED状态
 *
 * @param showFragment 需要show的Fragment
 */
fun Fragment.showHideFragment(showFragment: Fragment) {
    // Only the shown fragment may reach RESUMED. Hidden ones stay at STARTED, so onResume and
    // onPause track which tab is visible.
    showHideFragmentTransaction(childFragmentManager, showFragment)
}

//-------------------------------------------FragmentActivity--------------------------------------------//
/**
 * 添加根Fragment
 *
 * @param containerId  容器id
 * @param rootFragment 根fragment
 */
fun FragmentActivity.loadRootFragment(
    @IdRes containerId: Int,
    rootFragment: Fragment,
) {
    loadFragmentsTransaction(containerId, 0, supportFragmentManager, rootFragment)
}

/**
 * 加载多个同级根Fragment,适用于几个选项卡，切换显示的场景
 *
 * @param containerId   容器id
 * @param showPosition  默认选中的Fragment
 * @param fragments     Fragment数组
 */
fun FragmentActivity.loadFragments(
    @IdRes containerId: Int,
    showPosition: Int = 0,
    vararg fragments: Fragment,
) {
    // commit() throws IllegalStateException if the activity state is already saved.
    loadFragmentsTransaction(containerId, showPosition, supportFragmentManager, *fragments)
}

/**
 * 展示隐藏Fragment,和show不同的是只有该Fragment所在的FragmentManager是RESUMED状态
 *
 * @param showFragment 需要show的Fragment
 */
fun FragmentActivity.showHideFragment(showFragment: Fragment) {
    // Commits with commitAllowingStateLoss, so this change can be lost if state was already saved.
    showHideFragmentTransaction(supportFragmentManager, showFragment)
}

/**
 * 加载多个同级根Fragment,适用于几个选项卡，切换显示的场景
 *
 * @param containerId   容器id
 * @param showPosition  默认选中的Fragment
 * @param manager       FragmentManager
 * @param fragments     Fragment数组
 */
fun loadFragmentsTransaction(
    @IdRes containerId: Int,
    showPosition: Int,
    manager: FragmentManager,
    vararg fragments: Fragment,
) {
    //Fragment数组必须不能为空
    if (fragments.isEmpty()) {
        // Throws before any transaction is begun, so nothing is added for an empty array.
        throw IllegalStateException("fragments must not empty")
    }
    //开启一个事务
    val transaction = manager.beginTransaction()
    //遍历Fragment添加、隐藏
    fragments.forEachIndexed { index, fragment ->
        //添加Fragment
        transaction.add(containerId, fragment, fragment.javaClass.name)
        //判断是默认选中的Tab，就直接显示
        if (showPosition == index) {
            //设置该状态后，FragmentManager内的该Fragment才允许响应不同的生命周期状态
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        } else {
            //隐藏其他的
            transaction.hide(fragment)
            //设置该状态后，FragmentManager内的该Fragment只允许响应状态不变
            transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
    }
    //提交事务
    transaction.commit()
}

/**
 * 展示隐藏，和show不同的是只有该Fragment所在的FragmentManager是RESUMED状态
 *
 * @param showFragment 需要show的Fragment
 * @param manager      FragmentManager
 */
fun showHideFragmentTransaction(manager: FragmentManager, showFragment: Fragment) {
    //开启一个事务
    val transaction = manager.beginTransaction()
    //显示该Fragment
    transaction.show(showFragment)
    //设置该状态后，FragmentManager内的该Fragment才允许响应不同的生命周期状态
    transaction.setMaxLifecycle(showFragment, Lifecycle.State.RESUMED)
    //遍历所有的FragmentManager的子Fragment并且把非showFragment的隐藏
    manager.fragments.forEach {
        // manager.fragments holds every fragment added to this manager, not only the ones from
        // loadFragments. Any other fragment there is hidden and capped at STARTED too.
        if (it != showFragment) {
            transaction.hide(it)
            //设置该状态后，FragmentManager内的该Fragment只允许响应状态不变
            transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
    }
    //提交事务
    transaction.commitAllowingStateLoss()
}
