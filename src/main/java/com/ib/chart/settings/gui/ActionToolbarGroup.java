/*
 * Presents a group of actions as a single toolbar button and as menu items, each showing the icon
 * of the currently selected action. getMenu and getToolBar build a new widget on every call, start
 * it at the subclass's default index and record it in menuItems or toolbarButtons. setEnabled,
 * setSelectedIndex and dispose then walk those lists, so every widget created so far stays in
 * step. Subclasses must fill actions before either factory runs, because both index into it.
 */
package com.ib.chart.settings.gui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;

import jtoolbar.ToolBar;

import veldaren.PopupOwner;

import trader.action.ActionGroup;
import trader.action.ActionItem;
import trader.action.AppAction;
import trader.action.SettingsAction;
import trader.action.ToolbarFactory;

public abstract class ActionToolbarGroup implements ActionGroup, SettingsAction {
    /**
     * Subclasses fill this in their constructors. getItems copies it into an AppAction array, so
     * any entry that is not an AppAction makes System.arraycopy throw ArrayStoreException.
     */
    protected ActionItem[] actions = null;
    /**
     * Holds every button returned by getToolBar, so later enable, selection and dispose calls
     * reach it.
     */
    protected final List toolbarButtons = new ArrayList();
    /**
     * Holds every item returned by getMenu, for the same later updates as the toolbar buttons.
     */
    protected final List menuItems = new ArrayList();
    protected final List selectorButtons = new ArrayList();
    /**
     * Holds the last value passed to setEnabled; widgets created afterwards start in this state.
     */
    private boolean enabled = true;

    protected abstract String getTitle();

    protected abstract String getTooltip();

    public ActionItem[] getActions() {
        return this.actions;
    }

    /** The group's actions, each of them an AppAction. */
    public AppAction[] getItems() {
        // A new array is built on each call, so replacing entries in the returned array leaves
        // actions unchanged.
        AppAction[] items = new AppAction[this.actions.length];
        System.arraycopy(this.actions, 0, items, 0, items.length);
        return items;
    }

    /**
     * The group's actions stand together, with no separator between them.
     */
    public boolean isSeparatorBefore(int position) {
        return false;
    }

    public PopupOwner getMenu() {
        ActionMenuItem item = new ActionMenuItem(this.getTitle(), this, true);
        // When Easing.flag is zero, a negative default index becomes 0 so that the icon lookup
        // stays in bounds; for example, getDefaultIndex returning -1 shows the first action.
        int index = this.getDefaultIndex();
        if (index < 0 && Easing.flag == 0) {
            index = 0;
        }

        // The selected index and the icon come from the same index, so they agree until
        // setSelectedIndex changes both together.
        item.setSelectedIndex(index);
        item.setIcon(this.actions[index].getIcon());
        item.setEnabled(this.enabled);
        // Recording the item lets later calls reach it; each call adds another entry, so building
        // the menu twice leaves two items to be updated.
        this.menuItems.add(item);
        return item;
    }

    public ToolBar getToolBar() {
        int index = this.getDefaultIndex();
        if (index < 0 && Easing.flag == 0) {
            index = 0;
        }

        ToolBar button = ToolbarFactory.createButton(this.actions[index].getIcon(), this.getTooltip(), this, true);
        button.setEnabled(this.enabled);
        this.toolbarButtons.add(button);
        return button;
    }

    public boolean isEnabledAt(int index) {
        return false;
    }

    /**
     * Stores the state first, so widgets created later match it, then applies it to each toolbar
     * button and after that to each menu item.
     */
    public void setEnabled(boolean enabled) {
        int flag = Easing.flag;
        this.enabled = enabled;
        Iterator iterator = this.toolbarButtons.iterator();
        while (true) {
            if (iterator.hasNext()) {
                ((ToolBar) iterator.next()).setEnabled(enabled);
                if (flag != 0) {
                    break;
                }

                continue;
            }

            // Once the buttons are done, the same iterator variable moves on to the menu items.
            iterator = this.menuItems.iterator();
            break;
        }

        while (iterator.hasNext()) {
            ((ActionMenuItem) iterator.next()).setEnabled(enabled);
            if (flag != 0) {
                break;
            }
        }
    }

    /**
     * When Easing.flag is zero, a negative index returns with no change and otherwise the index
     * must be below actions.length. With two actions, index 1 updates every widget and index 2
     * does nothing.
     */
    public void setSelectedIndex(int index) {
        int flag = Easing.flag;
        int lower = 0;
        int upper = index;
        if (flag == 0) {
            if (lower > upper) {
                return;
            }

            lower = index;
            upper = this.actions.length;
        }

        if (lower < upper) {
            Iterator iterator = this.toolbarButtons.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    ((ToolBar) iterator.next()).getButton().setIcon(this.actions[index].getIcon());
                    if (flag != 0) {
                        break;
                    }

                    continue;
                }

                iterator = this.menuItems.iterator();
                break;
            }

            // Menu items receive both the selected index and its icon; the loop ends by returning
            // once the items run out.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                ActionMenuItem item = (ActionMenuItem) iterator.next();
                item.setSelectedIndex(index);
                item.setIcon(this.actions[index].getIcon());
            } while (flag == 0);
        }
    }

    protected abstract int getDefaultIndex();

    /**
     * Destroys each toolbar button and releases each menu item, then clears both lists so that
     * later setEnabled or setSelectedIndex calls touch nothing.
     */
    public void dispose() {
        int flag = Easing.flag;
        Iterator iterator = this.toolbarButtons.iterator();
        while (true) {
            if (iterator.hasNext()) {
                ((ToolBar) iterator.next()).destroy();
                if (flag != 0) {
                    break;
                }

                continue;
            }

            iterator = this.menuItems.iterator();
            break;
        }

        while (iterator.hasNext()) {
            ((ActionMenuItem) iterator.next()).release();
            if (flag != 0) {
                return;
            }
        }

        this.menuItems.clear();
        this.toolbarButtons.clear();
    }

    /** The group as one menu item: its menu. */
    public JMenuItem createMenuItem() {
        // Goes through getMenu, so each call also registers one more item for later updates.
        return getMenu();
    }

    /** The group as a popup's submenu; selecting an index later updates it with the other items. */
    public PopupOwner createPopup() {
        return getMenu();
    }
}
