/*
 * Declares four top-level functions with empty bodies, so each call does nothing.
 */
@file:JvmName("TheRouterServiceProvideInjecter")

package a

import android.content.Context
import com.therouter.flow.Digraph

fun addFlowTask(context: Context?, digraph:Digraph) {
}

fun autowiredInject(target: Any?) {
}

fun initDefaultRouteMap() {
}

fun trojan() {
}
