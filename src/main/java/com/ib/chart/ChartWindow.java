package com.ib.chart;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.gui.ChartPopupMenu;
import com.ib.chart.charting.gui.ChartScrollModel;
import com.ib.chart.charting.gui.ChartToolBar;
import com.ib.chart.charting.plot.PlotButtonPanel;
import com.ib.chart.charting.tooltip.TooltipHandler;
import com.ib.chart.gui.ChartController;
import com.ib.chart.gui.ChartInternalFrame;
import com.ib.chart.gui.ChartPanel3;
import com.ib.chart.gui.ChartPanel4;
import com.ib.chart.gui.ChartSidePanel;
import com.ib.chart.gui.ToolTipWindow;
import com.ib.chart.settings.gui.ArrowActionGroup;
import com.ib.chart.settings.gui.ChartTemplateDialog;
import com.ib.chart.settings.gui.ChartTypeGroup;
import com.ib.chart.settings.gui.TileChartsGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;

import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.filechooser.FileFilter;

import jclient.AppContext;
import jclient.ChartSupport;
import jclient.ManagedFrame;

import chart.settings.ChartWindowConfig;
import chart.settings.ManagerContext;

import belvalio.AbstractContent;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import veldaren.FrameUtils;

import trader.common.Backend;
import trader.common.IconRegistry;
import trader.common.WindowFactory;
import trader.common.tag.TagConstants;

/**
 * The chart window: a frame whose desktop holds one internal frame per chart (the main chart and
 * its subcharts), each with its chart panel. The active frame's chart is the one the window's
 * actions work on.
 */
public class ChartWindow extends ManagedFrame implements ChartWindowHost {

    /** Behaviour switch the chart code branches on; 0 is the normal behaviour. */
    public static int mode;
    /** Second switch of the same kind, read by the query and marker code. */
    public static int controlFlag;

    /** File types that chooseSaveFile offers. */
    public static final int CHART_FILE_TYPE = 0;
    public static final int IMAGE_FILE_TYPE = 1;
    public static final int TEMPLATE_FILE_TYPE = 2;

    /** Accepts folders and saved chart files. */
    public static final FileFilter FILE_FILTER = new ExtensionFilter(ChartSupport.DEF_EXTENSION, "Chart_files");

    /** Tile modes of the window's setting, in the order of the tile toolbar group. */
    private static final int HORIZONTAL_TILING = 1;
    private static final int VERTICAL_TILING = 2;
    private static final int CUSTOM_TILING = 3;
    private static final int MAX_SUBCHARTS = 16;

    private static int nextWindowId = 1;

    private final int windowId = nextWindowId++;
    private final AppContext app;
    private final ChartWindowSetting setting;
    private final ChartActionManager actions = new ChartActionManager(this);
    /** Made before the chart tools, which take it when they are built. */
    private final ChartTypeGroup chartTypeGroup = new ChartTypeGroup(this);
    /** Built once the window shows a chart: the tools menu takes its tool item from the chart's view. */
    private ChartPopupMenu chartTools;
    private final TileChartsGroup tileGroup = new TileChartsGroup(this);
    private ToolTipWindow titleBar;
    private final JDesktopPane desktop = new JDesktopPane();
    private final JLabel messageLabel = new JLabel();
    private final ChartTabList frames = new ChartTabList();
    private ChartInternalFrame activeFrame;
    private int selectedIndex;
    private boolean shuttingDown;
    private boolean fullScreen;
    private boolean chartTraderShown;
    /** Set once the user moved or sized a subchart; the window then no longer tiles its frames. */
    private boolean customTiling;
    private boolean toolbarVisible = true;
    private boolean statusBarVisible = true;
    private boolean toolbarOnTop;
    private final StudyDefaults studyDefaults = new StudyDefaults();

    public ChartWindow(ChartWindowSetting setting, AppContext app, WindowFactory factory) {
        super(app.getUiFactory(), TagConstants.CHART.getText(), IconRegistry.CHART);
        this.app = app;
        this.setting = setting;
        initComponents();
    }

    /** A window restored from saved chart settings. */
    public ChartWindow(TwsChartSettings settings, AppContext app, Backend backend) {
        super(app.getUiFactory(), TagConstants.CHART.getText(), IconRegistry.CHART);
        this.app = app;
        this.setting = new ChartWindowSetting();
        this.setting.setChartSettings(settings);
        initComponents();
    }

    private void initComponents() {
        titleBar = new ToolTipWindow(app, TagConstants.CHART.getText(), this);
        getContentPane().setLayout(new BorderLayout());
        messageLabel.setVisible(false);
        getContentPane().add(messageLabel, BorderLayout.NORTH);
        getContentPane().add(desktop, BorderLayout.CENTER);
        // the frames follow the window's size
        desktop.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                tileFrames();
            }
        });
        setSize(800, 600);
        // the close box closes the charts, each as its frame's close does; the window goes with the last
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                onExit();
            }
        });
    }

    /*
     * window and frames
     */

    /** Builds a frame for each chart of the window's setting and shows the window. */
    public void display() {
        if (frames.isEmpty()) {
            for (int i = 0; i < setting.getCharts().size(); i++) {
                addFrame(new ChartInternalFrame(this, (TwsChartSettings) setting.getCharts().get(i)));
            }
        }
        if (windowToolBar == null) {
            // the window's toolbar of the configured chart actions, above the message line
            windowToolBar = new com.ib.chart.gui.ChartToolBar(this);
            windowToolBar.rebuild();
            windowToolBar.setVisible(toolbarVisible);
            javax.swing.JPanel north = new javax.swing.JPanel(new BorderLayout());
            getContentPane().remove(messageLabel);
            north.add(windowToolBar, BorderLayout.NORTH);
            north.add(messageLabel, BorderLayout.SOUTH);
            getContentPane().add(north, BorderLayout.NORTH);
        }
        setVisible(true);
        // the window's charts follow the chart window configuration when it is committed, told before the ticket's
        // chart, whose listener clears the configuration's changes at once
        app.configuration().removeListener(configListener);
        app.configuration().addListener(configListener);
        SwingUtilities.invokeLater(new SelectPaneTask(this));
    }

    /** The window's toolbar, made when the window is first shown. */
    private com.ib.chart.gui.ChartToolBar windowToolBar;

    public void addFrame(ChartInternalFrame frame) {
        frames.add(frame);
        desktop.add(frame);
        frame.setVisible(true);
        frame.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosed(InternalFrameEvent e) {
                onFrameClosed((ChartInternalFrame) e.getInternalFrame());
            }
        });
        if (activeFrame == null) {
            setActiveFrame(frame);
        }
        tileFrames();
    }

    /** A closed chart leaves the window; the window closes with its last chart. */
    private void onFrameClosed(ChartInternalFrame frame) {
        frames.remove(frame);
        if (frames.isEmpty()) {
            dispose();
            return;
        }
        if (activeFrame == frame) {
            setActiveFrame(frames.getFrame(0));
        }
        tileFrames();
    }

    public void setActiveFrame(ChartInternalFrame frame) {
        activeFrame = frame;
        selectedIndex = Math.max(0, frames.indexOf(frame));
        refreshControls();
    }

    public ChartTabList getChartFrames() {
        return frames;
    }

    public boolean isActivePanel(ChartPanel4 panel) {
        return activeFrame != null && activeFrame.getChartPanel() == panel;
    }

    /** The chart of the active frame. */
    public ChartPanel4 getActiveChart() {
        return activeFrame == null ? buildingChart : activeFrame.getChartPanel();
    }

    /** The chart whose frame is being built: it counts as the active chart until a frame is active. */
    private ChartPanel4 buildingChart;

    public void setBuildingChart(ChartPanel4 chart) {
        buildingChart = chart;
    }

    /** A subchart was moved or sized by hand: the frames keep the bounds the user gave them, and the window's setting keeps custom tiling. */
    public void onTileSubchartsCustom() {
        customTiling = true;
        setting.setTileMode(CUSTOM_TILING);
    }

    /**
     * Lays the frames out over the desktop by the window's tile mode: a grid, one column
     * (horizontal) or one row (vertical). Frames the user placed (custom) are left where they are.
     */
    public void tileFrames() {
        if (customTiling || frames.isEmpty()) {
            return;
        }
        int count = frames.size();
        int columns;
        switch (setting.getTileMode()) {
            case HORIZONTAL_TILING:
                columns = 1;
                break;
            case VERTICAL_TILING:
                columns = count;
                break;
            default:
                columns = (int) Math.ceil(Math.sqrt(count));
        }
        int rows = (count + columns - 1) / columns;
        int width = (desktop.getWidth() > 0 ? desktop.getWidth() : getWidth()) / columns;
        int height = (desktop.getHeight() > 0 ? desktop.getHeight() : getHeight()) / rows;
        for (int i = 0; i < count; i++) {
            frames.getFrame(i).setBounds((i % columns) * width, (i / columns) * height, width, height);
        }
    }

    /** The tile mode the window's setting saved: grid, horizontal, vertical or custom. */
    public int getSavedLayout() {
        return setting.getTileMode();
    }

    /** Tiles the frames in the mode given; the window's setting keeps it. Custom puts each frame at the bounds its chart saved. */
    public void applyLayout(int tileMode) {
        setting.setTileMode(tileMode);
        customTiling = tileMode == CUSTOM_TILING;
        for (int i = 0; customTiling && i < frames.size(); i++) {
            frames.getFrame(i).restoreBounds();
        }
        tileFrames();
    }

    /** Adds a subchart with the settings given, as a new frame of the window. */
    public void applySettings(TwsChartSettings settings) {
        setting.addChart(settings);
        addFrame(new ChartInternalFrame(this, settings));
    }

    /** A window holds at most as many subcharts as the launcher places (its MAX_PANES). */
    public boolean canAddSubchart() {
        return frames.size() < MAX_SUBCHARTS;
    }

    public boolean isShuttingDown() {
        return shuttingDown;
    }

    public void onSessionExit() {
        shuttingDown = true;
        for (int i = 0; i < frames.size(); i++) {
            frames.getFrame(i).getChartPanel().destroy();
        }
        dispose();
    }

    public void setFullScreen(boolean full) {
        fullScreen = full;
        setExtendedState(full ? Frame.MAXIMIZED_BOTH : Frame.NORMAL);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setChartTraderShown(boolean shown) {
        chartTraderShown = shown;
        refreshControls();
    }

    /** Turns the completed trades of the active chart on or off. */
    public void onShowTrades() {
        ChartPanel4 panel = getActiveChart();
        if (panel == null) {
            return;
        }
        TwsChartSettings settings = panel.getSettings();
        boolean show = !settings.isShowTrades();
        settings.setShowTrades(show);
        // kept also under the name a chart made from these settings reads (ExecutionChartFactory), so a saved chart keeps it
        settings.setShowExecutions(show);
        panel.getExecutionManager().setShowExecutions(show);
    }

    public boolean isChartTraderShown() {
        return chartTraderShown;
    }

    /** Lays the window out again after its active chart or its controls changed. */
    public void refreshControls() {
        // the Modify_or_Remove list follows the graphs of the active chart
        if (modifyRemoveActions != null && getActiveChart() != null) {
            modifyRemoveActions.rebuild();
        }
        validate();
        repaint();
    }

    /** Draws every chart of the window again, as when a frame comes back from its icon. */
    public void refresh() {
        for (int i = 0; i < frames.size(); i++) {
            frames.getFrame(i).getChartPanel().repaintChart();
        }
        refreshControls();
    }

    public ChartWindowSetting getSetting() {
        return setting;
    }

    static ChartTabList getFrames(ChartWindow window) {
        return window.frames;
    }

    static int getSelectedIndex(ChartWindow window) {
        return window.selectedIndex;
    }

    static ChartWindowSetting getWindowSetting(ChartWindow window) {
        return window.setting;
    }

    /*
     * saving
     */

    /**
     * Asks for a file to save to, of the type given: a chart, an image or a template. Gives the
     * path, or null when the user cancelled.
     */
    public static String chooseSaveFile(int type, ChartWindowHost host) {
        String extension = type == IMAGE_FILE_TYPE ? ChartSupport.PNG_EXTENSION
                : (type == TEMPLATE_FILE_TYPE ? ChartSupport.TPL_EXTENSION : ChartSupport.DEF_EXTENSION);
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new ExtensionFilter(extension, extension));
        if (chooser.showSaveDialog(host == null ? null : host.getFrame()) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File file = chooser.getSelectedFile();
        return file == null ? null : file.getAbsolutePath();
    }

    /*
     * ChartWindowHost
     */

    public ChartActionManager getChart() {
        return actions;
    }

    public ChartModel getChartPanel() {
        ChartPanel4 panel = getActiveChart();
        return panel == null ? null : panel.getChartRenderer();
    }

    public com.ib.chart.gui.ChartModel getChartModel() {
        return getActiveChart();
    }

    public ChartPanel3 getMainPanel() {
        return frames.isEmpty() ? null : frames.getFrame(0).getChartPanel();
    }

    public ChartPopupMenu getChartTools() {
        if (chartTools == null && getActiveChart() != null) {
            chartTools = new ChartToolBar(this);
        }
        return chartTools;
    }

    public ManagerContext getChartConfig() {
        return app.getChartConfig();
    }

    public ChartWindowConfig getWindowConfig() {
        return app.getConfig().getChartConfig();
    }

    public ChartWindowSetting getChartWindowSetting() {
        return setting;
    }

    public TwsChartSettings getChartSettings() {
        ChartPanel4 panel = getActiveChart();
        return panel == null ? setting.getChartSettings() : panel.getSettings();
    }

    public ChartTypeGroup getSettingsDialog() {
        return chartTypeGroup;
    }

    public TileChartsGroup getChartSettingsGui() {
        return tileGroup;
    }

    public ToolTipWindow getTitleBar() {
        return titleBar;
    }

    public PlotButtonPanel getButtonPanel() {
        ChartPanel4 panel = getActiveChart();
        return panel == null ? null : panel.getButtonPanel();
    }

    public ChartSidePanel getSidePanel() {
        ChartPanel4 panel = getActiveChart();
        return panel == null ? null : panel.getSidePanel();
    }

    public ChartScrollModel getView() {
        ChartPanel4 panel = getActiveChart();
        return panel == null ? null : panel.getView();
    }

    public AbstractContent getContent() {
        return setting;
    }

    public JFrame getFrame() {
        return this;
    }

    public Window getWindow() {
        return this;
    }

    public int getWindowId() {
        return windowId;
    }

    /** The title bar's tip window shows the tooltips of what is under the pointer. */
    public TooltipHandler getMouseHandler() {
        return titleBar;
    }

    public ChartController getController() {
        ChartPanel4 panel = getActiveChart();
        return panel == null ? null : panel.getPrimaryEc();
    }

    /** Shows a message over the charts in the colour given; a null message hides it. */
    public void showMessage(String message, Color color) {
        messageLabel.setText(message);
        if (color != null) {
            messageLabel.setForeground(color);
        }
        messageLabel.setVisible(message != null && statusBarVisible);
    }

    /** The message line is the window's status bar: hidden, it shows no message. */
    public void setStatusBarVisible(boolean visible) {
        statusBarVisible = visible;
        messageLabel.setVisible(visible && messageLabel.getText() != null && messageLabel.getText().length() > 0);
    }

    public void setToolbarVisible(boolean visible) {
        toolbarVisible = visible;
        if (windowToolBar != null && windowToolBar.isVisible() != visible) {
            windowToolBar.setVisible(visible);
            refreshControls();
        }
    }

    /** The window's display settings: where its charts place their quote panel and toolbar. */
    public ChartWindow getDisplaySettings() {
        return this;
    }

    public boolean isToolbarOnTop() {
        return toolbarOnTop;
    }

    /** The settings the option studies of the window's charts start from. */
    public StudyDefaults getStudyDefaults() {
        return studyDefaults;
    }

    public void setDataReady(boolean ready) {
        FrameUtils.setBusy(this, !ready);
    }

    public boolean isTradingEnabled() {
        ChartPanel4 panel = getActiveChart();
        return panel != null && panel.isTradingEnabled();
    }

    public void refreshDashboard() {
        refreshControls();
    }

    /** Builds the frames again from the window's setting, each chart of it in its layout, and the toolbar from the configuration. */
    public void rebuild() {
        for (int i = 0; i < frames.size(); i++) {
            ChartInternalFrame frame = frames.getFrame(i);
            frame.getChartPanel().destroy();
            desktop.remove(frame);
        }
        frames.clear();
        activeFrame = null;
        for (int i = 0; i < setting.getCharts().size(); i++) {
            addFrame(new ChartInternalFrame(this, (TwsChartSettings) setting.getCharts().get(i)));
        }
        applyLayout(getSavedLayout());
        if (windowToolBar != null) {
            windowToolBar.rebuild();
            windowToolBar.refreshSettings();
        }
    }

    public void onAddArrow() {
        getChartPanel().addArrow();
    }

    public void onAddHorizontalMarker() {
        getChartPanel().addHorizontalMarker();
    }

    public void onAddVerticalMarker() {
        getChartPanel().addVerticalMarker();
    }

    public void onEdit() {
        getChartPanel().edit();
    }

    public void onShowHotButtons() {
        getActiveChart().onShowButtonPanel();
    }

    /** The toolbar's Open chart template: the template dialog, whose Load adds a template's charts to this window. */
    public void onOpenChartTemplate() {
        new ChartTemplateDialog(this, this, app).setVisible(true);
    }

    public void onToggleCrosshair() {
        getChartPanel().toggleCrosshair();
    }

    /** Accepts folders and files with one extension. */
    static class ExtensionFilter extends FileFilter {
        private final String extension;
        private final String description;

        ExtensionFilter(String extension, String description) {
            this.extension = extension;
            this.description = description;
        }

        public boolean accept(File f) {
            return f.isDirectory() || f.getName().toLowerCase().endsWith(extension);
        }

        public String getDescription() {
            return description;
        }
    }

    /** The toolbar's Configure toolbar: the active chart's page of the toolbar settings. */
    public void onConfigureToolBar() {
        getActiveChart().onConfigureToolBar();
    }

    /** Whether the window that shows the component (else the host's frame) is the active window. */
    public static boolean isActive(ChartWindowHost host, java.awt.Component component) {
        Window window = SwingUtilities.getWindowAncestor(component);
        if (window == null) {
            window = host.getFrame();
        }
        return window != null && window.isActive();
    }

    /** A chart for a ticker row named by its id: no row is looked up by id here, so the request ends with a log line. */
    public static void openTickerChart(String tickerId, AppContext app) {
        jutils.StringUtils.log("No chart opened for ticker " + tickerId + ": no ticker is looked up by its id");
    }

    public static void openTickerChartWindow(String tickerId, AppContext app) {
        openTickerChart(tickerId, app);
    }

    public static void openTickerChartTab(String tickerId, AppContext app) {
        openTickerChart(tickerId, app);
    }

    /** The main window's menus carry the chart entries themselves (ClientMenuOwner's Chart), so nothing is added. */
    public static void addChartMenu(AppContext app, jclient.ClientMenuOwner menus) {
    }

    /** As addChartMenu: the chart launcher's entries are the main window's own. */
    public static void addChartLauncherMenu(AppContext app, jclient.ClientMenuOwner menus, chart.settings.ChartWindowLauncher launcher) {
    }

    /** Shows the restored window with its charts tiled in the saved mode. */
    public void restore(int tileMode) {
        display();
        applyLayout(tileMode);
    }

    /** The window takes the ticks sent to its chart id itself. */
    public ChartWindow getTickListener() {
        return this;
    }

    /** A tick for the window's chart: its charts get their data from their own queries, and no form of a pushed tick is known, so it ends with a log line. */
    public void onTick(int tickType, int size, long time, double price, int dataType) {
        jutils.StringUtils.log("Chart tick not shown: type " + tickType + " price " + price);
    }

    /** The chart actions' Close (and the window's close box): each chart is closed as its frame's close button does. */
    public void onExit() {
        for (int i = frames.size() - 1; i >= 0; i--) {
            frames.getFrame(i).doDefaultCloseAction();
        }
    }

    /** Told when the configuration is committed: the window's charts read the chart window configuration again. */
    private final trader.configuration.ConfigListener configListener = new trader.configuration.ConfigListener() {
        public void configChanged() {
            applyWindowConfig();
        }
    };

    /**
     * The saved chart window configuration reaches the open charts: each chart applies it
     * (ChartPanel3.applyWindowConfig: executions, style, colours, volume, layout, the bars shown)
     * and the toolbar shows the configured items. Once every listener has been told, the
     * configuration forgets its changes.
     */
    public void applyWindowConfig() {
        for (int i = 0; i < frames.size(); i++) {
            frames.getFrame(i).getChartPanel().applyWindowConfig();
        }
        if (windowToolBar != null) {
            windowToolBar.rebuild();
            // the items past the bar's right edge go to its ">>" list, as when the window is resized
            windowToolBar.refreshSettings();
        }
        refreshControls();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                getWindowConfig().applyChanges();
            }
        });
    }

    /** A closed window no longer follows the configuration. */
    public void dispose() {
        app.configuration().removeListener(configListener);
        super.dispose();
    }

    /** The arrow types of the window's charts, the toolbar's Arrows list (a chart window's settings menu). */
    private final ArrowActionGroup arrowGroup = new ArrowActionGroup(this);

    public ArrowActionGroup getSettingsMenu() {
        return arrowGroup;
    }

    /** The toolbar's Open chart image: a chart image (as Save_image writes, .png) chosen and shown in the image viewer. */
    public void onOpenChartImage() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new ExtensionFilter(ChartSupport.PNG_EXTENSION, ChartSupport.PNG_EXTENSION));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            new com.ib.chart.gui.ImageViewerFrame(chooser.getSelectedFile().getAbsolutePath()).setVisible(true);
        }
    }

    /** The toolbar's Save_chart: the window's charts written as the XML that ChartSettingLoader reads, to the file they were opened from, else to a chart file (.def) asked for. */
    public void onSaveChart() {
        String fileName = setting.getFileName() != null ? setting.getFileName() : chooseSaveFile(CHART_FILE_TYPE, this);
        if (fileName == null) {
            return;
        }
        if (!fileName.toLowerCase().endsWith(ChartSupport.DEF_EXTENSION)) {
            fileName = fileName + ChartSupport.DEF_EXTENSION;
        }
        // each chart keeps its frame's bounds and its chart trader's divider as they are now
        for (int i = 0; i < frames.size(); i++) {
            frames.getFrame(i).saveBounds();
        }
        try {
            java.nio.file.Files.write(new File(fileName).toPath(), jxmlable.XmlGenerator.getXml(setting).getBytes("UTF-8"));
            setting.setFileName(fileName);
            app.addRecentFile(fileName);
        } catch (java.io.IOException e) {
            jutils.StringUtils.error("Error writing chart file.", e);
        }
    }

    /** The toolbar's OpenChart: a chart file (.def) chosen and opened in a chart window of its own, which its Save_chart saves back to. */
    public void onOpenChart() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(FILE_FILTER);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            new com.ib.chart.settings.gui.PortfolioManager(app, this, null).selectTemplate(chooser.getSelectedFile().getAbsolutePath(), true);
        }
    }

    /** The active chart follows the frame selected on the desktop, so what is read next sees the chart the user picked. */
    public void refreshState() {
        ChartInternalFrame selected = (ChartInternalFrame) desktop.getSelectedFrame();
        if (selected != null && selected != activeFrame) {
            setActiveFrame(selected);
        }
    }

    /**
     * A changed window setting: the window shows its charts, tiled in its mode, and once they are
     * built each chart loads its data again; the listener hears how that went.
     */
    public void applySetting(ChartWindowSetting changed, ChartRestoreListener listener) {
        if (changed != setting) {
            setting.getEntries().clear();
            setting.getEntries().addAll(changed.getEntries());
            setting.setTileMode(changed.getTileMode());
        }
        rebuild();
        new ChartRestoreContext(this, listener).onStart();
    }

    /** Makes the chart of the given title the active one. */
    public void switchChart(String name) {
        for (int i = 0; i < frames.size(); i++) {
            ChartInternalFrame frame = frames.getFrame(i);
            if (name != null && name.equals(frame.getTitle())) {
                frame.selectFrame();
                setActiveFrame(frame);
                return;
            }
        }
    }

    /** The toolbar's Modify_or_Remove list: an entry for each graph of the active chart, made with the toolbar. */
    private com.ib.chart.gui.ModifyRemoveActions modifyRemoveActions;

    public com.ib.chart.gui.ModifyRemoveActions getModifyRemoveActions() {
        if (modifyRemoveActions == null) {
            modifyRemoveActions = new com.ib.chart.gui.ModifyRemoveActions(this);
        }
        return modifyRemoveActions;
    }

    /** The popup the window shows over its charts: its tools popup, which the popup's Close item hides. */
    static ChartPopupMenu getPopupDialog(ChartWindow window) {
        return window.getChartTools();
    }
}
