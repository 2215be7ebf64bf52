/*
 * Top-level settings menu. It nests the ImportExportMenu taken from the owner's menu registry,
 * then adds load, open-chart, clear, save, print, reset and exit entries. It also holds the save
 * and load flows behind SaveSettingsAction and LoadSettingsAction. Loading parses the chosen file
 * before anything changes and copies it over the root settings file. Under the StringUtils lock it
 * then marks the workspace inactive and services disconnected, and queues ApplySettingsTask on the
 * event thread to apply the settings and mark services connected again.
 */
package jclient.action.ui2menu;

import feature.selector.CompositeTask;
import feature.selector.FeatureCatalog;

import java.io.File;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import jclient.ClientApp;
import jclient.ClientMenuOwner;
import jclient.SettingsFileFilter;
import jclient.action.ChildAwareMenu;
import jclient.action.FeatureActionListener;

import jhelp.HelpMappings;
import pelbetec.HotkeyMgr;
import pelbetec.OpenChart;

import ji18n.Language;

import belvalio.Settings;
import belvalio.SettingsParseException;

import jutils.MenuItemGroup;
import jutils.StringUtils;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.tab.TradingTab;

import obtator.veldaren.FileChooser;

public class SettingsMenu extends ChildAwareMenu {
    public SettingsMenu(ClientMenuOwner tab) {
        super(tab, TagConstants.SETTINGS_MENU);
    }

    @Override
    public boolean isTopLevelMenu() {
        return true;
    }

    private static void saveSettings(ClientApp mainWindow, TradingTab tab) {
        FileChooser fileDialog =
                new FileChooser("" + mainWindow.getSettingsDirectory());
        fileDialog.setFileFilter(new SettingsFileFilter());
        fileDialog.setFileSelectionMode(FileChooser.FILES_ONLY);
        fileDialog.setMultiSelectionEnabled(false);
        fileDialog.setDialogTitle(Language.getString("Save_Settings_As"));
        // The dialog opens in the settings directory, filtered to settings files, one file at a
        // time; any result other than approve returns without saving.
        if (fileDialog.showDialog(tab, TagConstants.SAVE_BUTTON.getText()) != FileChooser.APPROVE_OPTION) {
            return;
        }
        String fullPath = fileDialog.getSelectedFile().getAbsolutePath();
        // The dot search covers only the last path component, so dots in folder names do not
        // count. Example: a/b.c/prefs gives dotPos -1 and is saved as prefs.xml, while prefs.old
        // keeps its name.
        int lastSlash = fullPath.lastIndexOf(File.separator);
        int dotPos = fullPath.substring(lastSlash + 1).indexOf('.');
        // With EditMenu.disabled set, nothing is saved even after the dialog is approved.
        if (!EditMenu.disabled) {
            if (dotPos == -1) {
                fullPath += ".xml";
            }
            mainWindow.saveSettings(fullPath);
        }
    }

    /**
     * Loads the chosen file, then copies it over the settings root file. When EditMenu.disabled is
     * set, the dialog is not shown and the check, load and copy are skipped.
     */
    private static void loadSettings(ClientApp mainWindow, TradingTab tab) {
        boolean disabled = EditMenu.disabled;
        FileChooser fileDialog =
                new FileChooser(mainWindow.getSettingsDirectory());
        fileDialog.setFileFilter(new SettingsFileFilter());
        fileDialog.setFileSelectionMode(FileChooser.FILES_ONLY);
        fileDialog.setMultiSelectionEnabled(false);
        fileDialog.setDialogType(FileChooser.OPEN_DIALOG);
        fileDialog.setDialogTitle(Language.getString("Enter_settings_filename"));
        FileChooser activeDialog;
        if (!disabled) {
            if (fileDialog.showOpenDialog(tab) != FileChooser.APPROVE_OPTION) {
                return;
            }
            activeDialog = fileDialog;
        } else {
            activeDialog = fileDialog;
        }
        String selectedPath =
                activeDialog.getSelectedFile().getAbsolutePath();
        // Lower-cased only for the extension test, so Desk.XML passes; selectedPath keeps its
        // original case for loading, copying and the same-path check.
        String path = selectedPath.toLowerCase();
        if (!disabled) {
            if (!path.endsWith(".xml")) {
                tab.showMessage("select_valid_settings_file");
                return;
            }
            // path is reused as the copy target. The settings directory, Settings.ROOT and .xml
            // are joined as plain strings, with no separator inserted between directory and root
            // name.
            path = mainWindow.getSettingsDirectory() + Settings.ROOT + ".xml";
        }
        String newPath = path;
        // Compared as absolute paths (the settings folder may be given relative). Choosing the root
        // file itself skips the copy, so a file is never copied onto itself.
        boolean samePath =
                selectedPath.equals(new File(newPath).getAbsolutePath());
        Settings appSettings = new Settings();
        try {
            if (!disabled) {
                // Runs before the copy. On failure it returns before the root file or any
                // workspace or connection state is touched.
                if (!appSettings.loadFromFile(mainWindow.getAppContext(), selectedPath)) {
                    tab.showMessage("read_settings_failed");
                    return;
                }
            }
            appSettings.getUiSettings().isUiOptionR();
        } catch (SettingsParseException ex) {
            mainWindow.showError(ex.getMessage());
            return;
        }
        if (!disabled && !samePath) {
            StringUtils.copyFile(selectedPath, newPath);
        }
        // Deactivation, disconnect and connection state 0 happen under the same lock that
        // ApplySettingsTask takes. The task is only queued here, so it cannot apply the settings
        // while this block still holds the lock.
        synchronized (StringUtils.getLock()) {
            mainWindow.getWorkspace().setActive(false);
            mainWindow.getServices().setConnected(false);
            mainWindow.setConnectionState(0);
            SwingUtilities.invokeLater(new ApplySettingsTask(mainWindow, appSettings));
        }
    }

    @Override
    public void attachListener() {
        super.attachListener();
        ClientApp mainWindow = getMainWindow();
        ClientMenuOwner tab = getOwner();
        // The import/export submenu is not created here; it is taken from the owner's menu
        // registry, cast, and nested at the top.
        ImportExportMenu importExportMenu = (ImportExportMenu)
                tab.getMenuRegistry().lookup(ImportExportMenu.class);
        SimpleAction clearAction = createClearSettingsAction(mainWindow);
        SimpleAction saveAction = createSaveSettingsAction(getMainWindow(), tab);
        SimpleAction loadAction = createLoadSettingsAction(getMainWindow(), tab);
        SimpleAction printAction = createPrintTxtAction(tab);
        SimpleAction resetAction = createResetAction((TradingTab) tab);
        SimpleAction closeAction = createExitAction(tab);
        JMenuItem openChartItem = createOpenChartItem(mainWindow, getHotkeyMgr());
        add(importExportMenu);
        addSeparator();
        // Load is the only action wrapped in a MenuItemGroup; the other actions are added through
        // addAction, and open chart is a prebuilt item.
        MenuItemGroup loadSettingsItem = new MenuItemGroup(loadAction, true);
        add(loadSettingsItem);
        add(openChartItem);
        addAction(clearAction);
        addAction(saveAction);
        addSeparator();
        addAction(printAction);
        addSeparator();
        addAction(resetAction);
        addAction(closeAction);
        finishMenu();
    }

    /**
     * Exit and print use inline DescriptionTag keys rather than TagConstants. Load uses
     * LOAD_SETTINGS_TOPIC, print gets no help topic, and the other actions use DEFAULT_TOPIC.
     */
    public static SimpleAction createExitAction(ClientMenuOwner tab) {
        return new HoverHandler(new DescriptionTag("Exit"), HelpMappings.DEFAULT_TOPIC, tab);
    }

    public static SimpleAction createResetAction(TradingTab tab) {
        return new ResetTabAction(TagConstants.RESET, HelpMappings.DEFAULT_TOPIC, tab);
    }

    public static SimpleAction createPrintTxtAction(TradingTab tab) {
        return new MenuSelectionHandler(new DescriptionTag("Print_Txt"), tab);
    }

    public static SimpleAction createSaveSettingsAction(ClientApp mainWindow, TradingTab tab) {
        return new SaveSettingsAction(TagConstants.SAVE_SETTINGS, HelpMappings.DEFAULT_TOPIC, mainWindow, tab);
    }

    public static SimpleAction createClearSettingsAction(ClientApp mainWindow) {
        return new ResetSettingsAction(TagConstants.CLEAR_SETTINGS, HelpMappings.DEFAULT_TOPIC, mainWindow);
    }

    public static JMenuItem createOpenChartItem(ClientApp mainWindow, HotkeyMgr hotkeyMgr) {
        JMenuItem openChartItem = OpenChart.ACTION.createMenuItem(hotkeyMgr, true);
        openChartItem.addActionListener(new FeatureActionListener(mainWindow, FeatureCatalog.OpenChart));
        return openChartItem;
    }

    public static SimpleAction createLoadSettingsAction(ClientApp mainWindow, TradingTab tab) {
        return new LoadSettingsAction(TagConstants.LOAD_SETTINGS, HelpMappings.LOAD_SETTINGS_TOPIC, mainWindow, tab);
    }

    @Override
    public void applySelection(CompositeTask select) {
        getSelector().applyTask(this, select);
    }

    /**
     * Package-level bridges so SaveSettingsAction and LoadSettingsAction can run the private
     * flows.
     */
    static void saveSettingsFor(ClientApp mainWindow, TradingTab tab) {
        saveSettings(mainWindow, tab);
    }

    static void loadSettingsFor(ClientApp mainWindow, TradingTab tab) {
        loadSettings(mainWindow, tab);
    }
}
