package jcolumn.optionstats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;
import jcolumn.sort.SortSupport;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** The MA model column on a page reads the model price of each ticker row's contract, for its cell and its sort. */
class MAModelColumnTest {

    private static RowContext rowOf(final String symbol) {
        final Contract2 contract = new Contract2();
        contract.setSymbol(symbol);
        return new trader.common.data.table.PlaceholderRow() {
            public Contract2 getSnapshot() {
                return contract;
            }
        };
    }

    @Test
    void aPageOfTickerRowsSortsByTheColumnAndShowsNoModelBeforeOneCame() throws Exception {
        final String dir = Files.createTempDirectory("mamodel").toString() + File.separator;
        final Object[] seen = new Object[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                Layout layout = TradingLayoutType.loadLayout(null);
                layout.tickerColumns().addColumn(392);
                layout.setAppContext(context);
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, layout, false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                page.addRow(rowOf("B"));
                page.addRow(rowOf("A"));
                MAModelColumn column = (MAModelColumn) layout.tickerColumns().findById(392);
                SortSupport.sort(column, page.getTable(), true);
                seen[0] = page.getRow(0).getSnapshot().getSymbol() + page.getRow(1).getSnapshot().getSymbol();
                seen[1] = column.getValue(page.getRow(0));
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("BA", seen[0]);
        assertNull(seen[1]);
        new File(dir).deleteOnExit();
    }
}
