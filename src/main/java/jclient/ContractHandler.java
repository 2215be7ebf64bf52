package jclient;

import java.awt.Window;

import jsecdef.ContractList;
import jsecdef.ContractSelectionHandler;
import jsecdef.LookupResults;
import jsecdef.SecDefList;

/**
 * The session's own handler of the contracts a lookup found: they go to the security definition
 * client's listener, for the user to pick from, over the client's window. The session sets this
 * handler as that listener: the definitions picked for a page row's request become that row's ticker.
 */
public class ContractHandler implements ContractSelectionHandler, jsecdef.SecDefListener {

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

    /**
     * The definitions picked for a request: for a page row's request the row is registered as the one the
     * request fills, and the add-ticker processor puts the first definition's contract there.
     */
    public void onAccountSelected(RequestFactory request, SecDefList definitions, ComboRow row) {
        AppContext context = AppContext.getInstance();
        AccountInfo page = request == null ? null : context.getAccounts().getAccount(request);
        if (page == null || !page.isValidRow(request.getSecondaryId()))
            return;
        context.getRequestRegistry().register(new RequestId(request.getPrimaryId(), request.getSecondaryId()), page.getRow(request.getSecondaryId()));
        new AddTickerSecDefProcessor(request).process(new jsecdef.SecDefResponse(definitions), context, null);
    }
}
