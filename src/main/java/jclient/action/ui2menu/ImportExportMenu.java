/*
 * Import/export submenu with three items: import file, export file and export tickers.
 * attachListener builds and adds them. updateEnabled then enables or disables all three together
 * from the active page, so it needs attachListener to have run first, or the item fields are null.
 * Export tickers asks for a file name, remembers the last answer in a static field and writes the
 * active page's tickers to that file. EditMenu.disabled turns off the dialog, the checks and the
 * export itself.
 */
package jclient.action.ui2menu;

import feature.blotter.BlotterPage;
import feature.selector.CompositeTask;
import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import javax.swing.JMenuItem;

import jclient.AccountInfo;
import jclient.ClientApp;
import jclient.ClientMenuOwner;
import jclient.action.ChildAwareMenu;
import jclient.action.FeatureActionListener;

import jhelp.HelpMappings;
import pelbetec.ExportFileHotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.ImportFileHotkeyAction;
import pelbetec.MainWinHotkeyMgr;

import ji18n.Language;

import belvalio.Settings;

import veldaren.InputDialogs;

import trader.action.SimpleAction;
import trader.action.TradeAction;
import trader.common.tag.TagConstants;
import trader.tab.TradingTab;

public class ImportExportMenu extends ChildAwareMenu {
    /**
     * Shared by every instance for the life of the process. It stays null until the first prompt
     * seeds it with the tickers.csv path resolved by Settings.
     */
    private static String lastExportPath = null;
    private JMenuItem importItem;
    private JMenuItem exportItem;
    private JMenuItem tickerMenuItem;

    public JMenuItem getTickerMenuItem() {
        return tickerMenuItem;
    }

    public ImportExportMenu(ClientMenuOwner tab) {
        super(tab, TagConstants.IMPORT_EXPORT_MENU);
    }

    private static void promptExportFile(ClientApp mainWindow, TradingTab tab) {
        boolean disabled = EditMenu.disabled;
        String exportPath = lastExportPath;
        if (!disabled) {
            // Seeded only once; later prompts offer the last accepted name as the default.
            if (lastExportPath == null) {
                lastExportPath = Settings.resolvePath("tickers.csv");
            }
            exportPath = InputDialogs.showInputDialog(tab, Language.getString("Enter_export_filename"), lastExportPath);
        }
        String userInput = exportPath;
        if (!disabled) {
            // A null answer counts as cancel and returns before lastExportPath is overwritten, so
            // the previous default survives.
            if (userInput == null) {
                return;
            }
        }
        // Stored before the export is tried, so a name whose export then fails still becomes the
        // next default.
        lastExportPath = userInput;
        if (!disabled) {
            // When exportTickers returns false, nothing is shown; on success the tab shows message
            // key MainWin_Inf_48.
            if (!mainWindow.getActivePage().exportTickers(userInput)) {
                return;
            }
            tab.showMessage("MainWin_Inf_48");
        }
    }

    @Override
    public void updateEnabled() {
        boolean disabled = EditMenu.disabled;
        AccountInfo accountInfo = getMainWindow().getActivePage();
        if (!disabled) {
            // All three items are disabled when there is no active page, or the page is read-only,
            // locked or a BlotterPage. Otherwise they are all enabled, and they are always enabled
            // when EditMenu.disabled is set. Both paths end with the base update.
            if (accountInfo == null
                    || accountInfo.isReadOnly()
                    || accountInfo.isLocked()
                    || accountInfo instanceof BlotterPage) {
                importItem.setEnabled(false);
                exportItem.setEnabled(false);
                tickerMenuItem.setEnabled(false);
                super.updateEnabled();
                return;
            }
        }
        importItem.setEnabled(true);
        exportItem.setEnabled(true);
        tickerMenuItem.setEnabled(true);
        super.updateEnabled();
    }

    @Override
    public void attachListener() {
        super.attachListener();
        // Uses the owner's main-window hotkey manager rather than getHotkeyMgr, which EditMenu
        // uses.
        MainWinHotkeyMgr hotkeyMgr = getOwner().getMainWinHotkeyMgr();
        ClientApp mainWindow = getMainWindow();
        importItem = createImportItem(mainWindow, hotkeyMgr);
        add(importItem);
        exportItem = createExportItem(mainWindow, hotkeyMgr);
        add(exportItem);
        // The ticker item comes from an ExportTickersAction bound to this menu's owner;
        // getTickerMenuItem exposes it for outside use.
        tickerMenuItem = createExportTickersAction(mainWindow, getOwner()).toMenuItem();
        add(tickerMenuItem);
        finishMenu();
    }

    public static SimpleAction createExportTickersAction(ClientApp mainWindow, TradingTab tab) {
        return new ExportTickersAction(TagConstants.EXPORT_TICKERS, HelpMappings.DEFAULT_TOPIC, mainWindow, tab);
    }

    /**
     * Import and export items are built the same way: a TradeAction around a hotkey action becomes
     * the item, and a FeatureActionListener for AutohideImportExport is added as an extra
     * listener.
     */
    public static JMenuItem createExportItem(ClientApp mainWindow, HotkeyMgr hotkeyMgr) {
        JMenuItem exportFileItem = new TradeAction(
                hotkeyMgr,
                new ExportFileHotkeyAction(),
                TagConstants.EXPORT_FILE, true)
                .toMenuItem();
        exportFileItem.addActionListener(
                new FeatureActionListener(mainWindow,
                        FeatureCatalog.AutohideImportExport));
        return exportFileItem;
    }

    public static JMenuItem createImportItem(ClientApp mainWindow, HotkeyMgr hotkeyMgr) {
        JMenuItem importFileItem = new TradeAction(
                hotkeyMgr,
                new ImportFileHotkeyAction(),
                TagConstants.IMPORT_FILE,
                true)
                .toMenuItem();
        importFileItem.addActionListener(
                new FeatureActionListener(mainWindow,
                        FeatureCatalog.AutohideImportExport));
        return importFileItem;
    }

    @Override
    public void applySelection(CompositeTask select) {
        getSelector().refreshMenu(this);
    }

    /**
     * Package-level bridges for ExportTickersAction; promptExportFileWith only records the feature
     * use through the inherited recordFeatureUse.
     */
    static void promptExportFileFor(ClientApp mainWindow, TradingTab tab) {
        promptExportFile(mainWindow, tab);
    }

    static void promptExportFileWith(ClientApp mainWindow, FeatureRule selectedFeature) {
        recordFeatureUse(mainWindow, selectedFeature);
    }
}
