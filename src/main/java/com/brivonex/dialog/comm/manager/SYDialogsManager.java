/*
 * Shows queued dialogs one at a time through a single shared manager instance. requestShow adds a
 * wrapper and dispatches it at once if nothing is showing. Otherwise the wrapper waits in the
 * queue. The showing flag stays true until over() is called, so each shown dialog must end with a
 * call to over(), or the queue stops.
 */
package com.brivonex.dialog.comm.manager;

import com.brivonex.dialog.comm.CommDialog;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SYDialogsManager {

	public volatile boolean showing = false;

	public static class DialogHolder {
		public static SYDialogsManager instance = new SYDialogsManager();
	}

	// 弹窗队列
	public ConcurrentLinkedQueue<DialogWrapper> dialogQueue = new ConcurrentLinkedQueue<DialogWrapper>();

	private SYDialogsManager() {
	}

	public static SYDialogsManager getInstance() {
		return DialogHolder.instance;
	}

	public synchronized boolean requestShow(DialogWrapper wrapper) {
		boolean result = dialogQueue.offer(wrapper);
		checkAndDispatch();
		return result;
	}

	public synchronized void over() {
		showing = false;
		next();
	}

	public final synchronized void checkAndDispatch() {
		if (showing) {
			return;
		}
		next();
	}

	/**
	 * A wrapper without a builder is dropped without setting showing, and the next dialog waits
	 * for a later requestShow or over() call.
	 */
	public final synchronized void next() {
		DialogWrapper wrapper = dialogQueue.poll();
		if(wrapper == null) {
			return;
		}
		CommDialog.Builder dialog = wrapper.getDialog();
		if (dialog == null) {
			return;
		}
		showing = true;
		dialog.show();
	}
}
