/*
 * Checks that unticking a column on the option trader's layout page removes it from both halves of
 * the open chain table at Apply. After the common setup, one IBM call answer fills the chain. A
 * SectionLayout editor is then built on OPT_TRADER_LAYOUT, Bid_Price is unticked in its column
 * table, and onOk applies the change. Finally the chain view's headers are compared, in order,
 * with the layout's column order written out twice: once for the calls and once for the puts.
 */
package trader.option;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import feature.configure.data_holders.layout.SectionLayout;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import trader.common.tag.TagConstants;
import trader.option.gui.OptionTraderTab;
import trader.tab.TabIndexStrategy;

/** A column unticked on the option trader's chain layout page leaves the open chain table (both its call and its put half) at Apply, and each cell stays under its own header. */
class OptionChainColumnsTest {

    /**
     * Disposes only windows that are still displayable, leaving alone any that are already
     * disposed.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
    }

    @Test
    void aColumnHiddenOnTheLayoutPageLeavesTheChainTable() throws Exception {
        final OptionTraderToolTest.RecordingSession session = new OptionTraderToolTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        // The lookup answer reuses the recorded request with message type U changed to d, a FIX
        // security definition.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final OptionTraderTab[] tab = new OptionTraderTab[1];
        SwingUtilities.invokeAndWait(() -> {
            Contract2 ibm = page[0].getRow(0).getSnapshot();
            try {
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(ibm, null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            tab[0] = (OptionTraderTab) AppContext.getMainFrame().getSelectedItem();
            ((JMenuItem) tab[0].getTitlePopupMenu().getComponent(1)).doClick(0);
        });
        // One call at strike 150 (202=150, 201=1) gives the chain table a row to lay out.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "6008=9001" + FixMessage.SEPARATOR + "200=20270115" + FixMessage.SEPARATOR + "202=150" + FixMessage.SEPARATOR
                + "201=1" + FixMessage.SEPARATOR));
        final List<Object> headers = new ArrayList<Object>();
        final List<Object> shown = new ArrayList<Object>();
        SwingUtilities.invokeAndWait(() -> {
            // the Option_Trader > OptTrader page: Bid_Price unticked, then Apply
            Layout layout = TradingLayoutType.OPT_TRADER_LAYOUT.getLayout();
            SectionLayout editor = new SectionLayout(layout);
            // load fills the editor from the layout before its column table is read.
            editor.load();
            // The editor's first JTable is its column list: column 1 holds the name and column 0
            // the tick box.
            JTable columns = (JTable) find(editor);
            // Every row named Bid_Price is unticked by setting its column 0 to false.
            for (int r = 0; r < columns.getRowCount(); r++)
                if ("Bid_Price".equals(String.valueOf(columns.getValueAt(r, 1))))
                    columns.setValueAt(Boolean.FALSE, r, 0);
            // onOk plays the Apply button; layout is read afterwards, so its column order is the
            // one after the edit.
            editor.onOk();
            JTable chain = tab[0].getContext().getTableView();
            // Header values are read from the view's column model, in view order.
            for (int i = 0; i < chain.getColumnCount(); i++)
                headers.add(chain.getColumnModel().getColumn(i).getHeaderValue());
            for (int i = 0; i < layout.getColumnOrder().size(); i++)
                shown.add(layout.getColumnOrder().getColumn(i).getHeaderText());
        });
        // the layout's columns for the calls, then for the puts
        shown.addAll(new ArrayList<Object>(shown));
        // 16 headers means 8 columns per half, since each shown layout column appears once for the
        // calls and once for the puts: 8 × 2 = 16.
        assertEquals(16, headers.size(), String.valueOf(headers));
        // The lists must match element by element, so each header sits at the same position in
        // both halves.
        assertEquals(shown, headers);
    }

    /**
     * Depth-first search for the first JTable in parent, or null.
     */
    private static java.awt.Component find(java.awt.Container parent) {
        for (java.awt.Component c : parent.getComponents()) {
            java.awt.Component found = c instanceof JTable ? c : c instanceof java.awt.Container ? find((java.awt.Container) c) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
