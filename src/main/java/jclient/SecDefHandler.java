package jclient;

import java.awt.Window;

import jsecdef.SecDefResponse;

/** Takes the definitions found for a contract the user entered (ContractService.request), over its window. */
public interface SecDefHandler {

    void process(SecDefResponse secDefs, AppContext ctx, Requester requester);

    Window getWindow();
}
