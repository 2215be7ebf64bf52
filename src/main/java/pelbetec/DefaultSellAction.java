package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The DefaultSellAction hotkey: opens a sell order for the selected contract with the default settings.
 */
public class DefaultSellAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(DefaultSellAction.class, TagConstants.SELL);

    public DefaultSellAction()
    {
        super(TagConstants.SELL);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        prepareOrder(source, new SellAction());
    }
}
