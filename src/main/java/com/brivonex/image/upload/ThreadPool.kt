/*
 * Holds one shared fixed pool of five maximum-priority threads, built on first access to instance
 * through a nested holder object.
 */
package com.brivonex.image.upload

import com.yc.ycthreadpoollib.PoolThread

class ThreadPool {

    companion object {
        val instance:PoolThread = SingletonHolder.holder
    }

    private object SingletonHolder {
        //定义一个holder并构造线程池
        val holder: PoolThread = PoolThread.ThreadBuilder
            .createFixed(5)
            .setPriority(Thread.MAX_PRIORITY)
            .build()
    }

}
