/*
 * Receives the product response for one symbol key and passes it on to the caller's
 * RequestCallback. Window lookups also go through that callback.
 */
package feature.company;

import java.awt.Window;

import jclient.ComboRow;
import jclient.RequestFactory;

import jsecdef.ContractList;
import jsecdef.FailureHandler;
import jsecdef.ResponseHandler;

class CompanyRequestCallback implements ResponseHandler, FailureHandler {

	private final RequestCallback listener;
	private final String key;
	final CompanyDataCache owner;

	private CompanyRequestCallback(CompanyDataCache owner, String key, RequestCallback callback) {
		this.owner = owner;
		this.listener = callback;
		this.key = key;
	}

	public Window getWindow() {
		return listener.getWindow();
	}

	public void onResponse(RequestFactory factory, ContractList response,
			ComboRow accessor) {
		// The response is stored before the listener runs, so the next requestData for this key
		// answers from the results map if the stored list is not empty.
		CompanyDataCache.resultsOf(owner).put(key, response);
		listener.onResponse(factory, response, accessor);
	}

	public void onFailure() {
		// A failure stores nothing and gives the listener the shared empty list, so the next
		// request for the key is sent again.
		listener.onResponse(null, CompanyDataCache.EMPTY_RESULT, null);
	}

	CompanyRequestCallback(CompanyDataCache owner, String key, RequestCallback callback, CompanyRequestFactory factory) {
		this(owner, key, callback);
	}
}
