/*
 * Top-level edit menu. attachListener builds every item and adds them in groups split by
 * separators: cut, copy and paste; insert row and cancel; toggle; page copy and paste;
 * description, dividends and ticker; reset page; then page settings when allowed. Enabling goes
 * through an EditMenuItems updater that reads the private item fields back through the static
 * getters. Static helpers forward page edits to the owner tab or to the workspace, and
 * package-level wrappers expose them to actions in this package.
 */
package jclient.action.ui2menu;

import feature.selector.CompositeTask;
import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import javax.swing.JMenuItem;

import jclient.ClientApp;
import jclient.ClientMenuOwner;
import jclient.action.ChildAwareMenu;
import jclient.action.FeatureActionListener;
import jclient.page.PageTag;

import pelbetec.CancelAction;
import pelbetec.EditDividendsAction;
import pelbetec.HotkeyMgr;
import pelbetec.InsertBlankRowAction;
import pelbetec.PageEditCopy;
import pelbetec.PageEditCut;
import pelbetec.PageEditPaste;
import pelbetec.ShowDescriptionAction;

import veldaren.MenuItemWrapper;

import jutils.MenuItemGroup;

import trader.common.tag.TagConstants;
import trader.tab.TradingTab;

public class EditMenu extends ChildAwareMenu {
    private MenuItemGroup cutItem;
    private MenuItemGroup copyItem;
    private MenuItemGroup pasteItem;
    private MenuItemGroup insertRowItem;
    private MenuItemGroup cancelItem;
    private JMenuItem toggleItem;
    private MenuItemGroup descriptionItem;
    private JMenuItem dividendsItem;
    private JMenuItem copyMenuItem;
    private JMenuItem sideItem;
    private JMenuItem pasteMenuItem;
    private JMenuItem pageSettingsItem;
    /**
     * The item fields are assigned only in attachListener, so before that call every getter the
     * updater uses returns null.
     */
    private EditMenuItemsBase menuItems = new EditMenuItems(this);
    /**
     * Global switch read across this package. Here it hides the page-settings entry;
     * ImportExportMenu, MenuStateUpdater and SettingsMenu also change what they check and do when
     * it is set.
     */
    public static boolean disabled;

    public EditMenu(ClientMenuOwner tab) {
        super(tab, TagConstants.EDIT_MENU);
    }

    /**
     * True here and in SettingsMenu; the other menus in this package keep the base answer.
     */
    @Override
    public boolean isTopLevelMenu() {
        return true;
    }

    @Override
    public void attachListener() {
        super.attachListener();
        ClientApp mainWindow = getMainWindow();
        ClientMenuOwner tab = getOwner();
        HotkeyMgr hotkeyMgr = getHotkeyMgr();

        cutItem = createCutItem(tab, hotkeyMgr);
        copyItem = createCopyItem(tab, hotkeyMgr);
        pasteItem = createPasteItem(tab, hotkeyMgr);
        insertRowItem = createInsertRowItem(tab, hotkeyMgr);
        cancelItem = createCancelItem(tab, hotkeyMgr);
        toggleItem = ClientMenuOwner.createMenuItem(TagConstants.TOGGLE, PageTag.TOGGLE, false);
        copyMenuItem = ClientMenuOwner.createMenuItem(TagConstants.COPY_PAGE, PageTag.COPY_PAGE);
        pasteMenuItem = ClientMenuOwner.createMenuItem(TagConstants.PASTE_PAGE, PageTag.PASTE_PAGE);
        descriptionItem = createDescriptionItem(mainWindow, tab, hotkeyMgr);
        dividendsItem = createDividendsItem(mainWindow, hotkeyMgr);
        sideItem = createTickerItem(mainWindow);
        // The page-settings item is always created, even when it is not added below, so its getter
        // never returns null after attachListener.
        pageSettingsItem = ClientMenuOwner.createMenuItem(TagConstants.PAGE_SETTINGS, PageTag.PAGE_SETTINGS);
        // Kept only as a local, so no getter exposes it and the updater cannot change its state.
        JMenuItem resetPageItem = ClientMenuOwner.createMenuItem(TagConstants.RESET_PAGE, PageTag.RESET_PAGE);

        add(cutItem);
        add(copyItem);
        add(pasteItem);
        addSeparator();
        add(insertRowItem);
        add(cancelItem);
        addSeparator();
        add(toggleItem);
        addSeparator();
        add(copyMenuItem);
        add(pasteMenuItem);
        addSeparator();
        add(descriptionItem);
        add(dividendsItem);
        add(sideItem);
        addSeparator();
        add(resetPageItem);
        // The separator and page-settings entry appear only when the global flag is off and the
        // app config enables page settings. This is checked once per attachListener call, not on
        // each update.
        if (!disabled) {
            if (getMainWindow().getConfig().isPageSettingsEnabled()) {
                addSeparator();
                add(pageSettingsItem);
            }
        }
        finishMenu();
    }

    /**
     * The ticker and dividends factories add a FeatureActionListener for their FeatureCatalog
     * entry as an extra listener on the item, next to the action itself.
     */
    public static MenuItemGroup createTickerItem(ClientApp mainWindow) {
        MenuItemGroup tickerItem = new MenuItemGroup(new TickerMenuAction(TagConstants.TICKER, mainWindow));
        tickerItem.addActionListener(new FeatureActionListener(mainWindow, FeatureCatalog.TickerMenu));
        return tickerItem;
    }

    public static JMenuItem createDividendsItem(ClientApp mainWindow, HotkeyMgr hotkeyMgr) {
        JMenuItem dividendsItem = EditDividendsAction.ACTION.createMenuItem(hotkeyMgr, TagConstants.EDIT_DIVIDENDS, true);
        dividendsItem.addActionListener(new FeatureActionListener(mainWindow, FeatureCatalog.EditDividends));
        return dividendsItem;
    }

    /**
     * Each MenuItemWrapper couples a tag-labelled menu action with the hotkey manager and the
     * hotkey action class given last. The fields store these wrappers as MenuItemGroup.
     */
    public static MenuItemWrapper createDescriptionItem(
            ClientApp mainWindow, TradingTab tab, HotkeyMgr hotkeyMgr) {
        DescriptionMenuAction action = new DescriptionMenuAction(TagConstants.SHOW_DESCRIPTION, mainWindow, tab);
        return new MenuItemWrapper(action, hotkeyMgr, ShowDescriptionAction.class);
    }

    public static MenuItemWrapper createCancelItem(ClientMenuOwner tab, HotkeyMgr hotkeyMgr) {
        AccessTag cancelAction = new AccessTag(TagConstants.CANCEL, tab);
        return new MenuItemWrapper(cancelAction, hotkeyMgr, CancelAction.class);
    }

    public static MenuItemWrapper createInsertRowItem(ClientMenuOwner tab, HotkeyMgr hotkeyMgr) {
        ConstructorMarker insertAction = new ConstructorMarker(TagConstants.INSERT_ROW, tab);
        return new MenuItemWrapper(insertAction, hotkeyMgr, InsertBlankRowAction.class);
    }

    public static MenuItemWrapper createPasteItem(ClientMenuOwner tab, HotkeyMgr hotkeyMgr) {
        RefreshMenuAction action = new RefreshMenuAction(TagConstants.PASTE, tab);
        return new MenuItemWrapper(action, hotkeyMgr, PageEditPaste.class);
    }

    public static MenuItemWrapper createCopyItem(ClientMenuOwner tab, HotkeyMgr hotkeyMgr) {
        ResetMenuAction action = new ResetMenuAction(TagConstants.COPY, tab);
        return new MenuItemWrapper(action, hotkeyMgr, PageEditCopy.class);
    }

    public static MenuItemWrapper createCutItem(ClientMenuOwner tab, HotkeyMgr hotkeyMgr) {
        OpenMenuAction action = new OpenMenuAction(TagConstants.CUT, tab);
        return new MenuItemWrapper(action, hotkeyMgr, PageEditCut.class);
    }

    /**
     * Item states are refreshed from the main window before the base class update runs.
     */
    @Override
    public void updateEnabled() {
        menuItems.updateEnabledState(getMainWindow());
        super.updateEnabled();
    }

    public static void cutPage(ClientMenuOwner tab) {
        tab.onPageTickerEditCut();
    }

    private static void copyPage(ClientMenuOwner tab) {
        tab.onPageTickerEditCopy();
    }

    private static void pastePage(ClientMenuOwner tab) {
        tab.onPageTickerEditPaste();
    }

    private static void insertRow(ClientMenuOwner tab) {
        tab.onInsertRow();
    }

    private static void deleteRows(ClientMenuOwner tab) {
        tab.onDeleteRows();
    }

    /**
     * The row comes from the main window's active window, while the page state comes from the tab
     * argument.
     */
    private static void applyPage(ClientApp mainWindow, TradingTab tab) {
        mainWindow.getWorkspace().getPageApplier().apply(
                mainWindow.getActiveWindow().getSelectedRow(), tab.getPageState());
    }

    private static void refreshView(ClientApp mainWindow) {
        mainWindow.getViewRefresher().refresh();
    }

    /**
     * Passes the composite task to the selector's applyTask, whereas DisplayMenu, SearchMenu and
     * ImportExportMenu only call refreshMenu.
     */
    @Override
    public void applySelection(CompositeTask select) {
        getSelector().applyTask(this, select);
    }

    /**
     * Static getters that let EditMenuItems reach the private item fields; each returns null until
     * attachListener has run.
     */
    static MenuItemGroup getCutItem(EditMenu editMenu) {
        return editMenu.cutItem;
    }

    static MenuItemGroup getCopyItem(EditMenu editMenu) {
        return editMenu.copyItem;
    }

    static MenuItemGroup getPasteItem(EditMenu editMenu) {
        return editMenu.pasteItem;
    }

    static MenuItemGroup getInsertRowItem(EditMenu editMenu) {
        return editMenu.insertRowItem;
    }

    static MenuItemGroup getCancelItem(EditMenu editMenu) {
        return editMenu.cancelItem;
    }

    static JMenuItem getToggleItem(EditMenu editMenu) {
        return editMenu.toggleItem;
    }

    static JMenuItem getCopyMenuItem(EditMenu editMenu) {
        return editMenu.copyMenuItem;
    }

    static JMenuItem getPasteMenuItem(EditMenu editMenu) {
        return editMenu.pasteMenuItem;
    }

    static MenuItemGroup getDescriptionItem(EditMenu editMenu) {
        return editMenu.descriptionItem;
    }

    static JMenuItem getDividendsItem(EditMenu editMenu) {
        return editMenu.dividendsItem;
    }

    static JMenuItem getPageSettingsItem(EditMenu editMenu) {
        return editMenu.pageSettingsItem;
    }

    /**
     * Package-level bridges to the private helpers, so actions in this package can call them.
     */
    static void reloadView(ClientApp mainWindow) {
        refreshView(mainWindow);
    }

    static void applyPageTo(ClientApp mainWindow, TradingTab targetTab) {
        applyPage(mainWindow, targetTab);
    }

    /**
     * Only records the feature use through the inherited recordFeatureUse; no page is applied
     * here.
     */
    static void applyPageFor(ClientApp mainWindow, FeatureRule selectedFeature) {
        recordFeatureUse(mainWindow, selectedFeature);
    }

    static void deleteRowsFor(ClientMenuOwner tab) {
        deleteRows(tab);
    }

    static void insertRowFor(ClientMenuOwner tab) {
        insertRow(tab);
    }

    static void pasteTickerFor(ClientMenuOwner tab) {
        pastePage(tab);
    }

    static void copyTickerFor(ClientMenuOwner tab) {
        copyPage(tab);
    }
}
