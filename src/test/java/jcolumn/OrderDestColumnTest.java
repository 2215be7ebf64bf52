/*
 * Starts an app context with a page on the event thread and adds an unsent IBM buy order whose
 * contract has SMART as exchange and NYSE as primary exchange. A second event-thread task finds
 * the order's row and its OrderDestColumn, records the cell's value, opens the cell's combo
 * editor, records its items, picks the second one and records the value again. The assertions then
 * run on the test thread against the recorded values and against the order itself.
 */
package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;

import jfix.OrderType;

import jsecdef.SecDef;

import jtable.basic.ColumnTableModel;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** A page's Destination cell of an order row lists the order's destinations, and the one picked goes with the order. */
class OrderDestColumnTest {

    @Test
    void theDestinationPickedInAnOrderRowsCellIsTheOrdersExchange() throws Exception {
        // A new temporary directory serves as both the user directory and the settings directory.
        final String dir = java.nio.file.Files.createTempDirectory("dest").toString() + java.io.File.separator;
        final Order order = new Order();
        // page, seen and edited carry values out of the event-thread runnables to the test thread,
        // where the assertions run.
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                SecDef def = new SecDef();
                def.setConid(8314);
                def.setSymbol("IBM");
                def.setSecType(OrderType.STOCK);
                def.setExchange("SMART");
                def.setPrimaryExchange("NYSE");
                // The contract comes from the context's cache lookup of this SecDef, which holds
                // SMART as exchange and NYSE as primary exchange.
                Contract2 ibm = context.getContractCache().lookup(def);
                order.setContract(ibm);
                order.setSide('1');
                order.setQuantity(5);
                AppContext.getMainFrame().getAccountPanel().addOrder(order);
            }
        });
        final List seen = new ArrayList();
        final boolean[] edited = new boolean[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JTable table = page[0].getTable();
                ColumnTableModel model = (ColumnTableModel) table.getModel();
                int row = -1, column = -1;
                OrderDestColumn dest = null;
                // Every row is scanned for the one holding this very Order instance; on several
                // matches the last one wins.
                for (int i = 0; i < table.getRowCount(); i++)
                    if (page[0].getRow(i) != null && page[0].getRow(i).getOrder() == order)
                        row = i;
                // The column is found by model index, then converted to a view index, because
                // editCellAt takes view coordinates.
                for (int c = 0; c < model.getColumnCount(); c++)
                    if (model.getColumn(c, row) instanceof OrderDestColumn) {
                        dest = (OrderDestColumn) model.getColumn(c, row);
                        column = table.convertColumnIndexToView(c);
                    }
                // First recorded entry: the cell's value before any edit.
                seen.add(String.valueOf(dest.getValue(page[0].getRow(row))));
                edited[0] = table.editCellAt(row, column);
                // The editor is cast to JComboBox, and each of its items is recorded in order
                // after the first entry.
                JComboBox combo = (JComboBox) table.getEditorComponent();
                for (int i = 0; i < combo.getItemCount(); i++)
                    seen.add(combo.getItemAt(i).toString());
                // Index 1 is the second destination; the test expects this selection by itself to
                // end the edit, with no stopCellEditing call.
                combo.setSelectedIndex(1);
                edited[1] = table.isEditing();
                seen.add(String.valueOf(dest.getValue(page[0].getRow(row))));
                AppContext.getMainFrame().dispose();
            }
        });
        assertTrue(edited[0], "the cell of an unsent order is edited");
        assertFalse(edited[1], "a pick ends the edit");
        // Traced: SMART before the edit, then the combo items SMART and NYSE, then NYSE after the
        // pick at index 1.
        assertEquals("[SMART, SMART, NYSE, NYSE]", seen.toString());
        assertEquals("NYSE", order.getExchange());
        assertTrue(order.getRouting().isExplicit());
    }
}
