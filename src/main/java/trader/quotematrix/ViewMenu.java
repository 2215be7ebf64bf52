/*
 * Builds a submenu of main-menu items for the quote matrix, split into welcome, restart, report,
 * settings, alerts, support and account sections. Some items are added only when the client allows
 * them. Several items are kept in fields for the static getters. refresh updates those items
 * through a QuoteMatrixContextMenu and then styles the menu. The trade menu model comes from the
 * menu registry and supplies the preferences action.
 */
package trader.quotematrix;

import feature.selector.CompositeTask;

import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.Refreshable;
import jclient.action.MenuModel;
import jclient.action.ui2menu.MainMenu;
import jclient.action.ui2menu.MenuItemUpdater;
import jclient.action.ui2menu.TradingMenu;

import veldaren.ActionSubMenu;

import trader.common.tag.TagConstants;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;
import trader.tab.TabContext;

import obtator.jutils.AppFlags;

class ViewMenu extends ActionSubMenu implements Refreshable {
    private JMenuItem openItem;
    private final JMenuItem closeItem;
    private final JMenuItem saveItem;
    private final JMenuItem resetItem;
    private JMenuItem exportItem;
    private final JMenuItem printItem;
    private JMenuItem helpItem;
    /**
     * Built in the field initializer with this menu, before the constructor runs; refresh passes
     * it the current client.
     */
    private final MenuItemUpdater refreshAction = new QuoteMatrixContextMenu(this);

    public ViewMenu(CompositeTask compositeTask) {
        super(TagConstants.VIEW_MENU);
        int guard = SortType.flag;
        AppContext appContext = QuoteMatrixMenu.getClient();
        TabContext tabContext = appContext.getTabContext();
        // The registry entry for TradingMenu.class supplies the model whose preferences action is
        // added to the report section.
        MenuModel menuModel = ((TradingMenu) appContext.getMenuOwner().getMenuRegistry().lookup(TradingMenu.class)).getTradeMenuModel();
        this.addHeader(TagConstants.WELCOME_SECTION);
        this.add(MainMenu.createWelcomeItem(appContext));
        this.add(MainMenu.createTutorialItem());
        this.closeItem = MainMenu.createTradeItem();
        this.add(this.closeItem);
        this.addHeader(TagConstants.RESTART_SECTION);
        this.add(MainMenu.createRestartItem());
        this.saveItem = MainMenu.createOpenItem(appContext);
        this.add(this.saveItem);
        this.printItem = MainMenu.createConnectItem(appContext, appContext.getMenuOwner());
        this.add(this.printItem);
        this.resetItem = MainMenu.createExitItem();
        this.add(this.resetItem);
        // flagOrder is reused as the condition for each optional item: trading enabled adds
        // logout, display permission adds the login item held in exportItem, a cleared client adds
        // help, and accept-large-size adds the account section.
        boolean flagOrder = appContext.isTradingEnabled();

        if (guard == 0) {
            if (flagOrder) {
                this.add(MainMenu.createLogoutItem(appContext));
            }

            this.addHeader(TagConstants.REPORT_SECTION);
            this.add(MainMenu.createReportItem());
            this.add(MainMenu.createRefreshItem());
            this.add(MainMenu.createScreenshotItem());
            // exportItem is assigned whether or not display is enabled, so its getter returns the
            // created item even when the item is not in the menu.
            this.exportItem = MainMenu.createLoginItem(appContext);
            flagOrder = appContext.getPermissions().isDisplayEnabled();
        }

        if (guard == 0) {
            if (flagOrder) {
                this.add(this.exportItem);
            }

            this.add(MainMenu.createActionItem(menuModel.getPreferencesAction()));
            this.addHeader(TagConstants.SETTINGS_SECTION);
            this.add(MainMenu.createSettingsItem());
            this.addHeader(TagConstants.ALERTS_SECTION);
            this.add(MainMenu.createAlertsItem(tabContext));
            this.add(MainMenu.createChartItem(tabContext));
            flagOrder = appContext.isCleared();
        }

        done: {
            if (guard == 0) {
                if (flagOrder) {
                    this.add(MainMenu.createHelpItem());
                }

                this.add(MainMenu.createPrintItem());
                this.addHeader(TagConstants.SUPPORT_SECTION);
                this.openItem = MainMenu.createSupportItem(tabContext);
                this.add(this.openItem);
                this.add(MainMenu.createFeedbackItem(tabContext));
                // helpItem is created here but added, under its own header, only when
                // isAcceptLargeSize is true.
                this.helpItem = MainMenu.createAccountItem();
                if (guard != 0) {
                    break done;
                }
                flagOrder = appContext.isAcceptLargeSize();
            }

            if (flagOrder) {
                this.addHeader(TagConstants.ACCOUNT_SECTION);
                this.add(this.helpItem);
            }

            // finish, attach and the listener run last, after every section is in place.
            this.finish();
            QuoteMatrixMenu.getSelector().buildMenuBasic(this, compositeTask);
            this.addMenuListener(new MenuSelectListener(this));
        }
        // A nonzero SortType.flag at entry flips AppFlags.flag, which QuoteMatrixActions reads
        // when deciding whether to raise SortType.flag.
        if (guard != 0) {
            AppFlags.flag = !AppFlags.flag;
        }
    }

    @Override
    public void refresh() {
        // Updates the held items from the current client first, then applies MainMenu styling to
        // this menu.
        refreshAction.updateItems(QuoteMatrixMenu.getClient());
        MainMenu.styleMenuItems(this);
    }

    static JMenuItem getOpenItem(ViewMenu menu) {
        return menu.openItem;
    }

    static JMenuItem getCloseItem(ViewMenu menu) {
        return menu.closeItem;
    }

    static JMenuItem getSaveItem(ViewMenu menu) {
        return menu.saveItem;
    }

    static JMenuItem getResetItem(ViewMenu menu) {
        return menu.resetItem;
    }

    static JMenuItem getExportItem(ViewMenu menu) {
        return menu.exportItem;
    }

    static JMenuItem getPrintItem(ViewMenu menu) {
        return menu.printItem;
    }

    static JMenuItem getHelpItem(ViewMenu menu) {
        return menu.helpItem;
    }
}
