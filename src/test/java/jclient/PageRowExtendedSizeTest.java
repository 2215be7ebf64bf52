package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

class PageRowExtendedSizeTest {

    @Test
    void aContractRowsBorrowLendAndLastCellsShowNoSizeBeforeTheMarketSendsOne() throws Exception {
        String dir = Files.createTempDirectory("extsize").toString() + File.separator;
        AppContext context = new AppContext();
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
        Order order = new Order();
        order.setContract(new Contract2());
        page.addOrder(order);
        RowContext row = page.getRow(0);
        // the amounts the Borrow and Lend columns sort on, and the Last price column's size text
        assertEquals(Double.MAX_VALUE, row.getBidAmount(), 0.0);
        assertEquals(Double.MAX_VALUE, row.getAskAmount(), 0.0);
        assertEquals("", row.getSnapshot().getExtendedSizeDisplay(row.getVisualType()).formatStepSize());
    }
}
