package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The DefaultBuyAction hotkey: opens a buy order for the selected contract with the default settings.
 */
public class DefaultBuyAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(DefaultBuyAction.class, TagConstants.BUY);

    public DefaultBuyAction()
    {
        super(TagConstants.BUY);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        prepareOrder(source, new BuyAction());
    }
}
