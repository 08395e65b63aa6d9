package com.brivonex.live.third.live.listener;

/**
 * Room functions (votes, lotteries, sign-ins) of the live room; this app's live room uses none of
 * them, so it declares no callbacks.
 */
public interface DWLiveFunctionListener {
}
