package feature.company;

import java.awt.Window;

import jclient.ComboRow;
import jclient.RequestFactory;

import jfix.ClassificationResponse;

import jsecdef.ContractList;

/** Receives what CompanyDataCache.requestData finds: the classification and the contract list. */
public interface RequestCallback {

	/** The window the request's messages are shown over. */
	Window getWindow();

	void onClassification(ClassificationResponse data);

	void onResponse(RequestFactory factory, ContractList response, ComboRow accessor);

	void onError(String key, String message);
}
