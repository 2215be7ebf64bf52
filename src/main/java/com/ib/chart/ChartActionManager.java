package com.ib.chart;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import com.ib.chart.ChartActions;

import ji18n.Language;

import jutils.ActionCheckBoxMenuItem;

import pelbetec.ClosePositionAction;
import pelbetec.DefaultBuyAction;
import pelbetec.DefaultSellAction;
import pelbetec.HotkeyAction;

import trader.action.AppAction;
import trader.action.MethodAction;
import trader.action.SimpleAction;
import trader.action.ToolAction;
import trader.action.TradeAction;
import trader.common.tag.TagConstants;

/**
 * The actions of one chart host: its menus, toolbars and popups take them from here, and each
 * action works on the host it was made for.
 */
public class ChartActionManager {
    private final ChartWindowHost host;
    private final SimpleAction zoomInItemAction = new ChartZoomInAction(this, TagConstants.ZOOM_IN.getText());
    private final SimpleAction zoomOutItemAction = new ChartZoomOutAction(this, Language.a("Zoom_out"));
    private final CrosshairAction crosshairAction = new CrosshairAction(this);
    private final SimpleAction zoomInAction = new HostAction(this, TagConstants.ZOOM_IN.getText(), HostAction.ZOOM_IN);
    private final SimpleAction zoomOutAction = new HostAction(this, Language.a("Zoom_out"), HostAction.ZOOM_OUT);
    private final SimpleAction resetZoomAction = new HostAction(this, Language.a("Reset_zoom"), HostAction.RESET_ZOOM);
    private final SimpleAction timeSalesAction = new HostAction(this, TagConstants.TIME_SALES.getText(), HostAction.TIME_SALES);
    private final SimpleAction fullScreenToggleAction = new HostAction(this, Language.a("Full_screen"), HostAction.FULL_SCREEN);
    private final SimpleAction legendToggleAction = new HostAction(this, Language.a("Legend"), HostAction.LEGEND);
    private final SimpleAction volumeOverlayAction = new HostAction(this, Language.a("Volume"), HostAction.VOLUME);
    private final SimpleAction sellAction = new UnavailableAction("Sell");
    private final SimpleAction closeAction = new UnavailableAction("Close");
    private final SimpleAction tileAction = new UnavailableAction("Tile_Charts");
    private final SimpleAction logScaleAction = new UnavailableAction("Log_scale");
    private final SimpleAction legendOptionsAction = new UnavailableAction("Legend_options");
    private final ToolAction snapAction = new ToolAction();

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

    /** Shows or hides the crosshair of the host's chart; selected while it is shown. */
    public CrosshairAction getCrosshairAction() {
        return crosshairAction;
    }

    /** Zooms the host's chart in, as its chart panel does. */
    public SimpleAction getZoomInAction() {
        return zoomInAction;
    }

    public SimpleAction getZoomOutAction() {
        return zoomOutAction;
    }

    public SimpleAction getResetZoomAction() {
        return resetZoomAction;
    }

    /** Opens the time and sales of the chart's contract. */
    public SimpleAction getTimeSalesAction() {
        return timeSalesAction;
    }

    public SimpleAction getFullScreenToggleAction() {
        return fullScreenToggleAction;
    }

    /** Shows or hides the chart's legend. */
    public SimpleAction getLegendToggleAction() {
        return legendToggleAction;
    }

    /** Shows or hides the volume over the chart. */
    public SimpleAction getVolumeOverlayAction() {
        return volumeOverlayAction;
    }

    /**
     * Shows or hides the legend of the host's chart: the chart actions' Hide Legend entry, on the
     * chart the host shows now.
     */
    public MethodAction getLegendAction() {
        return ChartActions.HIDE_LEGEND.findMethod(host.getChartModel());
    }

    /** The legend's show and hide, as a menu item. */
    public SimpleAction getLegendVisibilityAction() {
        return legendToggleAction;
    }

    /** Opens the chart settings page: the chart actions' Chart Configuration entry. */
    public MethodAction getChartSettingsAction() {
        return ChartActions.CHART_CONFIGURATION.findMethod(host.getChartModel());
    }

    /** Opens the drawing pane of the host's chart. */
    public MethodAction getDrawingAction() {
        return new MethodAction(host.getChartModel(), "Drawing", "onShowDrawingPane");
    }

    /** Sells the chart's contract: the chart trader's sell hotkey action, as the toolbar's sell button. */
    public AppAction getSellAction() {
        com.ib.chart.gui.ChartModel chart = host.getChartModel();
        if (chart == null) {
            return sellAction;
        }
        return new TradeAction(chart.getChartTrader().getHotkeyMgr(), createSellAction(), TagConstants.SELL);
    }

    public SimpleAction getCloseAction() {
        return closeAction;
    }

    public SimpleAction getTileAction() {
        return tileAction;
    }

    public SimpleAction getLogScaleAction() {
        return logScaleAction;
    }

    public SimpleAction getLegendOptionsAction() {
        return legendOptionsAction;
    }

    /** The tool action of the alerts button. */
    public ToolAction getSnapAction() {
        return snapAction;
    }

    /**
     * A chart menu entry that no part of this program does the work of yet: it keeps its label and
     * stays disabled.
     */
    static class UnavailableAction extends SimpleAction {
        UnavailableAction(String key) {
            super(Language.a(key));
            setEnabled(false);
        }

        @Override
        public void perform(ActionEvent e) {
        }
    }

    /** A chart command that runs on the host the manager was made for. */
    static class HostAction extends SimpleAction {
        static final int ZOOM_IN = 0;
        static final int ZOOM_OUT = 1;
        static final int RESET_ZOOM = 2;
        static final int TIME_SALES = 3;
        static final int FULL_SCREEN = 4;
        static final int LEGEND = 5;
        static final int VOLUME = 6;

        private final ChartActionManager owner;
        private final int command;

        HostAction(ChartActionManager owner, String title, int command) {
            super(title);
            this.owner = owner;
            this.command = command;
        }

        @Override
        public void perform(ActionEvent e) {
            ChartWindowHost host = getTarget(owner);
            switch (command) {
            case ZOOM_IN:
                host.getChartModel().onZoomIn();
                break;
            case ZOOM_OUT:
                host.getChartModel().onZoomOut();
                break;
            case RESET_ZOOM:
                host.getChartPanel().resetZoom();
                break;
            case TIME_SALES:
                host.getChartModel().onTimeSales();
                break;
            case FULL_SCREEN:
                host.getChartModel().onFullScreen();
                break;
            case LEGEND:
                host.getChartPanel().toggleLegend();
                break;
            case VOLUME:
                host.getChartModel().onShowHideVolume();
                break;
            }
        }
    }

    /** Toggles the crosshair through the host and keeps whether it is on. */
    public static class CrosshairAction extends SimpleAction {
        private final ChartActionManager owner;
        private boolean selected;

        CrosshairAction(ChartActionManager owner) {
            super(Language.a("Crosshair"));
            this.owner = owner;
        }

        public boolean isSelected() {
            return selected;
        }

        @Override
        public void perform(ActionEvent e) {
            selected = !selected;
            getTarget(owner).onToggleCrosshair();
        }
    }
}
