/*
 * Runs as an async task that fetches the pending result for its request handle from the service's
 * pending results, wraps it in a ResultForwarder, and submits the handle with that forwarder back
 * to the same service.
 */
package jclient;

import jfix.RequestHandle;
import jutils.async.AsyncResult;
import jutils.async.AsyncTask;

class AsyncCallback implements AsyncTask {
	final RequestHandle handle;
	final RequestService service;

	AsyncCallback(RequestService service, RequestHandle handle) {
		this.service = service;

		this.handle = handle;
	}

	public void execute() {
		AsyncResult result = RequestService.pendingResults(this.service).resultFor(this.handle);
		ResultForwarder forwarder = new ResultForwarder(this, result);

		this.service.submit(this.handle, forwarder);
	}
}
