/*
 * Empty interface: it declares no methods, so implementing it adds no callbacks.
 */
package com.brivonex.live.third.live.listener;

public interface UserListener {
}
