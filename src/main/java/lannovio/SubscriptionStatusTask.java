/*
 * Shows the window-limit message, filled with the subscription limit as text and the market depth
 * display name. As a Runnable, it can be queued to run later.
 */
package lannovio;

import feature.messages.Messages;
import feature.subscription.SubscriptionLimits;

import trader.common.tag.TagConstants;

class SubscriptionStatusTask implements Runnable
{

    public void run()
    {
        Messages.WINDOW_LIMIT.show(new String[] {
            "" + SubscriptionLimits.getLimit(), TagConstants.MARKET_DEPTH.getDisplayName()
        });
    }

    SubscriptionStatusTask(MarketDepthWindow marketDepthWindow)
    {
        owner = marketDepthWindow;
    }

    final MarketDepthWindow owner;
}
