package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.DescriptionTag;

/**
 * The ConfigureFXPriceDisplayAction hotkey: opens the price display settings of the selected FX cell.
 */
public class ConfigureFXPriceDisplayAction extends HotkeyAction
{
    public ConfigureFXPriceDisplayAction()
    {
        super(new DescriptionTag("Configure_Price_Display"));
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
