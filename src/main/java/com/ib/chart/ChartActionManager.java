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
    private final SimpleAction copyAction = new UnavailableAction("Copy");
    private final SimpleAction pasteAction = new UnavailableAction("Paste");
    // The host's actions below are made on first use: a host offers only the entries its menus show.
    private MethodAction printAction;
    private MethodAction saveImageAction;
    private MethodAction editAction;
    private MethodAction addHorizontalSpaceAction;
    private MethodAction removeHorizontalSpaceAction;
    private MethodAction createMarkerAction;
    private MethodAction deleteAllMarkersAction;
    private MethodAction goToDateAction;
    private MethodAction undoAction;
    private MethodAction redoAction;
    private MethodAction showHideVolumeAction;
    private MethodAction primaryChartParametersAction;
    private MethodAction openDashboardAction;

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

    /** The popup's Close item: on a chart window it hides the window's popup (ChartCloseAction), elsewhere it is disabled. */
    public AppAction getCloseAction() {
        if (host instanceof ChartWindow) {
            if (windowCloseAction == null) {
                windowCloseAction = new ChartCloseAction((ChartWindow) host, Language.a("Close"), obtator.trader.common.LauncherImages.CLOSE_BUTTON);
            }
            return windowCloseAction;
        }
        return closeAction;
    }

    private AppAction windowCloseAction;

    /** The window's tile choice (Grid, Horizontal, Vertical, Custom); disabled on a host that tiles no charts. */
    public JMenuItem getTileAction() {
        if (host instanceof ChartWindow) {
            return ((ChartWindow) host).getChartSettingsGui().createMenuItem();
        }
        return tileAction.createMenuItem();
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

    /** Copying the chart: no part of this program does it yet, so it stays disabled. */
    public SimpleAction getCopyAction() {
        return copyAction;
    }

    /** Pasting into the chart: no part of this program does it yet, so it stays disabled. */
    public SimpleAction getPasteAction() {
        return pasteAction;
    }

    /** The host's print, as the chart actions' Print entry. */
    public MethodAction getPrintAction() {
        if (printAction == null) {
            printAction = ChartActions.PRINT.findMethod(host);
        }
        return printAction;
    }

    public MethodAction getSaveImageAction() {
        if (saveImageAction == null) {
            saveImageAction = ChartActions.SAVE_IMAGE.findMethod(host);
        }
        return saveImageAction;
    }

    /** Edits what is selected on the host's chart. */
    public MethodAction getEditAction() {
        if (editAction == null) {
            editAction = new MethodAction(host, "Edit", "onEdit");
        }
        return editAction;
    }

    public MethodAction getAddHorizontalSpaceAction() {
        if (addHorizontalSpaceAction == null) {
            addHorizontalSpaceAction = ChartActions.ADD_HORIZONTAL_SPACE.findMethod(host);
        }
        return addHorizontalSpaceAction;
    }

    public MethodAction getRemoveHorizontalSpaceAction() {
        if (removeHorizontalSpaceAction == null) {
            removeHorizontalSpaceAction = ChartActions.REMOVE_HORIZONTAL_SPACE.findMethod(host);
        }
        return removeHorizontalSpaceAction;
    }

    /** Adds a marker (a horizontal line) to the host's chart. */
    public MethodAction getCreateMarkerAction() {
        if (createMarkerAction == null) {
            createMarkerAction = ChartActions.HORIZONTAL_LINE.findMethod(host);
        }
        return createMarkerAction;
    }

    public MethodAction getDeleteAllMarkersAction() {
        if (deleteAllMarkersAction == null) {
            deleteAllMarkersAction = ChartActions.REMOVE_ALL_MARKERS.findMethod(host);
        }
        return deleteAllMarkersAction;
    }

    public MethodAction getGoToDateAction() {
        if (goToDateAction == null) {
            goToDateAction = ChartActions.GO_TO.findMethod(host);
        }
        return goToDateAction;
    }

    public MethodAction getUndoAction() {
        if (undoAction == null) {
            undoAction = ChartActions.UNDO.findMethod(host);
        }
        return undoAction;
    }

    public MethodAction getRedoAction() {
        if (redoAction == null) {
            redoAction = ChartActions.REDO.findMethod(host);
        }
        return redoAction;
    }

    public MethodAction getShowHideVolumeAction() {
        if (showHideVolumeAction == null) {
            showHideVolumeAction = ChartActions.VOLUME.findMethod(host);
        }
        return showHideVolumeAction;
    }

    public MethodAction getPrimaryChartParametersAction() {
        if (primaryChartParametersAction == null) {
            primaryChartParametersAction = ChartActions.CHART_PARAMETERS.findMethod(host);
        }
        return primaryChartParametersAction;
    }

    public MethodAction getOpenDashboardAction() {
        if (openDashboardAction == null) {
            openDashboardAction = ChartActions.DASHBOARD.findMethod(host);
        }
        return openDashboardAction;
    }

    /** Compares the host's chart to an index: the chart actions' Compare to index entry, on the chart the host shows now. */
    public MethodAction getCompareAction() {
        return ChartActions.COMPARE_TO_INDEX.findMethod(host.getChartModel());
    }

    /** The dashboard's toolbar menu button: no part of this program gives that menu yet, so it stays disabled. */
    public MethodAction getToolbarMenuAction() {
        MethodAction action = new MethodAction(host, "Toolbar_menu", (String) null);
        action.setEnabled(false);
        return action;
    }

    /** The host is disposed: its actions are switched off, so a menu still shown does nothing. */
    public void clearActions() {
        AppAction[] actions = {printAction, saveImageAction, editAction, addHorizontalSpaceAction, removeHorizontalSpaceAction,
                createMarkerAction, deleteAllMarkersAction, goToDateAction, undoAction, redoAction, showHideVolumeAction,
                primaryChartParametersAction, openDashboardAction, zoomInAction, zoomOutAction, zoomInItemAction, zoomOutItemAction,
                resetZoomAction, timeSalesAction, fullScreenToggleAction, legendToggleAction, volumeOverlayAction, crosshairAction,
                windowCloseAction};
        for (int i = 0; i < actions.length; i++) {
            if (actions[i] != null) {
                actions[i].setEnabled(false);
            }
        }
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
