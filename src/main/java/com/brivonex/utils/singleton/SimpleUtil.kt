/*
 * An empty class whose private constructor is called only by the companion's creator().
 */
package com.brivonex.utils.singleton

class SimpleUtil private constructor(){
    companion object : BaseSingleton<SimpleUtil>() {
        override fun creator(): SimpleUtil {
            return SimpleUtil()
        }
    }


}
