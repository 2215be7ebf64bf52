/*
 * Builds the quote matrix context menu in sections: row commands, view options, sorting and
 * hotkeys, with a debug item at the end in some modes. Which view items appear depends on the
 * session and application mode, read once at construction. The items kept in fields are exposed
 * through package static accessors that take the menu instance.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.InstrumentInfo;
import jclient.action.ui2menu.MenuItemFactory;
import jclient.action.ui2menu.RowMenuListener;

import pelbetec.HotkeyMgr;

import veldaren.ActionSubMenu;

import trader.common.tag.TagConstants;
import trader.tab.VisibilityManager;

class QuoteMatrixMenu2 extends ActionSubMenu {
    private final JMenuItem headerItem;
    private JMenuItem conditionalItem;
    private JMenuItem sortItem;
    private final JMenuItem hideItem;
    private final JMenuItem showItem;
    /**
     * This is created during field initialisation, before the constructor body runs, so every item
     * field is still null at that moment.
     */
    private final RowMenuListener listener = new RowMenuAdapter(this);

    public QuoteMatrixMenu2() {
        super(TagConstants.QUOTE_MATRIX_MENU);
        AppContext appContext = QuoteMatrixMenu.getClient();
        InstrumentInfo instrumentInfo = appContext.getInstrumentInfo();
        HotkeyMgr hotkeyMgr = QuoteMatrixTab.getConfig().getHotkeyMgr();
        VisibilityManager visibilityManager = appContext.getVisibilityManager();

        addHeader(TagConstants.ROWS_SECTION);
        hideItem = MenuItemFactory.createHideItem(instrumentInfo);
        add(hideItem);
        showItem = MenuItemFactory.createShowItem();
        add(showItem);
        add(MenuItemFactory.createInsertRowItem());
        add(MenuItemFactory.createDeleteRowItem(hotkeyMgr));
        headerItem = MenuItemFactory.createHeaderItem();
        add(headerItem);
        add(MenuItemFactory.createDetailsItem(instrumentInfo));
        add(MenuItemFactory.createClearItem(hotkeyMgr));

        addHeader(TagConstants.VIEW_SECTION);
        // At first, enabled holds whether the session is restricted, and a restricted session gets
        // no settings submenu.
        boolean enabled = appContext.getSession().isRestricted();
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0) {
            if (!enabled)
                add(new QuoteMatrixSubMenu());
            // The conditional item is created whether or not it is added, so getConditionalItem
            // returns it after construction in either case.
            conditionalItem = MenuItemFactory.createConditionalItem(visibilityManager);
            // From here on, enabled means advanced mode; it decides whether the conditional item
            // is added and, together with the extended menu setting, the debug item.
            enabled = appContext.isAdvancedMode();
        }
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0) {
            if(enabled)
                add(conditionalItem);
            add(new QuoteMatrixDefaultMenu());

            addHeader(TagConstants.SORT_SECTION);
            sortItem = MenuItemFactory.createSortItem();
            add(sortItem);
            add(MenuItemFactory.createUnsortItem());

            addHeader(TagConstants.HOTKEYS_SECTION);
            add(MenuItemFactory.createHotkeysItem(hotkeyMgr));
            enabled = appContext.isAdvancedMode();
        }
        if(enabled && appContext.isExtendedMenuEnabled())
            add(MenuItemFactory.createDebugItem());
        // finish is called once every item and header is in place, before the file menu listener
        // is attached.
        finish();
        addMenuListener(new QuoteMatrixFileMenuListener(this));
    }

    static JMenuItem getHeaderItem(QuoteMatrixMenu2 mainMenu) {
        return mainMenu.headerItem;
    }

    static JMenuItem getConditionalItem(QuoteMatrixMenu2 mainMenu) {
        return mainMenu.conditionalItem;
    }

    static JMenuItem getSortItem(QuoteMatrixMenu2 mainMenu) {
        return mainMenu.sortItem;
    }

    static JMenuItem getHideItem(QuoteMatrixMenu2 mainMenu) {
        return mainMenu.hideItem;
    }

    static JMenuItem getShowItem(QuoteMatrixMenu2 mainMenu) {
        return mainMenu.showItem;
    }

    static RowMenuListener getListener(QuoteMatrixMenu2 mainMenu) {
        return mainMenu.listener;
    }
}
