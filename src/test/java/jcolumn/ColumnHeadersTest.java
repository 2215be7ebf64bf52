package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import jclient.AppContext;

import jsecdef.ColumnIdEnum;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.common.tag.TagConstants;

/** The columns a layout builds from its ids show a header: no separator stands in for a catalogue id. */
class ColumnHeadersTest {

    @Test
    void layoutColumnsBuiltFromIdsShowTheirHeaders() throws Exception {
        AppContext context = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
        if (context.getUserInfo() == null) {
            context.setUserInfo(new UserInfo(".", "trader", false));
        }
        Layout layout = TradingLayoutType.DEFAULT_LAYOUT.createLayout();
        layout.getOrderColumns().addColumn(3028);
        layout.init(context);
        Columns ticker = layout.getTickerColumns();
        for (int i = 0; i < ticker.size(); i++) {
            assertFalse(ticker.getColumn(i) instanceof DummyColumn, "column " + ticker.getColumn(i).getId());
        }
        assertEquals(ji18n.Language.get(TagConstants.ORDER_ID.getTag()), layout.getOrderColumns().findById(3028).getHeaderText());
    }

    /** A window's layout made from its type (scanner, comparable bonds) has its columns bound to it. */
    @Test
    void layoutsMadeFromTheirTypeBindTheirColumns() throws Exception {
        AppContext context = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
        if (context.getUserInfo() == null) {
            context.setUserInfo(new UserInfo(".", "trader", false));
        }
        Layout scanner = TradingLayoutType.SCANNER_LAYOUT.getLayout();
        assertSame(scanner, scanner.getTickerColumns().getColumn(0).getLayout());
        Columns bonds = TradingLayoutType.COMPARABLE_BONDS_LAYOUT.getLayout().getTickerColumns();
        assertEquals(5, bonds.size());
        assertEquals(ji18n.Language.get(ColumnIdEnum.COMPARABLE_FIRST.getComparableBondsTitleTag()), bonds.getColumn(0).getHeaderText());
    }

    /** The default layout shows the bid price column beside the ask price column. */
    @Test
    void defaultLayoutShowsTheBidBesideTheAsk() throws Exception {
        AppContext context = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
        if (context.getUserInfo() == null) {
            context.setUserInfo(new UserInfo(".", "trader", false));
        }
        Columns ticker = TradingLayoutType.DEFAULT_LAYOUT.getLayout().getTickerColumns();
        assertEquals(ji18n.Language.get("Bid_Price"), ticker.findById(4).getHeaderText());
        assertEquals(ticker.indexOfId(4) + 1, ticker.indexOfId(5));
    }

    /** Order layouts name the description column by its key (3020): the Alerts - Orders page shows it. */
    @Test
    void orderLayoutsShowTheDescriptionColumn() throws Exception {
        AppContext context = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
        if (context.getUserInfo() == null) {
            context.setUserInfo(new UserInfo(".", "trader", false));
        }
        Columns orders = TradingLayoutType.ALERTS_ORDERS_LAYOUT.getLayout().getOrderColumns();
        assertEquals(TagConstants.DESCRIPTION.getText(), orders.findById(3020).getHeaderText());
    }
}
