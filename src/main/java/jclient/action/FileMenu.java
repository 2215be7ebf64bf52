/*
 * Builds the File menu and carries out its settings and export actions. The constructor adds the
 * items in order and calls finishMenu once, which applies the feature selection and then
 * updateEnabled. Package-level action classes reach the private work methods through the static
 * run helpers, and reach the check boxes through the static getters. A restore runs in two steps:
 * restoreSettings validates and copies the file and takes the connection down under the shared
 * StringUtils lock, then queues ApplySettingsTask on the Swing event thread to install the
 * settings and reconnect.
 */
package jclient.action;

import feature.blotter.BlotterAccountInfo;
import feature.configupload.ConfigUpload;
import feature.selector.SelectorContext;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.ClientApp;
import jclient.SettingsFileFilter;

import jhelp.HelpTopics;

import pelbetec.ExportFileHotkeyAction;
import pelbetec.ImportFileHotkeyAction;

import ji18n.Language;

import belvalio.Settings;
import belvalio.SettingsParseException;

import veldaren.InputDialog;

import jutils.ActionCheckBox;
import jutils.StringUtils;

import trader.action.BaseAction;
import trader.action.TradeAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

import obtator.veldaren.FileChooser;

public class FileMenu extends ChildAwareMenu {

    /**
     * These initializers call getClient(). That works because they run only after the TradingMenu
     * constructor has stored the client.
     */
    private final BaseAction exportAction = new TradeAction(getClient().getHotkeyMgr(), new ImportFileHotkeyAction(), Language.get("Import_Contracts_Menu"));
    private final BaseAction exportFileAction = new TradeAction(getClient().getHotkeyMgr(), new ExportFileHotkeyAction(), TagConstants.EXPORT_FILE.getLabel());
    private final BaseAction exportPageAction = new ExportPageAction(this, new DescriptionTag("Export_Page_in_Legacy_Excel_Format"), HelpTopics.HELP_FILE);
    private final BaseAction saveAction = new SaveSettingsAction(this, new DescriptionTag("Save_Settings"), HelpTopics.HELP_FILE);
    private final BaseAction saveAsAction = new SaveSettingsAsAction(this, new DescriptionTag("Save_Settings_As"), HelpTopics.HELP_FILE);
    private final BaseAction restoreAction = new RestoreSettingsAction(this, new DescriptionTag("Restore_Settings"), HelpTopics.HELP_RESTORE);
    private final BaseAction clearAction = new ClearAction(this, TagConstants.CLEAR_ACTION, HelpTopics.HELP_CLEAR);
    private final BaseAction exitAction = new DisplayAction(this, TagConstants.DISPLAY_TAG, HelpTopics.HELP_FILE);
    private final BaseAction exitMenuItemAction = new ExitAction(this, new DescriptionTag("Exit"), HelpTopics.HELP_FILE);

    private final BaseAction storeAction = new StoreSettingsAction(this, Language.get("Store_settings_on_server"));
    private final ActionCheckBox storeMenu = new ActionCheckBox(storeAction);

    private final BaseAction autoSaveAction = new AutoSaveAction(this, Language.get("Auto_save_settings"));
    private final ActionCheckBox autoSaveMenu = new ActionCheckBox(autoSaveAction);

    private String lastExportName = null;

    public FileMenu(final ClientApp clientApp) {
        super(clientApp, "File_Txt");

        addAction(exportAction);
        addAction(exportFileAction);
        addAction(exportPageAction);
        addSeparator();
        addAction(saveAction);
        addAction(saveAsAction);
        addAction(restoreAction);
        add(autoSaveMenu);
        addMenuListener(new AutoSaveMenuListener(this));
        // The store-on-server check box and its listener are added only when config upload is
        // disabled.
        if (!ConfigUpload.getInstance().isEnabled()) {
            add(storeMenu);
            addMenuListener(new StoreMenuListener(this));
        }
        addSeparator();
        addAction(clearAction);
        addSeparator();
        addAction(exitAction);
        addAction(exitMenuItemAction);

        // Must come last, so that the feature selection and the enabled states see every item.
        finishMenu();
    }

    /**
     * Only the two import/export file actions are toggled here. They are disabled for a read-only,
     * restricted or blotter account and enabled otherwise, including when no account is active.
     * Unlike ChildAwareMenu's version, this leaves sub-menus and this menu's own enabled state
     * alone.
     */
    @Override
    public void updateEnabled() {
        AccountInfo ai = getTradingApp().getActiveAccount();
        if (ai != null &&
                (ai.isReadOnly() || ai.isRestricted() || ai instanceof BlotterAccountInfo)) {
            exportAction.setEnabled(false);
            exportFileAction.setEnabled(false);
        } else {
            exportAction.setEnabled(true);
            exportFileAction.setEnabled(true);
        }
    }

    private void saveSettingsAs() {
        FileChooser chooser = new FileChooser(getTradingApp().getSettingsDir() + "");
        chooser.setFileFilter(new SettingsFileFilter());
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle(Language.get("Save_Settings_As"));
        final int returnVal = chooser.showDialog(getClient(), TagConstants.APPROVE_TAG.getText());
        if (returnVal != JFileChooser.APPROVE_OPTION) return;

        String absolutePath = chooser.getSelectedFile().getAbsolutePath();
        // Only the last path segment is checked for a dot, so dots in directory names don't count.
        // /home/u/layout becomes /home/u/layout.xml, while my.layout is saved as is, with no .xml
        // added.
        String fileName = absolutePath.substring(absolutePath.lastIndexOf(File.separator) + 1);
        final int endIndexOf = fileName.indexOf('.');

        if (endIndexOf == -1) {
            absolutePath += ".xml";
        }
        getTradingApp().saveSettings(absolutePath);
    }

    private void restoreSettings() {
        FileChooser chooser = new FileChooser(getTradingApp().getSettingsDir());
        chooser.setFileFilter(new SettingsFileFilter());
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogType(JFileChooser.OPEN_DIALOG);
        chooser.setDialogTitle(Language.get("Enter_settings_filename"));
        if (chooser.showOpenDialog(getClient()) != JFileChooser.APPROVE_OPTION)
            return;

        final String path = chooser.getSelectedFile().getAbsolutePath();
        // The extension check ignores case, so A.XML passes; any other name is refused before
        // parsing.
        if (!path.toLowerCase().endsWith(".xml")) {
            getClient().showMessage("select_valid_settings_file");
            return;
        }
        // Settings are kept in the current user's file, so another chosen file is copied over it
        // once it has loaded.
        String currentUserFileName = getTradingApp().getSettingsDir() + Settings.ROOT + ".xml";

        final Settings settings = new Settings();
        try {
            // The chosen file is parsed and validated before it is copied or the session is
            // touched; any failure returns with both unchanged and the connection still active.
            if (!settings.loadFromFile(getTradingApp(), path)) {
                getClient().showMessage("read_settings_failed");
                return;
            }
            settings.getUiSettings().isUiOptionR();
        } catch (final SettingsParseException e) {
            getTradingApp().showError(e.getMessage());
            return;
        }
        {
            // Paths are compared as exact strings; when the chosen file already is the current
            // user's file, no copy is made.
            boolean isCurrentUserFile = path.equals(currentUserFileName);
            if (!isCurrentUserFile) {
                StringUtils.copyFile(path, currentUserFileName);
            }
        }

        // Under the same lock that ApplySettingsTask takes, the connection is marked inactive,
        // listeners hear of the disconnect and the app state is set to 0. Only then is the
        // settings task queued. Because the task takes this lock too, it cannot run until this
        // block exits.
        synchronized (StringUtils.getLock()) {
            getTradingApp().getConnectionManager().setActive(false);
            getTradingApp().getConnectionManager().getListener().onDisconnected();
            getTradingApp().setState(0);
            SwingUtilities.invokeLater(new ApplySettingsTask(this, settings));
        }
    }

    /**
     * Asks for a file name and exports the active account's tickers; does nothing when there is no
     * active account.
     */
    private void exportTickers() {
        final AccountInfo account = getTradingApp().getActiveAccount();
        if (account == null) return;
        String resp = lastExportName;
        // The first prompt offers a translated default name; later prompts offer the last name
        // entered.
        if (resp == null) {
            lastExportName = Settings.translate("tickers.csv");
        }
        resp = InputDialog.ask(getClient(), Language.get("Enter_export_filename"),
                lastExportName);
        // Cancel returns null and leaves the remembered name unchanged. An accepted name is
        // remembered even if the export then fails.
        if (resp == null) return;

        lastExportName = resp;
        // The success message is shown only when the export reports success.
        if (!account.exportTickers(resp)) return;

        getClient().showMessage("MainWin_Inf_48");
    }

    @Override
    public void attachListener() {
        addMenuListener(new FileMenuListener(this));
    }

    /**
     * Unlike ChildAwareMenu, which ignores selector contexts, this menu passes them on to the menu
     * builder.
     */
    @Override
    public void onSelectorEvent(SelectorContext context) {
        getSelector().update(this, context);
    }

    /**
     * Package-level entry points to the private work methods, used by action classes such as
     * ExportPageAction and SaveSettingsAsAction.
     */
    static void runExport(FileMenu menu) {
        menu.exportTickers();
    }

    static void runSaveAs(FileMenu menu) {
        menu.saveSettingsAs();
    }

    static void runRestore(FileMenu menu) {
        menu.restoreSettings();
    }

    /**
     * Give package-level listener classes access to the two check-box items.
     */
    static ActionCheckBox getAutoSaveMenu(FileMenu menu) {
        return menu.autoSaveMenu;
    }

    static ActionCheckBox getStoreMenu(FileMenu menu) {
        return menu.storeMenu;
    }
}
