package scanner;

import jclient.ClientMenuOwner;
import jclient.TradingHotkeys;

import trader.order.OrderContext;

public class ScannerTabPanel extends TradingHotkeys
{
    /**
     * Trading hotkeys bound to the default order context.
     */
    public ScannerTabPanel(ClientMenuOwner menuOwner)
    {
        super(menuOwner, OrderContext.DEFAULT);
    }
}
