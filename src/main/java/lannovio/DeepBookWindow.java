/*
 * Registers and opens the market depth window type. register gives the factory a
 * WindowFactoryListener, whose create rebuilds a saved window through restoreConfiguration; open
 * starts a new window for a contract and order handler, outside any window group.
 */
package lannovio;

import feature.disaster.RecoverableWindow;

import jclient.ClientApp;
import jclient.Contract2;
import jclient.OrderHandler;

import belvalio.DeepBookContent;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import trader.common.WindowCategory;
import trader.common.WindowGroupConfig;
import trader.common.WindowUtil;
import trader.common.data.EventSource;
import trader.common.tag.TagConstants;

public class DeepBookWindow extends WindowUtil implements RecoverableWindow
{

    public DeepBookWindow(ClientApp client)
    {
        super(client, WindowCategory.MARKET_DEPTH);
    }

    public String getWindowName()
    {
        return DeepBookWindow2.MARKET_DEPTH_NAME;
    }

    @Override
    public Class getContentClass()
    {
        return DeepBookContent.class;
    }

    public void open(Contract2 contract, OrderHandler handler)
    {
        openWindow(IRestrictedWindow.Type.MARKET_DEPTH_WINDOW, TagConstants.MARKET_DEPTH, contract, null, null, handler, WindowGroup.GROUP_NONE,
          false);
    }

    public void register()
    {
        // The factory is registered under DeepBookWindow2.MARKET_DEPTH_NAME, the same name
        // getWindowName reports.
        registerFactory(getWindowName(), new WindowFactoryListener(this));
    }

    /**
     * Passes every argument on to restore unchanged; WindowFactoryListener calls it with visible
     * set to true and a new BookDataListener as the event source.
     */
    static void restoreConfiguration(DeepBookWindow window, WindowConfiguration parentConfig, WindowGroupConfig group,
                                     EventSource eventSource, boolean visible)
    {
        window.restore(parentConfig, group, eventSource, visible);
    }
}
