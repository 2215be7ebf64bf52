package com.ib.chart;

import javax.swing.JMenuItem;

import ji18n.Language;

import jutils.ActionCheckBoxMenuItem;

import pelbetec.ClosePositionAction;
import pelbetec.DefaultBuyAction;
import pelbetec.DefaultSellAction;
import pelbetec.HotkeyAction;

import trader.action.AppAction;
import trader.action.SimpleAction;
import trader.common.tag.TagConstants;

/**
 * The actions of one chart host: its menus, toolbars and popups take them from here, and each
 * action works on the host it was made for.
 */
public class ChartActionManager {
    private final ChartWindowHost host;
    private final SimpleAction zoomInItemAction = new ChartZoomInAction(this, TagConstants.ZOOM_IN.getText());
    private final SimpleAction zoomOutItemAction = new ChartZoomOutAction(this, Language.a("Zoom_out"));

    public ChartActionManager(ChartWindowHost host) {
        this.host = host;
    }

    public ChartWindowHost getHost() {
        return host;
    }

    /** The host whose chart the actions work on. */
    static ChartWindowHost getTarget(ChartActionManager manager) {
        return manager.host;
    }

    /** The window the actions belong to. */
    static ChartWindowHost getWindow(ChartActionManager manager) {
        return manager.host;
    }

    /** The popup item that zooms the host's chart in. */
    public SimpleAction getZoomInItemAction() {
        return zoomInItemAction;
    }

    /** The popup item that zooms the host's chart out. */
    public SimpleAction getZoomOutItemAction() {
        return zoomOutItemAction;
    }

    /** The menu item of an action: a check box item for an action with a selected state. */
    public static JMenuItem createMenuItem(AppAction action) {
        return action.isCheckable() ? new ActionCheckBoxMenuItem(action) : action.createMenuItem();
    }

    /** A new buy hotkey action: a buy order for the selected contract with the default settings. */
    public static HotkeyAction createBuyAction() {
        return new DefaultBuyAction();
    }

    /** A new sell hotkey action: a sell order for the selected contract with the default settings. */
    public static HotkeyAction createSellAction() {
        return new DefaultSellAction();
    }

    /** A new hotkey action that opens the closing order of the selected position. */
    public static HotkeyAction createClosePositionAction() {
        return new ClosePositionAction();
    }
}
