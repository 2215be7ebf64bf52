package jalrotor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.configure.ConfigurationManager;

import jalrotor.def.AccountSpec;
import jalrotor.margin.MarginTable;
import jalrotor.marketvalue.MarketValueLayout;
import jalrotor.marketvalue.MarketValueTable;
import jalrotor.portfolio.PortfolioTable;
import jalrotor.summary.SummaryTable;

import jclient.AppContext;
import jclient.AppContextTest;

import jtoolbar.LogicChangeListener;

/**
 * The account window as the Account menu item opens it: its positions table shows the columns of
 * its layout and its header menu configures them, its market value page takes the currency rows of the account's own portfolio and
 * keeps each column on its own values when its layout changes, and the page's Configure button opens
 * the configuration at the market value columns; its margin requirements section lists the
 * account's rows; the page's popup closes the non-base currency balances; its summary table shows
 * the values of the tags it subscribed to (a currency row of the account adds none there).
 */
class AccountWindowTest {

    @Test
    void theWindowShowsItsPositionsAndMarketValuesAndConfiguresTheirColumns() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[10];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                AccountFrame frame = new AccountFrame();
                try {
                    PortfolioTable positions = (PortfolioTable) find(frame.getContentPane(), PortfolioTable.class);
                    int shown = 0;
                    for (int i = 0; i < positions.portfolioLayout().size(); i++) {
                        if (positions.portfolioLayout().getColumn(i).shown()) {
                            shown++;
                        }
                    }
                    seen[0] = Integer.valueOf(shown);
                    seen[1] = Integer.valueOf(positions.getColumnCount());
                    // the header menu's Configure... opens the configuration page of the table's section
                    seen[8] = context.getConfigurationManager().getConfiguration(String.valueOf(positions.sectionType().id()));

                    MarketValueTable marketValues = (MarketValueTable) find(frame.getContentPane(), MarketValueTable.class);
                    frame.onSummaryUpdated(new AccountSummary(AccountSpec.EMPTY, "USD"), SummaryFormat.AWAY);
                    seen[2] = Integer.valueOf(marketValues.getPortfolioTableModel().getRowCount());
                    frame.onSummaryUpdated(new AccountSummary(AccountSpec.EMPTY, "USD"), SummaryFormat.DEFAULT);
                    seen[3] = Integer.valueOf(marketValues.getPortfolioTableModel().getRowCount());
                    seen[4] = marketValues.getPortfolioTableModel().getPosition(0).getCurrency();

                    // the page's columns change as the configuration applies them: each shown
                    // column still reads its own values
                    MarketValueLayout live = marketValues.getMarketValueLayout();
                    MarketValueLayout edited = live.copy();
                    edited.remove(2);
                    live.clear();
                    live.addAll(edited);
                    live.notifyChanged();
                    String mismatch = null;
                    for (int i = 0; i < marketValues.getColumnCount(); i++) {
                        Object header = marketValues.getColumnModel().getColumn(i).getHeaderValue();
                        if (!String.valueOf(header).equals(marketValues.getColumnName(i))) {
                            mismatch = header + " reads " + marketValues.getColumnName(i);
                        }
                    }
                    seen[6] = mismatch;

                    // the margin requirements section lists the rows of the window's account
                    frame.setAccount(context.getAccountData());
                    seen[7] = Integer.valueOf(((MarginTable) find(frame.getContentPane(), MarginTable.class)).getRowCount());

                    ((LogicChangeListener) find(frame.getContentPane(), LogicChangeListener.class)).getButton().doClick();
                    ConfigurationManager manager = context.getConfigurationManager();
                    seen[5] = manager.getPanelHolder().getCurrentPlugin().getId();
                    manager.getFrame().dispose();
                    // View > Configure_FX_portfolio opens the FX portfolio page
                    for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++)
                        for (int i = 0; i < frame.getJMenuBar().getMenu(m).getItemCount(); i++)
                            if (frame.getJMenuBar().getMenu(m).getItem(i) != null && "Configure_FX_portfolio".equals(frame.getJMenuBar().getMenu(m).getItem(i).getText()))
                                frame.getJMenuBar().getMenu(m).getItem(i).doClick();
                    seen[9] = manager.getFrame() == null ? null : manager.getPanelHolder().getCurrentPlugin().getId();
                    if (manager.getFrame() != null)
                        manager.getFrame().dispose();
                } finally {
                    frame.dispose();
                }
            }
        });
        assertTrue(((Integer) seen[0]).intValue() > 0);
        assertEquals(seen[0], seen[1]);
        assertNotNull(seen[8]);
        assertEquals(Integer.valueOf(0), seen[2]);
        assertEquals(Integer.valueOf(1), seen[3]);
        assertEquals("USD", seen[4]);
        assertNotNull(seen[5]);
        assertTrue(((String) seen[5]).endsWith("#Market_Value_Columns"), (String) seen[5]);
        assertNull(seen[6]);
        assertTrue(String.valueOf(seen[9]).endsWith("#FX_PORTFOLIO_PORTFOLIO_SECTION"), String.valueOf(seen[9]));
        assertTrue(((Integer) seen[7]).intValue() > 0);
    }

    @Test
    void theCurrencyRowsPopupClosesTheNonBaseBalancesAfterTheConfirmation() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final String[] sent = new String[1];
        context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                // the order (the session's other requests, the scanner parameters', are not looked at)
                if (fields.contains("38="))
                    sent[0] = fields;
                return true;
            }
        });
        final Boolean[] enabled = new Boolean[2];
        final AccountFrame[] frame = new AccountFrame[1];
        final JMenuItem[] closeAll = new JMenuItem[1];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    context.start();
                    frame[0] = new AccountFrame();
                    AccountSummary euro = new AccountSummary(AccountSpec.EMPTY, "EUR");
                    euro.setValue("CashBalance", "1500");
                    frame[0].onSummaryUpdated(euro, SummaryFormat.DEFAULT);
                    MarketValueTable marketValues = (MarketValueTable) find(frame[0].getContentPane(), MarketValueTable.class);
                    // made before the window shows: the toolkit's first mouse event then finds the class ready
                    MouseEvent press = new MouseEvent(marketValues, MouseEvent.MOUSE_PRESSED, 0L, 0, 5, 5, 1, true,
                            MouseEvent.BUTTON3);
                    frame[0].setVisible(true);
                    for (MouseListener listener : marketValues.getMouseListeners()) {
                        listener.mousePressed(press);
                    }
                    MenuElement[] shown = MenuSelectionManager.defaultManager().getSelectedPath();
                    for (int i = 0; shown.length > 0 && i < ((JPopupMenu) shown[0]).getComponentCount(); i++) {
                        JMenuItem item = (JMenuItem) ((JPopupMenu) shown[0]).getComponent(i);
                        int all = item.getText().equals("Close_All_Non_Base_Currencies") ? 1 : 0;
                        enabled[all] = Boolean.valueOf(item.isEnabled());
                        closeAll[0] = all == 1 ? item : closeAll[0];
                    }
                    MenuSelectionManager.defaultManager().clearSelectedPath();
                }
            });
            // no row is selected: only closing every non-base balance is offered
            assertEquals(Boolean.FALSE, enabled[0]);
            assertEquals(Boolean.TRUE, enabled[1]);
            SwingUtilities.invokeLater(() -> closeAll[0].doClick());
            // the confirmation's first button closes the EUR balance with a market sell of EUR against the base currency
            for (int i = 0; i < 400 && sent[0] == null; i++) {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(() -> {
                    for (java.awt.Window w : java.awt.Window.getWindows())
                        if (w instanceof feature.messages.RememberMessageDialog && w.isShowing() && sent[0] == null) {
                            enabled[0] = Boolean.TRUE;
                            ((javax.swing.AbstractButton) find((Container) w, javax.swing.JButton.class)).doClick();
                        }
                });
            }
            String order = String.valueOf(sent[0]).replace(obtator.jfix.FixMessage.SEPARATOR, '|');
            assertEquals(Boolean.TRUE, enabled[0], "asked");
            assertTrue(order.contains("|55=EUR|") && order.contains("|54=2|") && order.contains("|38=1500|"), order);
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }

    @Test
    void theSummaryTableShowsTheSubscribedValuesOfTheAccountsAndDropsTheRest() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final AccountFrame[] frame = new AccountFrame[1];
        final SummaryTable[] table = new SummaryTable[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                // the summary subscribes its tags through the session's connection
                context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
                    public boolean sendMessage(String fields) {
                        return true;
                    }
                });
                frame[0] = new AccountFrame();
                frame[0].initialize();
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                table[0] = (SummaryTable) find(frame[0].getContentPane(), SummaryTable.class);
                // a currency row of the account goes to the market value page, not to this table
                frame[0].onSummaryUpdated(new AccountSummary(new AccountSpec("DU123", null), "USD"), SummaryFormat.DEFAULT);
                // a new value of the account's tag changes its row
                frame[0].onRowChanged(new AccountRow(new AccountSpec("DU123", null), "NetLiquidation", "USD", 0, "900", null, 0), false);
                frame[0].onRowChanged(new AccountRow(new AccountSpec("DU123", null), "NetLiquidation", "USD", 0, "1000", null, 0), false);
                // a key the summary did not subscribe to
                frame[0].onRowChanged(new AccountRow(new AccountSpec("DU456", null), "Unsubscribed", "USD", 0, "7", null, 0), false);
            }
        });
        final String[] shown = new String[3];
        for (int i = 0; i < 200 && shown[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    shown[1] = String.valueOf(table[0].getRowCount());
                    if (table[0].getRowCount() > 0) {
                        shown[0] = cellText(table[0], table[0].getColumnModel().getColumnIndex("NetLiquidation"));
                        shown[2] = cellText(table[0], table[0].getColumnModel().getColumnIndex("Account"));
                    }
                }
            });
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame[0].dispose();
            }
        });
        assertEquals("1000", shown[0]);
        assertEquals("1", shown[1]);
        // the account's row is labelled with the account
        assertEquals(context.getAccountGroups().getDisplayName("DU123"), shown[2]);
    }

    private static String cellText(SummaryTable table, int column) {
        return ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(0, column), 0, column)).getText();
    }

    private static Component find(Container container, Class type) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
