/*
 * Abstract chart context menu that refreshes itself each time it is shown. show records the click
 * x position, calls prepare, and only then displays the menu. prepare decides whether the
 * subclass's refresh runs, resets the settings group to its default entry and updates the tool
 * item's enabled state. The menu also offers a time-and-sales launcher and a feature selector that
 * initSelector registers with the application's menu builder.
 */
package com.ib.chart.charting.gui;

import java.awt.Component;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.settings.gui.ChartTypeGroup;
import feature.selector.CompositeTask;
import feature.selector.FeatureCatalog;
import feature.selector.menu.FeatureLauncher;
import veldaren.PopupOwner;
import veldaren.TitlePopupMenu;
import trader.action.ReflectiveAction;
import trader.common.IconRegistry;

public abstract class ChartPopupMenu extends TitlePopupMenu {
    private final ChartWindowHost chart;
    private final boolean readOnly;
    private final CompositeTask selector = new CompositeTask();
    /**
     * The method-name string matches onTimeSales below; renaming either one requires changing
     * both.
     */
    private final ReflectiveAction timeSalesAction = new ReflectiveAction(this,
                "Time_and_sales", IconRegistry.TIME_AND_SALES, "onTimeSales",
                "Time_and_sales");
    private int clickX;
    private PopupOwner toolItem;
    private boolean pending;
    private ChartTypeGroup settings;

    public ChartWindowHost getChart() {
        return chart;
    }

    public PopupOwner getToolItem() {
        return toolItem;
    }

    public ReflectiveAction getTimeSalesAction() {
        return timeSalesAction;
    }

    protected CompositeTask getSelector() {
        return selector;
    }

    protected boolean isPending() {
        return pending;
    }

    protected ChartTypeGroup getSettings() {
        return settings;
    }

    protected void setPending(boolean pending) {
        this.pending = pending;
    }

    protected abstract void refresh();

    public ChartPopupMenu(ChartWindowHost chart, boolean readOnly) {
        this.chart = chart;
        this.readOnly = readOnly;
        // settings is read once here through getChart, which works because chart was assigned just
        // above; prepare checks it for null before use.
        settings = getChart().getSettingsDialog();
    }

    public void onTimeSales() {
        FeatureLauncher.launch(chart.getFrame(), FeatureCatalog.TimeAndSales, new TimeSalesCallback(this));
    }

    @Override
    public final void show(Component component, int x, int y) {
        // clickX is set before prepare, so anything prepare triggers already sees the new position
        // through clickXOf.
        this.clickX = x;
        this.prepare();
        super.show(component, x, y);
    }

    public void prepare() {
        int mode = MarkerContextMenu.mode;
        // In mode 0 a pending menu refreshes only when it is not read-only. A menu that is not
        // pending, or any menu outside mode 0, always refreshes.
        if (mode==0) {
            if (isPending()) {
                if (mode == 0) {
                    if (!this.readOnly) this.refresh();
                }

            } else {
                this.refresh();
            }
        } else this.refresh();
        if (mode==0) {
            if (settings != null) {
                settings.setSelectedIndex(settings.getDefaultIndex());
            }
        }
        this.updateItemEnabled();
    }

    public void resetSelector() {
        selector.reset();
    }

    /** Registers the menu and its selector with the session's selectors, as the executions' popup does. */
    public void initSelector() {
        jclient.AppContext.getInstance().getSelectors().getMenuBuilder().buildElement(this, selector);
    }

    protected void updateItemEnabled() {
        PopupOwner item = this.toolItem;
        if (MarkerContextMenu.mode==0) {
            // toolItem stays null until initToolItem runs; in mode 0 the update is skipped in that
            // case.
            if (item == null) {
                return;
            }
            item = this.toolItem;
        }

        item.setEnabled(com.ib.chart.charting.ChartCanvas.isAvailable(this.getChart()));
    }

    protected void initToolItem() {
        this.toolItem = this.chart.getView().getToolBar().getToolItem();
    }

    static int clickXOf(ChartPopupMenu chartPopupMenu) {
        return chartPopupMenu.clickX;
    }

    static ChartWindowHost chartOf(ChartPopupMenu chartPopupMenu) {
        return chartPopupMenu.chart;
    }
}
