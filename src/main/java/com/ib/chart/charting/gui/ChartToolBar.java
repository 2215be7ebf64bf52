/*
 * Builds the chart's popup menu of chart actions together with a PopupMenuWindow that holds buy,
 * sell and alert buttons. refresh() clears and refills the items. When MarkerContextMenu.mode is 0
 * it also registers the menu with the application's selector menu builder and recreates the popup
 * window. The popup field is shared by layoutPopup, refreshLayout, setFont and resetSelector,
 * which all act on whichever window createPopup built last. createPopup uninstalls the previous
 * window before replacing it.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.ChartActionManager;
import com.ib.chart.ChartWindowHost;

import feature.selector.FeatureCatalog;

import feature.selector.menu.SelectorMenu;

import java.awt.Font;

import javax.swing.JButton;

import jclient.AppContext;

import jclient.popup.PopupMenuWindow;

import pelbetec.HotkeyAction;

import veldaren.ToolBarButton;

import trader.action.SettingsAction;
import trader.action.ToolAction;
import trader.action.TradeAction;

import trader.common.tag.DescriptionTag;

import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

/**
 * Chart menu with a popup bar of buy, sell and alert buttons.
 */

public class ChartToolBar
        extends ChartPopupMenu
        implements SelectorMenu
{
    /**
     * Shared application context, used here to reach the selector menu builder.
     */
    public static AppContext getClient()
    {
        return AppContext.getInstance();
    }

    /**
     * constructor
     *
     * @param m_chart
     *         chart
     */
    public ChartToolBar(ChartWindowHost m_chart)
    {
        super(m_chart, true);
        // Prepares the tool item that refresh later adds through getToolItem.
        initToolItem();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void refresh()
    {
        // Mode is read once, so every check in this pass sees the same value even though the end
        // of the method may change the static field.
        int itemCount = MarkerContextMenu.mode;

        // Clearing first keeps repeated refreshes from piling up duplicate items.
        removeAll();

        add(ChartActionManager.createMenuItem(getChart().getChart().getCrosshairAction()));
        add(ChartActionManager.createMenuItem(getChart().getChart().getLegendVisibilityAction()));
        // Starts as this menu's own settings action. In mode 0 it is replaced by the chart
        // window's settings action before the second block, so both can appear, each only if
        // non-null.
        SettingsAction settingsForSelector = getSettings();

        if (itemCount == 0)
        {
            if (settingsForSelector != null)
            {
                add(getSettings().createMenuItem());
            }
            add(getChart().getChart().getSellAction());
            add(getChart().getChart().getCloseAction());
            settingsForSelector = getChart().getSettingsAction();
        }

        if (itemCount == 0)
        {
            if (settingsForSelector != null)
            {
                add(settingsForSelector.createMenuItem());
            }
            add(getChart().getChart().getVolumeOverlayAction());
            add(getChart().getChart().getZoomOutAction());

            addSeparator();
            add(getChart().getChart().getResetZoomAction());

            addSeparator();
            add(getChart().getChart().getZoomInItemAction());
            add(getChart().getChart().getZoomOutItemAction());

            addSeparator();
            add(getChart().getChart().getLegendAction());

            addSeparator();
            add(getChart().getChart().getLegendToggleAction());
            add(getChart().getChart().getDrawingAction());

            addSeparator();
            add(getChart().getChart().getZoomInAction());
            add(getChart().getChart().getTimeSalesAction());
            add(getToolItem());
            add(getChart().getChart().getFullScreenToggleAction());
            add(getChart().getChart().getTileAction());
            add(getChart().getWindowActions().createMenu());

            addSeparator();
            add(getTimeSalesAction());
            addSeparator();
            add(getChart().getChart().getLogScaleAction());

            // Registration with the selector menu builder happens before the popup window is
            // rebuilt.
            getClient().getSelectors().getMenuBuilder().buildElement(this, getSelector());

            setPending(true);
            createPopup();
        }

        // When AppFlags.active is set, each refresh raises the shared mode by one. For example 0
        // becomes 1, after which this and every MarkerContextMenu take their non-zero paths.
        if (AppFlags.active)
        {
            itemCount++;
            MarkerContextMenu.mode = itemCount;
        }
    }

    /**
     * Most recently built popup window. It stays null until createPopup runs, and that happens
     * only in refresh's mode-0 branch.
     */
    private PopupMenuWindow popup;

    private void createPopup()
    {
        ToolBarButton buyButton = new ToolBarButton(
                createHotkeyAction(ChartActionManager.createBuyAction(), TagConstants.BUY));

        ToolBarButton sellButton = new ToolBarButton(
                createHotkeyAction(ChartActionManager.createSellAction(), TagConstants.SELL));

        // alerts button
        ToolAction st = getChart().getChart().getSnapAction();
        // The alerts button wraps the chart's snap action under the Alerts feature and shows its
        // label as text in place of an icon.
        FeatureAction alertsAction = new FeatureAction(FeatureCatalog.Alerts,
                st, null);
        JButton alertsButton = new ToolBarButton(alertsAction, TagConstants.ALERTS.getText());
        alertsButton.setIcon(null);
        alertsButton.setText(TagConstants.ALERTS.getText());

        // Uninstalling the old window before building the new one keeps a single popup attached to
        // this menu.
        if (popup != null)
        {
            popup.uninstall();
        }
        popup = new PopupMenuWindow(this);
        popup.applyStyles(buyButton, sellButton, alertsButton);

    }

    /**
     * refresh the size of the popup
     */
    public void layoutPopup()
    {
        popup.refreshSize();
    }

    /**
     * set font
     * <p/>
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void setFont(Font font)
    {
        super.setFont(font);
        PopupMenuWindow wnd = popup;
        // In mode 0 a missing popup means only the menu's own font changes. Otherwise the popup's
        // item font is updated as well.
        if (MarkerContextMenu.mode == 0)
        {
            if (wnd == null)
                return;
            else
                wnd = popup;
        }
        wnd.setItemFont(font);
    }

    /**
     * refresh the window layout
     */
    public void refreshLayout()
    {
        revalidate();
        popup.refreshWindow();
    }

    /**
     * create hotkey action
     *
     * @param action
     *         HotkeyAction
     * @param tooltipText
     *         DescriptionTag
     */
    private TradeAction createHotkeyAction(HotkeyAction action, DescriptionTag tooltipText)
    {
        // The contract is read from the order entry when the action is built, so the buttons use
        // the contract current at popup creation.
        return new TradeAction(
                getChart().getTradeContext().getOrderEntry().getContract(),
                action, tooltipText);
    }

    /**
     * resets the selector and uninstalls the popup
     */
    @Override
    public void resetSelector()
    {
        // The base selector reset runs first, then the popup window is uninstalled.
        super.resetSelector();
        popup.uninstall();
    }

}
