/*
 * Drives SecDefDialog on the Swing event thread with three IBM definitions that differ only in
 * exchange, and checks what choose hands to a SecDefSelectionListener in each of its two modes and
 * with an empty selection. Because Chosen only stores the list it receives, a list still null
 * afterwards means the listener was not called.
 */
package jsecdef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.SwingUtilities;

import jclient.RequestFactory;
import jclient.SecDefItem;

import jfix.OrderType;

import org.junit.jupiter.api.Test;

class SecDefDialogTest {
    /**
     * Keeps only the last list passed to onSecDefChosen, ignoring the factory and item; list stays
     * null until the first call.
     */
    static class Chosen implements SecDefSelectionListener {
        SecDefList list;

        public void onSecDefChosen(RequestFactory reqFactory, SecDefList list, SecDefItem item) {
            this.list = list;
        }
    }

    /**
     * Builds a USD stock definition, so the three test entries are told apart only by exchange.
     */
    private static SecDef definition(String symbol, String exchange) {
        SecDef d = new SecDef();
        d.setSymbol(symbol);
        d.setSecType(OrderType.STOCK);
        d.setExchange(exchange);
        d.setCurrency("USD");
        return d;
    }

    @Test
    void theChosenDefinitionsGoToTheListener() throws Exception {
        final SecDefList found = new SecDefList();
        found.add(definition("IBM", "NYSE"));
        found.add(definition("IBM", "ARCA"));
        found.add(definition("IBM", "ISLAND"));
        // The dialog is a Swing component, so it is built and driven on the event thread; a
        // failing assertion inside run is rethrown by invokeAndWait wrapped in
        // InvocationTargetException, so the test still fails.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // one at a time: the last pick is the one chosen
                Chosen single = new Chosen();
                // The third argument true sets the single-pick mode; with rows 0 to 2 selected the
                // listener must get a one-element list holding the very object at index 2, checked
                // by identity with assertSame.
                SecDefDialog dialog = SecDefDialog.create(null, found, true, single);
                assertEquals(3, dialog.list.getModel().getSize());
                dialog.list.setSelectionInterval(0, 2);
                dialog.choose();
                assertEquals(1, single.list.size());
                assertSame(found.get(2), single.list.get(0));

                // several, in the dialog's order
                Chosen several = new Chosen();
                dialog = SecDefDialog.create(null, found, false, several);
                // The selection is given as 2 then 0, yet the list must hold found.get(0) before
                // found.get(2), by identity.
                dialog.list.setSelectedIndices(new int[] { 2, 0 });
                dialog.choose();
                assertEquals(2, several.list.size());
                assertSame(found.get(0), several.list.get(0));
                assertSame(found.get(2), several.list.get(1));

                // nothing selected: nothing is chosen
                Chosen none = new Chosen();
                // After clearSelection, choose must not call the listener at all, which leaves
                // none.list null.
                dialog = SecDefDialog.create(null, found, true, none);
                dialog.list.clearSelection();
                dialog.choose();
                assertNull(none.list);
                dialog.dispose();
            }
        });
    }
}
