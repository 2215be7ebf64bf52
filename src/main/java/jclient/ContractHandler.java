package jclient;

import java.awt.Window;

import jsecdef.ContractList;
import jsecdef.ContractSelectionHandler;
import jsecdef.LookupResults;
import jsecdef.SecDefList;

/**
 * The session's own handler of the contracts a lookup found: they go to the security definition
 * client's listener, for the user to pick from, over the client's window.
 */
public class ContractHandler implements ContractSelectionHandler {

    public Window getOwnerWindow() {
        return ClientApp.getInstance().getSecDefClient().getWindow();
    }

    public void onContracts(RequestFactory request, ContractList contracts, ComboRow row) {
        SecDefList definitions = new SecDefList();
        definitions.addAll(contracts);
        ClientApp.getInstance().getSecDefClient().showSelection(request, definitions, row);
    }

    /** A chain of lookups finished: what it collected is offered the same way. */
    public void onLookupComplete(RequestFactory request, LookupResults results, ComboRow row) {
        SecDefList definitions = new SecDefList();
        definitions.addAll(results);
        ClientApp.getInstance().getSecDefClient().showSelection(request, definitions, row);
    }
}
