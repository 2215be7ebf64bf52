/*
 * Callback that receives one execution event per call to accept.
 */
package jclient;

import talrenex.ExecutionEvent;

public abstract interface ReportCallback {
	public abstract void accept(ExecutionEvent event);
}
