package trader.tab;

import jclient.AppContext;
import jclient.TreeItem;
import trader.common.FrameBounds;

public class TradingTab extends TreeItem {
    public TradingTab(AppContext app, FrameBounds initialSize, String title) {
    }
}
