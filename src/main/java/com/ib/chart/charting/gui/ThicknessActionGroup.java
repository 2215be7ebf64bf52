package com.ib.chart.charting.gui;

import javax.swing.JMenu;

import com.ib.chart.ChartActionManager;

import ji18n.Language;

import trader.common.IconSource;

/**
 * A submenu of line widths for one chart object: one checked item per width, made by the
 * subclass, which applies the width chosen.
 */
public abstract class ThicknessActionGroup {

    /** The widths offered, 1 to 4, as the text annotation dialog offers them. */
    private static final int MAX_THICKNESS = 4;

    private final String name;
    private final IconSource icon;

    public ThicknessActionGroup(String name, IconSource icon) {
        this.name = name;
        this.icon = icon;
    }

    /** The item that sets the given width. */
    protected abstract ThicknessItemAction createItem(int thickness);

    public JMenu createMenu() {
        JMenu menu = new JMenu(Language.get(name));
        menu.setIcon(icon.getIcon());
        for (int thickness = 1; thickness <= MAX_THICKNESS; thickness++) {
            menu.add(ChartActionManager.createMenuItem(createItem(thickness)));
        }
        return menu;
    }
}
