/*
 * Checks how BaseHotkeyHandler passes selections and open requests on to a window's handler. The
 * Recorder subclass gives neutral answers to every query and appends a short text to a shared list
 * for each page activation, row select, detail update and detail show. Each test compares that
 * list, or the messages it caught, with the expected steps in order. The second test runs its
 * calls on the event thread inside a fresh application context and carries what it caught out in
 * an array, which it checks after invokeAndWait returns.
 */
package trader.common.hotkey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import belvalio.NamedDefaultKey;
import jalrotor.def.AccountSpec;
import jclient.AccountInfo;
import jclient.Contract2;
import jclient.OrderCreator;
import jcolumn.Columns;
import pelbetec.HotkeyMgr;
import pelbetec.InsufficientDataException;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionSource;
import trader.order.OrderAction;
import trader.order.OrderSource;

class BaseHotkeyHandlerTest {

    /** A window's handler that records the steps the base handler takes. */
    static class Recorder extends BaseHotkeyHandler {
        /**
         * Each call appends to this list, in call order, and the list lasts across calls; tests
         * clear it between phases so an assertion sees only the last call's steps. Entries such as
         * "update 0" carry the length of the selection array.
         */
        final List steps = new ArrayList();

        Recorder() {
            super(OrderSource.DEFAULT);
        }

        /**
         * These answers are neutral (UNKNOWN contexts, null frame, manager, account, panel and
         * columns), so only the recorded callbacks show what the base handler did.
         */
        public Context getHotkeyContext() { return Context.UNKNOWN; }
        public Context getDefaultContext() { return Context.UNKNOWN; }
        public JFrame getMainFrame() { return null; }
        public HotkeyMgr getHotkeyMgr() { return null; }
        public AccountSpec getAccountSpec() { return null; }
        public AccountInfo getOrderCreatorPanel() { return null; }
        public Columns getColumns() { return null; }
        public void prepareOrder(OrderCreator c, NamedDefaultKey k, Contract2 d, OrderAction a) { }
        public void activateTradingPage(Selection[] s) { steps.add("activate"); }
        public void selectRow(SelectionSource s) { steps.add("select"); }
        public void updateDetails(Selection[] s, Component c) { steps.add("update " + s.length); }
        public void showDetails(Selection[] s, Component c) { steps.add("show " + s.length); }
        /**
         * Both checks accept every selection, so neither one refuses a step in these tests.
         */
        public boolean canExecute(Selection[] s) { return true; }
        public boolean canPreview(Selection[] s) { return true; }
    }

    @Test
    void selectionsReachTheTradingPageOnlyWhenShownThereAndOpenOnlyWithAContract() throws Exception {
        Recorder handler = new Recorder();
        // With the flag false and no provider, the only step is a detail update, here with 0
        // selections.
        handler.onSelection(new Selection[0], false, null);
        assertEquals(List.of("update 0"), handler.steps);

        handler.steps.clear();
        // With the flag true and the EMPTY provider, the page is activated before the details
        // update, so the list must be exactly ["activate", "update 0"].
        handler.onSelection(new Selection[0], true, pelbetec.selection.SelectionProvider.EMPTY);
        assertEquals(List.of("activate", "update 0"), handler.steps);

        handler.steps.clear();
        // An empty array and a selection with a null contract both throw
        // InsufficientDataException. Because the list was cleared just before, the final ["show
        // 1"] also proves that neither refused call recorded a step.
        assertThrows(InsufficientDataException.class, () -> handler.openSelection(new Selection[0]));
        assertThrows(InsufficientDataException.class, () -> handler.openSelection(new Selection[] { new Selection((Contract2) null, null) }));
        handler.openSelection(new Selection[] { new Selection(new Contract2(), null) });
        assertEquals(List.of("show 1"), handler.steps);
    }

    @Test
    void theMainWindowOpensTheDividendsEditorOnTheSelectedContract() throws Exception {
        // a session of its own: the one an earlier test left may hold settings read before it had a user
        final jclient.AppContext context = jclient.AppContextTest.freshContext();
        // Slot 0 holds the message for the empty selection, slot 1 the message for the chart
        // request, and slot 2 any exception from the dividends request, which must stay null.
        final Object[] seen = new Object[3];
        // The context start and the tool openings run on the event dispatch thread. Each outcome
        // is stored in the array instead of asserted here, so the checks run after invokeAndWait
        // returns.
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            context.start();
            Recorder handler = new Recorder();
            Contract2 contract = new Contract2();
            contract.setSymbol("IBM");
            contract.setConid(8314);
            try {
                handler.openTool(trader.common.tag.TagConstants.EDIT_DIVIDENDS, new Selection[0]);
            } catch (InsufficientDataException e) {
                seen[0] = e.getMessage();
            }
            try {
                handler.openTool(trader.common.tag.TagConstants.CHART, new Selection[] { new Selection(contract, null) });
            } catch (InsufficientDataException e) {
                seen[1] = e.getMessage();
            }
            try {
                handler.openTool(trader.common.tag.TagConstants.EDIT_DIVIDENDS, new Selection[] { new Selection(contract, null) });
            } catch (InsufficientDataException e) {
                seen[2] = e;
            }
        });
        // Every window is scanned for a DividendsWindow that is showing; if several match, the
        // last one found is kept.
        java.awt.Window editor = null;
        for (java.awt.Window w : java.awt.Window.getWindows())
            if (w instanceof feature.dividends.DividendsWindow && w.isShowing())
                editor = w;
        // The assertions sit inside try so the finally disposes any editor that opened, even when
        // an assertion fails.
        try {
            assertEquals(InsufficientDataException.contractRequired().getMessage(), seen[0]);
            // the other tools stay refused
            assertEquals(InsufficientDataException.notAccessible().getMessage(), seen[1]);
            assertNull(seen[2]);
            assertTrue(editor != null);
        } finally {
            if (editor != null)
                editor.dispose();
        }
    }
}
