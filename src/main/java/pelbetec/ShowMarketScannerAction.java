/*
 * Ignores the source component and any selection: execute takes the main frame, adds a new scanner
 * page to it at the default tab position and then opens that page.
 */
package pelbetec;

import java.awt.Component;

import belvalio.ScannerContent;

import jclient.AppContext;
import jclient.ClientMenuOwner;

import scanner.ScannerTab;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;
import trader.tab.TabIndexStrategy;

/**
 * The ShowMarketScannerAction hotkey: opens a new market scanner page in the main window.
 */
public class ShowMarketScannerAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowMarketScannerAction.class, TagConstants.MARKET_SCANNER);

    public ShowMarketScannerAction()
    {
        super(TagConstants.MARKET_SCANNER);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        ClientMenuOwner window = AppContext.getMainFrame();
        // A new ScannerContent on every press, so each press yields a separate page rather than
        // bringing back an earlier one.
        ScannerTab tab = new ScannerTab(new ScannerContent(), false);
        window.addPage(tab, TabIndexStrategy.DEFAULT);
        window.openItem(tab);
    }
}
