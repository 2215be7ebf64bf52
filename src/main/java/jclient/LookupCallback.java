package jclient;

import jalrorio.proxy.ComboProxy;
import jsecdef.ContractSelectionHandler;

/** Makes the row that runs a contract lookup: for a request context, or for a combo proxy. */
public interface LookupCallback {
    ComboRow createRequest(ContractRequest order, RequestFactory context, ContractSelectionHandler handler);

    ComboRow createProxyRequest(ContractRequest order, ComboProxy proxy, ContractSelectionHandler handler);
}
