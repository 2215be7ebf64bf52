package com.ib.chart.settings.gui;

import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import ji18n.Language;

import veldaren.PopupOwner;

import trader.action.ActionGroup;
import trader.action.AppAction;

/**
 * Menu of a toolbar group's actions, one item an action; with radio set, the item of the
 * selected index is the one checked.
 */
public class ActionMenuItem extends PopupOwner {
    private final ButtonGroup buttons = new ButtonGroup();

    public ActionMenuItem(Object label) {
        super(label);
    }

    public ActionMenuItem(String title, ActionGroup group, boolean radio) {
        super(Language.get(title));
        AppAction[] actions = group.getItems();
        for (int i = 0; i < actions.length; i++) {
            JMenuItem item = radio ? new JRadioButtonMenuItem(actions[i]) : new JMenuItem(actions[i]);
            if (radio) {
                buttons.add(item);
            }
            add(item);
        }
    }

    /**
     * Checks the item at the index; an index outside the items clears the check.
     */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < getItemCount()) {
            getItem(index).setSelected(true);
        } else {
            buttons.clearSelection();
        }
    }

    /**
     * Detaches the items from their actions and empties the menu.
     */
    public void release() {
        for (int i = 0; i < getItemCount(); i++) {
            JMenuItem item = getItem(i);
            if (item != null) {
                buttons.remove(item);
                item.setAction(null);
            }
        }
        removeAll();
    }
}
