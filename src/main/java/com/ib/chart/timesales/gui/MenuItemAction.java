package com.ib.chart.timesales.gui;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import chart.settings.TimeSalesConfig;

import ji18n.Language;

import jtable.basic.RowContext;

import veldaren.PopupOwner;

/**
 * The popup menu of a time and sales table: the kinds of data shown, the chart and quote panel
 * switches of the configuration, and a reset of the column widths.
 */
public class MenuItemAction {
    private final RowContext table;
    private final TimeSalesConfig config;
    private final MouseReleaseHandler mouseHandler;

    public MenuItemAction(RowContext table, TimeSalesConfig config) {
        this.table = table;
        this.config = config;
        this.mouseHandler = new MouseReleaseHandler(this);
        table.addMouseListener(mouseHandler);
    }

    public void release() {
        table.removeMouseListener(mouseHandler);
    }

    /** A popup trigger on the table shows the menu where the mouse is. */
    static void onMouseReleased(MenuItemAction action, MouseEvent event) {
        if (!event.isPopupTrigger()) {
            return;
        }
        action.show(event.getComponent(), event.getX(), event.getY());
    }

    /** Shows the menu at the point of the component. */
    public void show(Component invoker, int x, int y) {
        JPopupMenu popup = new JPopupMenu();
        PopupOwner show = new PopupOwner(Language.getText("Show"));
        config.addMenuItems(show);
        popup.add(show);
        popup.addSeparator();
        ResetAction reset = new ResetAction(this);
        reset.putValue(ResetAction.NAME, Language.getText("Reset_column_widths"));
        popup.add(reset);
        popup.show(invoker, x, y);
    }

    /** Sets the column widths back from their widest cells, filling the table's width. */
    static void reset(MenuItemAction action) {
        action.table.executeAutoResize(true);
    }
}
