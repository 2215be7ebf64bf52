/*
 * Reports an invalid stop price with fixed text, no warning kind and no message arguments, and
 * marks the order with problem flag 2048. The warning is toggleable, and toggling it switches the
 * shared settings held in Messages.settings on or off.
 */
package trader.order.warning;

import feature.messages.MessageSettings;
import feature.messages.Messages;

import jclient.Order;
import jclient.OrderContext;

import ji18n.Language;

import trader.common.tag.TagConstants;
import trader.order.proc.OrderProcessor;

public class StopPriceInvalidWarning extends OrderProcessor
{
    public StopPriceInvalidWarning(Order order)
    {
        super(order, TagConstants.STOP_PRICE_INVALID, null);
    }

    @Override
    public String getMessage()
    {
        return (Language.getString("Stop_price_invalid"));
    }

    @Override
    public void applyTo(Order order)
    {
        order.setProblemFlag(2048);
    }

    @Override
    public String[] getMessageArgs(OrderContext ctx, boolean clickable)
    {
        return (null);
    }

    @Override
    public boolean isToggleable()
    {
       return (true);
    }
    
    @Override
    public void onToggled(boolean toggle)
    {
        MessageSettings settings = Messages.settings;
        // While the shared PriceViolation.Cause.flag is clear, the settings receive the inverse of
        // the toggle value; while it is set, they receive the toggle value unchanged.
        boolean enabled = toggle;
        if (!PriceViolation.Cause.flag) {
            enabled = !enabled;
        }
        settings.setEnabled(enabled);
    }
}
