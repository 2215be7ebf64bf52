package scanner;

import jclient.ClientMenuOwner;
import jclient.TradingHotkeys;

import trader.order.OrderSource;

public class ScannerTabPanel extends TradingHotkeys
{
    /**
     * Trading hotkeys bound to the default order source.
     */
    public ScannerTabPanel(ClientMenuOwner menuOwner)
    {
        super(menuOwner, OrderSource.DEFAULT);
    }
}
