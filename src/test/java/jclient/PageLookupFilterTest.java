/*
 * Sets up two pages, the second filtering contracts, and looks up IBM stock for a new row of the
 * second page with a handler that records whatever contracts it is given. A definition for IBM
 * with contract id 8314 is then delivered to the security definition service, and an empty run on
 * the event thread waits for the work it queued. The asking row must end up with that contract,
 * while the test's own handler receives nothing.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.selectmenu.LookupListener;

import jfix.LookupType;
import jfix.OrderType;

import jsecdef.ContractList;
import jsecdef.ContractSelectionHandler;
import jsecdef.SecDef;

import org.junit.jupiter.api.Test;

/** A symbol looked up from a page's row is filtered by the settings of that page, not of the first page. */
class PageLookupFilterTest {

    @Test
    void theContractsFoundGoThroughTheFilterOfThePageThatAsked() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(new FixSubmitTest.RecordingSession());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
            }
        });
        // Page 1 is first in the page list and leaves contract filtering off; page 2 turns it on.
        AccountInfo first = new AccountInfo(null, null, false);
        first.setPageId(1);
        AccountInfo filtering = new AccountInfo(null, null, false);
        filtering.setPageId(2);
        filtering.getSettings().setFiltersContracts(true);
        context.getPageList().add(first);
        context.getPageList().add(filtering);

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Inserts an empty row 0 on the filtering page on the event thread, the row the
                // lookup asks for.
                filtering.insertRows(0, "", true);
            }
        });
        final ContractList[] unfiltered = new ContractList[1];
        LookupListener.lookup("IBM", LookupType.STOCK, filtering.requestForRow(0), new ContractSelectionHandler() {
            public Window getOwnerWindow() {
                return null;
            }

            public void onContracts(RequestFactory request, ContractList contracts, ComboRow row) {
                unfiltered[0] = contracts;
            }
        }, null);

        SecDef definition = new SecDef();
        definition.setSymbol("IBM");
        definition.setSecType(OrderType.STOCK);
        definition.setConid(8314);
        context.getSecDefService().onDefinition(definition);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });

        // the filtered contracts went to the session's handler, which made the asking row the contract's ticker row
        assertEquals(8314, filtering.getRow(0).getSnapshot().getConid());
        // The handler passed to lookup was never called.
        assertNull(unfiltered[0]);
    }
}
