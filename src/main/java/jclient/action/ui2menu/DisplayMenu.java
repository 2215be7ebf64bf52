/*
 * Display menu holding two items built from tag and page-tag pairs. The items are created in the
 * constructor but are added to the menu only when attachListener runs. Enabling is handed to a
 * DisplayMenuItems updater, which reads the items back through the static package-level accessors
 * and applies MenuStateUpdater's rules before the base class update.
 */
package jclient.action.ui2menu;

import feature.selector.CompositeTask;

import javax.swing.JMenuItem;

import jclient.ClientMenuOwner;
import jclient.action.ChildAwareMenu;
import jclient.page.PageTag;

import trader.common.tag.TagConstants;

public class DisplayMenu extends ChildAwareMenu {
    private final JMenuItem firstItem;
    private final JMenuItem secondItem;
    /**
     * Field initializers run before the rest of the constructor body, so the updater exists before
     * the items are assigned; it reads them only when updateEnabled is called.
     */
    private MenuStateUpdater handler = new DisplayMenuItems(this);

    public JMenuItem getFirstItem() {
        return firstItem;
    }

    public JMenuItem getSecondItem() {
        return secondItem;
    }

    public DisplayMenu(ClientMenuOwner tab) {
        super(tab, TagConstants.DISPLAY_MENU);
        firstItem = createFirstItem();
        secondItem = createSecondItem();
    }

    @Override
    public void attachListener() {
        super.attachListener();
        add(firstItem);
        add(secondItem);
    }

    @Override
    public void updateEnabled() {
        handler.updateEnabledState(getMainWindow());
        super.updateEnabled();
    }

    @Override
    public void applySelection(CompositeTask select) {
        getSelector().refreshMenu(this);
    }

    public static JMenuItem createFirstItem() {
        return ClientMenuOwner.createMenuItem(TagConstants.DISPLAY_FIRST, PageTag.DISPLAY_FIRST);
    }

    public static JMenuItem createSecondItem() {
        return ClientMenuOwner.createMenuItem(TagConstants.DISPLAY_SECOND, PageTag.DISPLAY_SECOND);
    }

    static JMenuItem getFirstItemOf(DisplayMenu displayMenu) {
        return displayMenu.firstItem;
    }

    static JMenuItem getSecondItemOf(DisplayMenu displayMenu) {
        return displayMenu.secondItem;
    }
}
