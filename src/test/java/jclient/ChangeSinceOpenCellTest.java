package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;

import javax.swing.SwingUtilities;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** A ticker row's Change Since Open column gives the last price against today's open, shows it in its cell, and paints a fall in red. */
class ChangeSinceOpenCellTest {

    @Test
    void theCellShowsTheChangeSinceTheOpenAndColorsAFall() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        final Layout layout = TradingLayoutType.loadLayout(null);
        final AccountInfo[] pages = new AccountInfo[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                layout.tickerColumns().addColumn(55);
                layout.setAppContext(context);
                AccountInfo page = pages[0] = AccountInfo.create("Page1", null, null, 0, layout, false, null, null, null, null, null, false);
                context.getPageList().add(page);
                page.createTable();
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            }
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "6008=8314" + FixMessage.SEPARATOR));
        final Object[] seen = new Object[5];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                CustomTable table = pages[0].getTable();
                int col = layout.indexOfId(55);
                jcolumn.Column column = (jcolumn.Column) layout.tickerColumns().findById(55);
                RowContext row = pages[0].getRow(0);
                MarketData md = row.getSnapshot().getMarketData();
                md.setOpenPrice(100);
                seen[0] = column.getValue(row);
                md.setLastPrice(95);
                seen[1] = column.getValue(row);
                java.awt.Component cell = table.prepareRenderer(table.getCellRenderer(0, col), 0, col);
                seen[2] = cell.getForeground();
                seen[4] = ((javax.swing.JLabel) cell).getText();
                md.setLastPrice(102);
                seen[3] = column.getValue(row);
                AppContext.getMainFrame().dispose();
            }
        });
        assertNull(seen[0]);
        assertEquals(jutils.StringUtils.formatNumber(-5), seen[1]);
        assertEquals(jutils.Colors.RED, (Color) seen[2]);
        assertEquals(seen[1], seen[4]);
        assertEquals("+" + jutils.StringUtils.formatNumber(2), seen[3]);
    }
}
