package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jclient.AppContext;

import jcolumn.Columns;
import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import ji18n.Language;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

class ScannerLayoutTest
{
    /** The scanner layout (Preferences > Information_Tools > Scanner) ends with the columns read from the scan's rows. */
    @Test
    void scannerLayoutShowsTheDistanceAndTheTimeInTheScan() throws Exception
    {
        AppContext context = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
        if (context.getUserInfo() == null) {
            context.setUserInfo(new UserInfo(".", "trader", false));
        }
        Layout layout = TradingLayoutType.SCANNER_LAYOUT.createLayout();
        layout.init(context);
        Columns ticker = layout.getTickerColumns();
        assertEquals(Language.get("Distance"), ticker.findById(37).getHeaderText());
        assertEquals(Language.get("In_Scan_Time"), ticker.findById(48).getHeaderText());
    }
}
