package jclient;

import java.awt.Window;

import jsecdef.ContractList;
import jsecdef.ContractSelectionHandler;
import jsecdef.LookupResults;
import jsecdef.SecDefList;

/**
 * The session's own handler of the contracts a lookup found, and the session's security definition
 * client (over the main window): the definitions picked for a page row's request become that row's ticker.
 */
public class ContractHandler implements ContractSelectionHandler, jsecdef.SecDefListener {

    public Window getOwnerWindow() {
        return getWindow();
    }

    public void onContracts(RequestFactory request, ContractList contracts, ComboRow row) {
        SecDefList definitions = new SecDefList();
        definitions.addAll(contracts);
        onAccountSelected(request, definitions, row);
    }

    /** A chain of lookups finished: what it collected is offered the same way. */
    public void onLookupComplete(RequestFactory request, LookupResults results, ComboRow row) {
        SecDefList definitions = new SecDefList();
        definitions.addAll(results);
        onAccountSelected(request, definitions, row);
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

    public Window getWindow() {
        return AppContext.getMainWindow();
    }

    /**
     * Asks for the definition of the contract at the exchange on behalf of the requester; the callback gets
     * the answer when the session receives it (the session's contract service keeps the request).
     */
    public void request(int conid, String exchange, String requester, ProcessCallback callback) {
        AppContext.getInstance().getContractService().requestSecDef(conid, exchange, requester, callback);
    }
}
