/*
 * Drives the selector menu's symbol search without a live server: the context's connection wraps a
 * recording session, the menu searches "IBM" with auto search on, and the test then hands the
 * context's definition service a definition as if the server had answered. The anonymous callback
 * gathers every result it is given into a plain list that the assertions read afterwards; its
 * owner window is null since no window is shown.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jfix.OrderType;

import jsecdef.SearchCallback;
import jsecdef.SearchResult;
import jsecdef.SearchResults;
import jsecdef.SecDef;

import jclient.selectmenu.ContractMenuFlavour;

import org.junit.jupiter.api.Test;

/** A symbol searched through the selector menu is looked up with the server, and the contract found reaches the callback. */
class ContractSelectorMenuTest {

    @Test
    void theContractTheServerDefinesForTheSymbolReachesTheCallback() throws Exception {
        AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(new FixSubmitTest.RecordingSession());
        final List found = new ArrayList();
        ContractSelectorMenu menu = new ContractSelectorMenu(new SearchCallback() {
            public Window getOwnerWindow() {
                return null;
            }

            public void onSearchResults(RequestFactory parms, SearchResults results, SymbolDataBuilder builder) {
                found.addAll(results);
            }
        }, ContractMenuFlavour.COMPANY_SELECTOR);
        menu.setAutoSearch(true);
        menu.search("IBM", null);

        SecDef definition = new SecDef();
        definition.setSymbol("IBM");
        definition.setSecType(OrderType.STOCK);
        definition.setExchange("NYSE");
        definition.setConid(8314);
        // Delivers the definition straight to the service the context owns, where a server reply
        // would arrive.
        context.getSecDefService().onDefinition(definition);
        // The empty task waits for the event queue to drain, so results posted there reach the
        // callback before the assertions.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });

        // The single definition must give exactly one result carrying its symbol, id and exchange.
        assertEquals(1, found.size());
        SearchResult result = (SearchResult) found.get(0);
        assertEquals("IBM", result.getSymbol());
        assertEquals(8314, result.getContractId());
        assertEquals("NYSE", result.getExchange());
    }
}
