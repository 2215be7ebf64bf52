package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jclient.AppContext;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.common.tag.TagConstants;

/** The order columns a layout builds from its ids show a header. */
class ColumnHeadersTest {

    /** A column without a header of its own shows its tag's text (Order_id). */
    @Test
    void layoutColumnsBuiltFromIdsShowTheirHeaders() throws Exception {
        AppContext context = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
        if (context.getUserInfo() == null) {
            context.setUserInfo(new UserInfo(".", "trader", false));
        }
        Layout layout = TradingLayoutType.DEFAULT_LAYOUT.createLayout();
        layout.getOrderColumns().addColumn(3028);
        layout.init(context);
        assertEquals(ji18n.Language.get(TagConstants.ORDER_ID.getTag()), layout.getOrderColumns().findById(3028).getHeaderText());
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
