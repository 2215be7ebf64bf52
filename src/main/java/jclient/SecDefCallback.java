package jclient;

import jsecdef.SecDefResult;

/**
 * Gets the security definitions that came back for a request (ContractService.request by contract
 * id), with the session and the window that asked; a table's request names no window.
 */
public interface SecDefCallback {
    void process(SecDefResult result, AppContext context, OwnerWindow window);
}
