package com.ib.chart.timesales.gui;

/**
 * The header of a time and sales window with the menu bar's navigation buttons: previous bar,
 * now, next bar, reverse, clear, configure and the toolbar menu.
 */
class TitleMenuController extends MenuController {
    final TimeSalesMenuBar menuBar;

    TitleMenuController(final TimeSalesMenuBar menuBar, final TimeSalesPanel owner) {
        super(owner);
        this.menuBar = menuBar;
        add(TimeSalesMenuBar.getPrevAction(menuBar).createButton());
        add(TimeSalesMenuBar.getNowAction(menuBar).createButton());
        add(TimeSalesMenuBar.getNextAction(menuBar).createButton());
        add(TimeSalesMenuBar.getReverseAction(menuBar).createButton());
        add(TimeSalesMenuBar.getClearAction(menuBar).createButton());
        add(TimeSalesMenuBar.getConfigureAction(menuBar).createButton());
        add(TimeSalesMenuBar.getToolbarAction(menuBar).createButton());
    }
}
